package app.settings;

import cc.c_2;

/**
 * Holds one NameTypePair under the flu2019 field, with no getters declared.
 */
public final class Widgets {

    @c_2("flu2019")
    private NameTypePair flu2019;
}
