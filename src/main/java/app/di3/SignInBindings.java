/*
 * Registers injectors for the sign-out, re-login and build-preference activities and for the
 * post-sign-in fragments, plus two view models. Every entry is adapted through AreaBindings.screen
 * with a static method that takes the graph and the instance. Most fragment methods set the base
 * screen fields first and then their own router, presenter or bus fields. Presenters are
 * constructed anew on each injection. SSOLogoutActivity, ReLoginActivity, BuildPreferenceActivity
 * and OnBoardingItemFragment set only their own fields.
 */
package app.di3;

import com.rennevo.BuildPreferenceActivity;
import com.rennevo.authorization.ReLoginActivity;
import com.rennevo.authorization.SSOLogoutActivity;

import java.util.Map;

import javax.inject.Provider;

import accountdetails.AccountDetailsPresenter;
import androidx.lifecycle.ViewModel;
import app.appointments.StatusViewModel;
import app.auth.contract.ReLoginPresenter;
import app.authorization.SsoAuthorizationService;
import app.linkage.MfaPromptFragment;
import app.signout.SignOutPresenter;
import app.ui2.BiometricEnableFragment;
import app.ui2.BiometricSuccessFragment;
import app.ui2.ContentFragmentInjector;
import app.ui2.DetailFragmentInjector;
import app.ui2.EditFragmentInjector;
import app.ui2.HostInjector;
import app.ui2.ListFragmentInjector;
import app.ui2.OnBoardingFragment;
import app.ui2.OnBoardingItemFragment;
import app.ui2.RestrictedUserFragment;
import app.ui2.SheetInjector;
import app.ui2.VerifyEmailWarningFragment;
import morepresenter.LoadSummaryPresenter;
import morepresenter.MoreOptionsPresenter;
import morepresenter.TriageTopicsPresenter;

import dagger.android.AndroidInjector;

/**
 * Sign-in, session and registration: the sign-out and re-login screens, the
 * screens InitializationActivity shows after sign-in (biometric offer, onboarding, two-step
 * verification prompt, restricted user, verify e-mail) and their view models.
 */
final class SignInBindings implements AreaBindings {

