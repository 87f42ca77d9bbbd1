/*
 * Wraps one string value set in the constructor; no setter exists.
 */
package app.token;

public class Token {



    private String value;

    public Token(String value) {
        this.value = value;
    }


    public String getValue() {
        return this.value;
    }
}
