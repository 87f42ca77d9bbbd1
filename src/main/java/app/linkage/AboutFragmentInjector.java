/*
 * Injection helper that assigns the presenter to the fragment's package-private field.
 */
package app.linkage;

import app.study.presenter.NestedPresenter;

public final class AboutFragmentInjector {

    public static void injectPresenter(AboutFragment fragment, NestedPresenter presenter) {
        fragment.presenter = presenter;
    }
}
