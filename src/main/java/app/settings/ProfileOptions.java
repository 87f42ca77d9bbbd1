package app.settings;

import app.dto.AccountType;

import cc.c_2;

import java.util.List;

/**
 * Four lists of AccountType entries. Each getter returns the stored list itself, so callers share
 * it, and it is null if never set.
 */
public final class ProfileOptions {

    @c_2("genders")
    private List<AccountType> genders;

    @c_2("titles")
    private List<AccountType> titles;

    @c_2("ethnicity")
    private List<AccountType> ethnicity;

    @c_2("radius")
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
