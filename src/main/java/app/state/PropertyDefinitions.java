/*
 * Holds a fixed table of FieldSpec constants, each built once when the class initialises and
 * handed out by a static getter that does nothing else. Every spec takes three arguments. The
 * first is ValueFactory.empty() or wraps EmptySpec.instance or WildcardTarget.instance. The second
 * is empty, wraps WildcardTarget.instance, or is null. The third is Boolean TRUE, FALSE or null.
 * Many specs are built from identical arguments yet stay separate objects, so reference comparison
 * can still tell them apart.
 */
package app.state;

import values.ValueFactory;

public final class PropertyDefinitions {
    /**
     * Both value slots are empty and the flag is TRUE; defaultOwnerFlagged, defaultEnabledTwo and
     * defaultOwnerDual repeat exactly these arguments.
     */
    private static final FieldSpec defaultEnabled = new FieldSpec(ValueFactory.empty(), ValueFactory.empty(), Boolean.TRUE);
    /**
     * Empty first slot, wildcard second slot, flag TRUE; ownerOptional is built from the same
     * arguments.
     */
    private static final FieldSpec ownerScoped = new FieldSpec(ValueFactory.empty(), ValueFactory.of(WildcardTarget.instance), Boolean.TRUE);
    /**
     * Both slots wrap the wildcard target with flag TRUE, the same arguments as ownerRequired,
     * ownerBoth, ownerBothFlagged and ownerBothFalse.
     */
    private static final FieldSpec ownerLinked = new FieldSpec(ValueFactory.of(WildcardTarget.instance), ValueFactory.of(WildcardTarget.instance), Boolean.TRUE);
    private static final FieldSpec ownerOptional = new FieldSpec(ValueFactory.empty(), ValueFactory.of(WildcardTarget.instance), Boolean.TRUE);
    private static final FieldSpec ownerRequired = new FieldSpec(ValueFactory.of(WildcardTarget.instance), ValueFactory.of(WildcardTarget.instance), Boolean.TRUE);
    /**
     * Empty first slot with a null second slot and a null flag; every other plain* spec below uses
     * these same arguments.
     */
    private static final FieldSpec plainTextField = new FieldSpec(ValueFactory.empty(), null, null);
    private static final FieldSpec plainTextOptional = new FieldSpec(ValueFactory.empty(), null, null);
    private static final FieldSpec plainTextExtra = new FieldSpec(ValueFactory.empty(), null, null);
    /**
     * The first slot wraps EmptySpec.instance instead of being empty; listingOwned is built
     * identically.
     */
    private static final FieldSpec listingField = new FieldSpec(ValueFactory.of(EmptySpec.instance), null, null);
    private static final FieldSpec plainFlagless = new FieldSpec(ValueFactory.empty(), null, null);
    private static final FieldSpec defaultOwnerFlagged = new FieldSpec(ValueFactory.empty(), ValueFactory.empty(), Boolean.TRUE);
    private static final FieldSpec listingOwned = new FieldSpec(ValueFactory.of(EmptySpec.instance), null, null);
    private static final FieldSpec defaultEnabledTwo = new FieldSpec(ValueFactory.empty(), ValueFactory.empty(), Boolean.TRUE);
    private static final FieldSpec plainNullable = new FieldSpec(ValueFactory.empty(), null, null);
    private static final FieldSpec plainValue = new FieldSpec(ValueFactory.empty(), null, null);
    private static final FieldSpec plainStatus = new FieldSpec(ValueFactory.empty(), null, null);
    private static final FieldSpec ownerBoth = new FieldSpec(ValueFactory.of(WildcardTarget.instance), ValueFactory.of(WildcardTarget.instance), Boolean.TRUE);
    private static final FieldSpec plainRecord = new FieldSpec(ValueFactory.empty(), null, null);
    private static final FieldSpec ownerBothFlagged = new FieldSpec(ValueFactory.of(WildcardTarget.instance), ValueFactory.of(WildcardTarget.instance), Boolean.TRUE);
    private static final FieldSpec plainAlt = new FieldSpec(ValueFactory.empty(), null, null);
    private static final FieldSpec plainGroup = new FieldSpec(ValueFactory.empty(), null, null);
    private static final FieldSpec defaultOwnerDual = new FieldSpec(ValueFactory.empty(), ValueFactory.empty(), Boolean.TRUE);
    /**
     * Flag FALSE with an empty first slot and a null second slot; falseFlagged, falseOptional and
     * falseRecord share these arguments.
     */
    private static final FieldSpec falseDefault = new FieldSpec(ValueFactory.empty(), null, Boolean.FALSE);
    private static final FieldSpec falseFlagged = new FieldSpec(ValueFactory.empty(), null, Boolean.FALSE);
    private static final FieldSpec falseOptional = new FieldSpec(ValueFactory.empty(), null, Boolean.FALSE);
    /**
     * Only spec that pairs a wildcard first slot with a null second slot and a FALSE flag.
     */
    private static final FieldSpec ownerFalse = new FieldSpec(ValueFactory.of(WildcardTarget.instance), null, Boolean.FALSE);
    /**
     * Passes Boolean.TRUE, so its arguments match ownerBoth's rather than the FALSE-flagged specs.
     */
    private static final FieldSpec ownerBothFalse = new FieldSpec(ValueFactory.of(WildcardTarget.instance), ValueFactory.of(WildcardTarget.instance), Boolean.TRUE);
    /**
     * Wildcard first slot with null second slot and null flag, a combination no other spec uses.
     */
    private static final FieldSpec ownerOnly = new FieldSpec(ValueFactory.of(WildcardTarget.instance), null, null);
    private static final FieldSpec falseRecord = new FieldSpec(ValueFactory.empty(), null, Boolean.FALSE);

