/*
 * Builds a ProfileConfig from profile options, defaulting any missing list to an empty Kotlin
 * list; reverse mapping returns null.
 */
package app.mapper3;

public final class ScheduleMapper2 extends Mapper<app.settings.ProfileOptions, app.config2.ProfileConfig>
{

    /**
     * Fixed at construction: when false, the radius list is always replaced by an empty list,
     * whatever the options hold.
     */
    private final boolean includeDetails;

    public ScheduleMapper2(boolean includeDetails)
    {
        this.includeDetails = includeDetails;
    }



    @Override
    public app.settings.ProfileOptions reverseMap(app.config2.ProfileConfig _toMap)
    {
        return null;
    }
    @Override
    public app.config2.ProfileConfig map(app.settings.ProfileOptions profileOptions)
    {
        // Arguments are genders, titles, ethnicity and radius in that order; the nested ternary
        // tests includeDetails first, so with it false a radius list of two values still maps to
        // an empty list.
        return new app.config2.ProfileConfig(profileOptions != null && profileOptions.getGenders() != null ? profileOptions.getGenders() : kotlin.collections.CollectionsKt.emptyList(),
                                       profileOptions != null && profileOptions.getTitles() != null ? profileOptions.getTitles() : kotlin.collections.CollectionsKt.emptyList(),
                                       profileOptions != null && profileOptions.getEthnicity() != null ? profileOptions.getEthnicity() : kotlin.collections.CollectionsKt.emptyList(),
                                       includeDetails ? profileOptions != null && profileOptions.getRadius() != null ? profileOptions.getRadius() : kotlin.collections.CollectionsKt.emptyList() : kotlin.collections.CollectionsKt.emptyList());
    }
}
