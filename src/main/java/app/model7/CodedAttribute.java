package app.model7;

/**
 * A coded attribute of a bookable clinician (a gender or a spoken language), offered as an
 * appointment filter. It is enabled while some clinician having it has free slots.
 */
public class CodedAttribute {

    public enum AttributeKind {
        GENDER,
        LANGUAGE
    }

    private final String code;
    private final AttributeKind kind;
    private final String label;
    private final String value;
    private boolean bookable = true;

    public CodedAttribute(String code, AttributeKind kind, String label, String value) {
        this.code = code;
        this.kind = kind;
        this.label = label;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public AttributeKind getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return bookable;
    }

    public void setBookable(boolean bookable) {
        this.bookable = bookable;
    }

    /**
     * Equal when kind and code match, so one attribute shared by several clinicians is kept once.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CodedAttribute)) return false;
        CodedAttribute that = (CodedAttribute) o;
        return kind == that.kind && (code != null ? code.equals(that.code) : that.code == null);
    }

    @Override
    public int hashCode() {
        return 31 * (kind != null ? kind.hashCode() : 0) + (code != null ? code.hashCode() : 0);
    }
}
