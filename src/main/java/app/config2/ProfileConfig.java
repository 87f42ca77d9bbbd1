package app.config2;

import app.dto.AccountType;

import java.util.List;

/**
 * The general dictionaries (api/General/dictionaries) as the app keeps them: genders, titles,
 * ethnicity and search radius entries. ScheduleMapper2 builds it, GeneralDictionaryRepository caches
 * it, and AddressMapper turns it into the pickers' ItemCollection.
 */
public class ProfileConfig {

    private final List<AccountType> genders;
    private final List<AccountType> titles;
    private final List<AccountType> ethnicity;
    private final List<AccountType> radius;

    public ProfileConfig(List<AccountType> genders, List<AccountType> titles, List<AccountType> ethnicity,
                         List<AccountType> radius) {
        this.genders = genders;
        this.titles = titles;
        this.ethnicity = ethnicity;
        this.radius = radius;
    }

    public List<AccountType> getGenders() {
        return genders;
    }

    public List<AccountType> getTitles() {
        return titles;
    }

    public List<AccountType> getEthnicity() {
        return ethnicity;
    }

    public List<AccountType> getRadius() {
        return radius;
    }
}
