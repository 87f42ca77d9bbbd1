/*
 * Gson fills these fields by reflection from the JSON keys named in SerializedName. There are no
 * setters, and a key missing from the JSON leaves its field null.
 */
package vaccinations;

/**
 * One vaccination.
 */
public class VaccinationEntry {
    @com.google.gson.annotations.SerializedName("vaccineName") private String vaccineName;
    @com.google.gson.annotations.SerializedName("vaccineProvider") private String vaccineProvider;
    @com.google.gson.annotations.SerializedName("issuedDate") private String issuedDate;

    public String getVaccineName() {
        return vaccineName;
    }

    public String getVaccineProvider() {
        return vaccineProvider;
    }

    public String getIssuedDate() {
        return issuedDate;
    }
}
