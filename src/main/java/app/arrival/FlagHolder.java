package app.arrival;

/**
 * Bus event with one flag: whether the read hub's own action bar is shown.
 */
public class FlagHolder {

    private final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
