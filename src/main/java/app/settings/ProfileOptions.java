/*
 * Holds four lists of AccountType that Gson reads from the keys genders, titles, ethnicity and
 * radius, each returned by its getter as stored.
 */
package app.settings;

import app.dto.AccountType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProfileOptions {

    /**
     * A key missing from the JSON leaves its list null rather than empty, so callers must check
     * before iterating.
     */
    @SerializedName("genders")
    private List<AccountType> genders;

    @SerializedName("titles")
    private List<AccountType> titles;

    @SerializedName("ethnicity")
    private List<AccountType> ethnicity;

    @SerializedName("radius")
    private List<AccountType> radius;

    public List<AccountType> getEthnicity() {
        return ethnicity;
    }

    public List<AccountType> getGenders() {
        return genders;
    }

    public List<AccountType> getRadius() {
        return radius;
    }

    public List<AccountType> getTitles() {
        return titles;
    }
}
