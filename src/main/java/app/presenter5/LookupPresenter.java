/*
 * Base presenter for lookup screens. When a view is attached, it fetches the user account through
 * the given use case, joins the county and country with a space, and shows that text with
 * showValue. Errors go to handleError. Subclasses implement search.
 */
package app.presenter5;

import app.articles.StringUtils;
import app.booking3.ProfileBase;
import app.config.UserAccount;
import app.settings2.CommunicationPreferencesUseCase;
import app.presenter2.ErrorHandlingPresenter;
import java.util.Arrays;

public abstract class LookupPresenter<T extends ProfileBase, V extends LookupView<T>> extends ErrorHandlingPresenter<V> {

    private CommunicationPreferencesUseCase lookupService;

    /**
     * Example: county "Kent" and country "England" give "Kent England".
     */
    private static String formatLabel(final UserAccount result) throws Throwable {
        return StringUtils.join(Arrays.asList(new String[]{result.getCounty(), result.getCountry()}), " ");
    }

    public void attachView(final V view) {
        // attach must run first, because getView()::showValue reads the view when this line runs,
        // not when the value arrives.
        super.attach(view);
        getDisposables().add(lookupService.execute(null)
                .map(LookupPresenter::formatLabel)
                .subscribe(getView()::showValue, this::handleError));
    }

    /**
     * The same use case instance serves every attach, so each attachView starts a new fetch.
     */
    public LookupPresenter(final CommunicationPreferencesUseCase service) {
        this.lookupService = service;
    }

    public abstract void search(String value);
}
