/*
 * Mutable holder for three independent boolean flags with plain getters and setters; each flag is
 * false until its setter is called.
 */
package app.flags2;

public class FeatureFlags {



    private boolean flagB;



    private boolean flagC;


    private boolean flagA;

    public boolean getFlagB() {
        return this.flagB;
    }

    public boolean getFlagC() {
        return this.flagC;
    }

    public boolean getFlagA() {
        return this.flagA;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }
}
