package app.validation;

import app.fields.FieldAction.FieldType;

import java.util.EnumMap;
import java.util.Map;

/**
 * The validators built from the server's patterns (api/General/settings/regexp), registered by field
 * type when the app starts. A registered validator replaces the default one of {@link Validators}.
 */
public final class ValidationRegistry {

    private static final Map<FieldType, Validator> VALIDATORS = new EnumMap<>(FieldType.class);

    private ValidationRegistry() {
    }

    public static synchronized void register(FieldType type, Validator validator) {
        VALIDATORS.put(type, validator);
    }

    /**
     * The validator registered for the type, or null when none is.
     */
    public static synchronized Validator find(FieldType type) {
        return VALIDATORS.get(type);
    }
}
