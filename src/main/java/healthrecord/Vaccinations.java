/*
 * Holds the vaccination record as Gson reads it: a record title, the patient's name, date of birth
 * and NHS number as text, and the list of VaccinationEntry vaccines.
 */
package healthrecord;

import java.util.List;
import vaccinations.VaccinationEntry;

/**
 * The vaccination record.
 */
public class Vaccinations {
    @com.google.gson.annotations.SerializedName("recordTitle") private String recordTitle;
    @com.google.gson.annotations.SerializedName("patientName") private String patientName;
    /**
     * Kept as the server's text; nothing here parses it.
     */
    @com.google.gson.annotations.SerializedName("dateOfBirth") private String dateOfBirth;
    @com.google.gson.annotations.SerializedName("nhsNumber") private String nhsNumber;
    /**
     * Null, not empty, when the vaccines key is absent.
     */
    @com.google.gson.annotations.SerializedName("vaccines") private List<VaccinationEntry> vaccines;

    public String getRecordTitle() {
        return recordTitle;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getNhsNumber() {
        return nhsNumber;
    }

    public List<VaccinationEntry> getVaccines() {
        return vaccines;
    }
}
