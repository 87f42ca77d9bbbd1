/*
 * Converts a model vaccine record into a booking Vaccine from its name, provider and issued date.
 * A null input or any null field becomes an empty string, so the result never holds null text.
 * Only this direction is supported.
 */
package app.mapping4;

import app.booking3.Vaccine;
import app.mapper3.Mapper;

public final class AddressMapper extends Mapper<app.model.Vaccine, Vaccine>
{
    @Override
    public Vaccine map2(app.model.Vaccine from)
    {
        String name = from != null ? from.getVaccineName() : null;
        name = name == null ? "" : name;

        String description = from != null ? from.getVaccineProvider() : null;
        description = description == null ? "" : description;

        String issuedDate = from != null ? from.getIssuedDate() : null;
        issuedDate = issuedDate != null ? issuedDate : "";

        return new Vaccine(name, description, issuedDate);
    }

    @Override
    public app.model.Vaccine reverse(Vaccine to) {
        throw new IllegalStateException("not implemented");
    }
}
