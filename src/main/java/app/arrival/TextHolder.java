package app.arrival;

/**
 * Bus event that carries a screen name, for example "PRESCRIPTION_SCREEN" to select that tab.
 */
public class TextHolder {

    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
