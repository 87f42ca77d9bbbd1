/*
 * Base for the fragments in this package. Dependencies are injected on attach. Once the activity
 * exists, the window's soft-input mode is taken from a hook that subclasses can override.
 */
package app.payment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.AndroidSupportInjection;
import app.util.CustomTabsLauncher;

public abstract class BaseScreenFragment extends androidx.fragment.app.Fragment {

    protected ViewModelProvider.Factory viewModelFactory;

    CustomTabsLauncher router;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        int softInputMode = getSoftInputMode();
        // The default of -1 fails this check, so the activity's window stays as it is; only a
        // positive mode is applied.
        if (softInputMode > 0) getActivity().getWindow().setSoftInputMode(softInputMode);
    }

    @Override
    public void onAttach(Context context) {
        // Fields are injected before super.onAttach, so they are already set for every lifecycle
        // callback that follows.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    protected CustomTabsLauncher getRouter() {
        return router;
    }

    protected CustomTabsLauncher getNavigator() {
        return router;
    }

    protected int getSoftInputMode() {
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
