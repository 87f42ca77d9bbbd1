package app.mapping4;

import app.booking3.Vaccine;
import app.mapper3.Mapper;
import app.model.VaccineRecord;

public final class AddressMapper extends Mapper<VaccineRecord, Vaccine>
{
    @Override
    public Vaccine map2(VaccineRecord from)
    {
        // Accepts a null record. Every field falls back to an empty string, so Vaccine never
        // receives null values.
        String name = from != null ? from.getVaccineName() : null;
        name = name == null ? "" : name;

        String description = from != null ? from.getVaccineProvider() : null;
        description = description == null ? "" : description;

        String issuedDate = from != null ? from.getIssuedDate() : null;
        issuedDate = issuedDate != null ? issuedDate : "";

        return new Vaccine(name, description, issuedDate);
    }

    /**
     * Reverse always throws.
     */
    @Override
    public VaccineRecord reverse(Vaccine to) {
        throw new IllegalStateException("not implemented");
    }
}
