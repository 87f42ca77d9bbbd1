package account;

/**
 * An item that can open the home screen: its id is passed to HOME_SCREEN as the launch reason.
 */
public interface HomeItem {
    String getId();
}
