/*
 * Adds a text string to IntPair, handing maxLength and chunks to the parent constructor.
 */
package app.contact;

import app.model3.IntPair;

public class TextResult extends IntPair {

    private String text;

    public TextResult(int maxLength, int chunks, String text) {
        super(maxLength, chunks);
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