    /**
     * Getters return the shared instance created at class initialisation, so every caller of the
     * same getter receives the same object.
     */
    public static final FieldSpec getOwnerBothFlagged() {
        return ownerBothFlagged;
    }

    public static final FieldSpec getPlainAlt() {
        return plainAlt;
    }

    public static final FieldSpec getPlainRecord() {
        return plainRecord;
    }

    public static final FieldSpec getListingOwned() {
        return listingOwned;
    }

    public static final FieldSpec getListingField() {
        return listingField;
    }

    public static final FieldSpec getFalseOptional() {
        return falseOptional;
    }

    public static final FieldSpec getPlainValue() {
        return plainValue;
    }

    public static final FieldSpec getPlainNullable() {
        return plainNullable;
    }

    public static final FieldSpec getOwnerBoth() {
        return ownerBoth;
    }

    public static final FieldSpec getOwnerScoped() {
        return ownerScoped;
    }

    public static final FieldSpec getPlainGroup() {
        return plainGroup;
    }

    public static final FieldSpec getOwnerBothFalse() {
        return ownerBothFalse;
    }

    public static final FieldSpec getDefaultEnabled() {
        return defaultEnabled;
    }

    public static final FieldSpec getDefaultOwnerDual() {
        return defaultOwnerDual;
    }

    public static final FieldSpec getPlainTextField() {
        return plainTextField;
    }

    public static final FieldSpec getFalseFlagged() {
        return falseFlagged;
    }

    public static final FieldSpec getPlainTextExtra() {
        return plainTextExtra;
    }

    public static final FieldSpec getFalseDefault() {
        return falseDefault;
    }

    public static final FieldSpec getOwnerOptional() {
        return ownerOptional;
    }

    public static final FieldSpec getPlainFlagless() {
        return plainFlagless;
    }

    /**
     * Returns the single spec built from a wildcard first slot with both remaining arguments null.
     */
    public static final FieldSpec getOwnerOnly() {
        return ownerOnly;
    }

    public static final FieldSpec getPlainStatus() {
        return plainStatus;
    }

    public static final FieldSpec getOwnerFalse() {
        return ownerFalse;
    }

    public static final FieldSpec getPlainTextOptional() {
        return plainTextOptional;
    }

    public static final FieldSpec getDefaultOwnerFlagged() {
        return defaultOwnerFlagged;
    }

    public static final FieldSpec getDefaultEnabledTwo() {
        return defaultEnabledTwo;
    }

    public static final FieldSpec getOwnerRequired() {
        return ownerRequired;
    }

    public static final FieldSpec getOwnerLinked() {
        return ownerLinked;
    }

    /**
     * Returns the spec with a FALSE flag and null second slot, the same arguments falseDefault was
     * built from.
     */
    public static final FieldSpec getFalseRecord() {
        return falseRecord;
    }
}
