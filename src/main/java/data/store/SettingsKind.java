package data.store;

public enum SettingsKind {

    REGEX,
    GLOBAL_SETTINGS;

    /**
     * Built once from values() during class initialisation, in declaration order: REGEX, then
     * GLOBAL_SETTINGS.
     */
    private static final qw.a_2<SettingsKind> entries = qw.b_2.a(values());

    public static qw.a_2<SettingsKind> getEntries () {
        return entries;
    }

}
