package app.dto;

/**
 * A spoken language as the backend codes it: its coding (code and display text) and the value
 * shown.
 */
public class Language {

    private Coding coding;
    private String value;

    public Coding getCoding() {
        return coding;
    }

    public String getValue() {
        return value;
    }

    public static class Coding {

        private String code;
        private String display;

        public String getCode() {
            return code;
        }

        public String getDisplay() {
            return display;
        }
    }
}
