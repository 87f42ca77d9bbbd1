package app.payment;

/**
 * A screen that loads its content over the network and owns the loading indicator; child
 * fragments show and hide it through their parent.
 */
public abstract class BaseNetworkFragment extends BaseScreenFragment {

    public abstract void showLoading();

    public abstract void hideLoading();
}
