package app.model3;

import cc.c_2;

public class EmailHolder {


    @c_2("Email")
    private String[] emails;


    /**
     * Needs a non-null array with at least one element, or this throws.
     */
    public String getPrimaryEmail() {
        return emails[0];
    }

}
