package app.settings;

import cc.c_2;

/**
 * Plain holder for a name and a type string; it declares no getters.
 */
public final class NameTypePair {

    @c_2("name")
    private String name;

    @c_2("type")
    private String type;
}