    /**
     * Activities and fragments are registered the same way here, through AreaBindings.screen,
     * instead of through dedicated factory classes.
     */
    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        injectors.put(SSOLogoutActivity.class, () -> AreaBindings.screen(SignInBindings::injectSSOLogoutActivity, graph));
        injectors.put(ReLoginActivity.class, () -> AreaBindings.screen(SignInBindings::injectReLoginActivity, graph));
        injectors.put(BuildPreferenceActivity.class, () -> AreaBindings.screen(SignInBindings::injectBuildPreferenceActivity, graph));
        injectors.put(BiometricEnableFragment.class, () -> AreaBindings.screen(SignInBindings::injectBiometricEnableFragment, graph));
        injectors.put(BiometricSuccessFragment.class, () -> AreaBindings.screen(SignInBindings::injectBiometricSuccessFragment, graph));
        injectors.put(OnBoardingFragment.class, () -> AreaBindings.screen(SignInBindings::injectOnBoardingFragment, graph));
        injectors.put(OnBoardingItemFragment.class, () -> AreaBindings.screen(SignInBindings::injectOnBoardingItemFragment, graph));
        injectors.put(MfaPromptFragment.class, () -> AreaBindings.screen(SignInBindings::injectMfaPromptFragment, graph));
        injectors.put(RestrictedUserFragment.class, () -> AreaBindings.screen(SignInBindings::injectRestrictedUserFragment, graph));
        injectors.put(VerifyEmailWarningFragment.class, () -> AreaBindings.screen(SignInBindings::injectVerifyEmailWarningFragment, graph));
    }

    /**
     * AccountDetailsPresenter is a key in a map of ViewModel classes, so the compiler requires it
     * to extend ViewModel. Each Provider call returns a new instance.
     */
    @Override
    public void bindViewModels(DaggerRenneVoInjector graph,
                               Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        viewModels.put(AccountDetailsPresenter.class, () -> new AccountDetailsPresenter(
                graph.useCasesWrapperProvider.get(), graph.authorizationRepoWrapperProvider.get()));
        viewModels.put(StatusViewModel.class, () -> new StatusViewModel(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * No base activity injection happens here. The screen tracker goes into viewPresenter, and a
     * new SignOutPresenter is built from the use cases, the authorization repository wrapper and
     * the key-store key.
     */
    private static void injectSSOLogoutActivity(DaggerRenneVoInjector graph, SSOLogoutActivity instance) {
        instance.viewPresenter = graph.screenTrackerProvider.get();
        instance.ssoLogoutPresenter = new SignOutPresenter(
                graph.useCasesWrapperProvider.get(),
                graph.authorizationRepoWrapperProvider.get(),
                graph.keyStoreKeyProvider.get());
    }

    /**
     * analyticsTracker receives the settings store, and ReLoginPresenter is built with no graph
     * dependencies at all.
     */
    private static void injectReLoginActivity(DaggerRenneVoInjector graph, ReLoginActivity instance) {
        instance.appNavigator = graph.screenTrackerProvider.get();
        instance.analyticsTracker = graph.settingsStoreProvider.get();
        instance.presenter = new ReLoginPresenter();
    }

    /**
     * Sets only the preferences helper, with no base injection.
     */
    private static void injectBuildPreferenceActivity(DaggerRenneVoInjector graph, BuildPreferenceActivity instance) {
        instance.prefsHelper = graph.settingsStoreProvider.get();
    }

    private static void injectBiometricEnableFragment(DaggerRenneVoInjector graph, BiometricEnableFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        EditFragmentInjector.injectRouter(instance, graph.screenTrackerProvider.get());
    }

    private static void injectBiometricSuccessFragment(DaggerRenneVoInjector graph, BiometricSuccessFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        HostInjector.injectRouter(instance, graph.screenTrackerProvider.get());
    }

    private static void injectOnBoardingFragment(DaggerRenneVoInjector graph, OnBoardingFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The onboarding fragment gets three things through SheetInjector: a new
        // TriageTopicsPresenter, the screen tracker as router and the rx bus.
        SheetInjector.injectPresenter(instance, new TriageTopicsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        SheetInjector.injectRxRouter(instance, graph.screenTrackerProvider.get());
        SheetInjector.injectRxBus(instance, graph.rxBusProvider.get());
    }

    private static void injectOnBoardingItemFragment(DaggerRenneVoInjector graph, OnBoardingItemFragment instance) {
        // This is the only step for the onboarding item: it gets the rx bus and nothing from
        // BaseInjections.
        ListFragmentInjector.injectRxBus(instance, graph.rxBusProvider.get());
    }

    private static void injectMfaPromptFragment(DaggerRenneVoInjector graph, MfaPromptFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The router field is written directly and receives the screen tracker.
        instance.router = graph.screenTrackerProvider.get();
    }

    private static void injectRestrictedUserFragment(DaggerRenneVoInjector graph, RestrictedUserFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        ContentFragmentInjector.injectPresenter(instance, new MoreOptionsPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        // The phone formatter slot gets a new SsoAuthorizationService built from the graph's
        // context.
        ContentFragmentInjector.injectPhoneFormatter(instance, new SsoAuthorizationService(graph.contextProvider.get()));
        ContentFragmentInjector.injectAnalytics(instance, graph.screenTrackerProvider.get());
    }

    private static void injectVerifyEmailWarningFragment(DaggerRenneVoInjector graph, VerifyEmailWarningFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The presenter, connectivity helper and router are set in that order. The connectivity
        // helper receives the rx bus.
        DetailFragmentInjector.injectPresenter(instance, new LoadSummaryPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        DetailFragmentInjector.injectConnectivityHelper(instance, graph.rxBusProvider.get());
        DetailFragmentInjector.injectRouter(instance, graph.screenTrackerProvider.get());
    }
}
