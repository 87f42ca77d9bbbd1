/*
 * Registers the injectors and view-model providers for the read content, promo, CDS and
 * research-study screens. Each activity factory class keeps the graph and returns an injector that
 * first sets the session-activity fields. Two of those injectors then set one more field. Most
 * fragments go through HomeBindings.fragment with a method that sets the base screen fields, then
 * assigns the rx bus, the screen tracker or a new presenter directly. The dialogs and sheets skip
 * the base fields. bindViewModels builds a new view model from the graph on every get().
 */
package app.di3;

import androidx.lifecycle.ViewModel;

import com.rennevo.cdswidget.CdsWidgetActivity;
import com.rennevo.cdswidget.CdsWidgetActivityInjector;
import com.rennevo.ellazo.activity.PelteNorActivity;
import com.rennevo.hubs.activity.ReadDetailActivity;

import java.util.Map;

import javax.inject.Provider;

import app.cds.ui.CdsWebFragment;
import app.consent.viewmodel.PreferenceViewModel;
import app.di5.CdsWidgetActivityInjector.CdsWidgetActivityInjectorFactory;
import app.di5.PelteNorActivityInjector;
import app.di5.ReadDetailActivityInjector;
import app.factories.PdfViewModel;
import app.factories.ResearchStudiesViewModel;
import app.garnoza.ClinicalConsentDialog;
import app.garnoza.ClinicalInformationFragment;
import app.garnoza.ClinicalPermissionFragment;
import app.garnoza.ClinicalSponsorFragment;
import app.garnoza.EllaZoDialog;
import app.garnoza.PelteNorDetailsFragment;
import app.garnoza.PelteNorFragment;
import app.garnoza.RevokeTrialFragment;
import app.hub.HubDetailPresenter;
import app.payment.BaseDialogFragmentInjector;
import app.payment.ErrorBottomSheetFragment;
import app.peltenor.ClinicalTrialRepoWrapper;
import app.promo.fragment.PromoCardFragment;
import app.reads.ArticleFragment;
import app.reads.BaseArticleFragment;
import app.reads.CategoryDetailFragment;
import app.reads.HubInfoFragment;
import app.reads.ReadArticlesFragment;
import app.research.PelteNorViewModel;
import app.triage3.ConditionPresenter;
import app.ui.dialog.ResearchManagerBottomSheet;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Read content, promos, clinical decision support and research studies: the
 * Read tab and ReadDetailActivity screens, the promo cards, the CDS widget, PelteNorActivity with
 * the study screens and dialogs, and their view models. HubSectionFragment and
 * PromoSectionFragment (home sections) are bound in HomeBindings; the content-preference screens
 * and their PreferencesViewModel in AccountBindings; UserTrackingViewModel in RemindersBindings.
 */
final class ReadBindings implements AreaBindings {

    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // K: research studies
        injectors.put(PelteNorActivity.class, () -> new PelteNorActivityInjectorFactoryImpl(graph));
        // Each value is a lambda Provider, so every get() yields a new factory. A later put with
        // the same class key, from this or another area, replaces this entry.
        injectors.put(PelteNorFragment.class, () -> HomeBindings.fragment(this::injectPelteNorFragment, graph));
        injectors.put(PelteNorDetailsFragment.class, () -> HomeBindings.fragment(this::injectPelteNorDetails, graph));
        injectors.put(ClinicalInformationFragment.class, () -> HomeBindings.fragment(this::injectClinicalInformation, graph));
        injectors.put(ClinicalPermissionFragment.class, () -> HomeBindings.fragment(this::injectClinicalPermission, graph));
        injectors.put(ClinicalSponsorFragment.class, () -> HomeBindings.fragment(this::injectClinicalSponsor, graph));
        // The two dialogs and the research manager sheet share the static injectBottomSheet, so
        // all three must be ErrorBottomSheetFragment types. They get only its two fields and no
        // base screen fields.
        injectors.put(ClinicalConsentDialog.class, () -> HomeBindings.fragment(ReadBindings::injectBottomSheet, graph));
        injectors.put(EllaZoDialog.class, () -> HomeBindings.fragment(ReadBindings::injectBottomSheet, graph));
        injectors.put(ResearchManagerBottomSheet.class, () -> HomeBindings.fragment(ReadBindings::injectBottomSheet, graph));
        // RevokeTrialFragment gets neither the base nor the sheet fields, only the custom-tabs
        // launcher through BaseDialogFragmentInjector.setCoordinator.
        injectors.put(RevokeTrialFragment.class, () -> HomeBindings.fragment(this::injectRevokeTrial, graph));
        // I: read content, promos, CDS
        injectors.put(ReadDetailActivity.class, () -> new ReadDetailActivityInjectorFactoryImpl(graph));
        injectors.put(CdsWidgetActivity.class, () -> new CdsWidgetActivityInjectorFactoryImpl(graph));
        injectors.put(ReadArticlesFragment.class, () -> HomeBindings.fragment(this::injectReadArticles, graph));
        // BaseArticleFragment and ArticleFragment are separate class keys with different setups.
        // The first gets the rx bus and mRouter; the second gets only router.
        injectors.put(BaseArticleFragment.class, () -> HomeBindings.fragment(this::injectBaseArticle, graph));
        injectors.put(ArticleFragment.class, () -> HomeBindings.fragment(this::injectArticle, graph));
        injectors.put(CategoryDetailFragment.class, () -> HomeBindings.fragment(this::injectCategoryDetail, graph));
        injectors.put(HubInfoFragment.class, () -> HomeBindings.fragment(this::injectHubInfo, graph));
        injectors.put(PromoCardFragment.class, () -> HomeBindings.fragment(this::injectPromoCard, graph));
        injectors.put(CdsWebFragment.class, () -> HomeBindings.fragment(this::injectCdsWeb, graph));
    }

    @Override
    public void bindViewModels(DaggerRenneVoInjector graph,
                               Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        // Each PelteNorViewModel gets its own ClinicalTrialRepoWrapper, built from the patient
        // data store and the catalog repository when the provider runs.
        viewModels.put(PelteNorViewModel.class, () -> new PelteNorViewModel(graph.useCasesWrapperProvider.get(),
                new ClinicalTrialRepoWrapper(graph.patientDataStoreProvider.get(), graph.catalogRepositoryProvider.get())));
        viewModels.put(ResearchStudiesViewModel.class, () -> new ResearchStudiesViewModel(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        viewModels.put(PreferenceViewModel.class, () -> new PreferenceViewModel(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        // PdfViewModel is the only view model here built from the general API service. The rest
        // take the session service and the cache, or the use-case wrapper.
        viewModels.put(PdfViewModel.class, () -> new PdfViewModel(
                graph.generalApiServiceProvider.get(), graph.cacheManagerProvider.get()));
    }

    /**
     * Each of the three activity factory classes holds the graph. In create, each rejects a null
     * activity before returning an injector lambda bound to that graph.
     */
    private static final class PelteNorActivityInjectorFactoryImpl
            implements PelteNorActivityInjector.PelteNorActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        PelteNorActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public AndroidInjector<PelteNorActivity> create(PelteNorActivity arg0) {
            Preconditions.checkNotNull(arg0);
            // The returned injector does not use arg0. It fills whichever instance is passed to
            // it, with only the session-activity fields.
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    private static final class ReadDetailActivityInjectorFactoryImpl
            implements ReadDetailActivityInjector.ReadDetailActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        ReadDetailActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public AndroidInjector<ReadDetailActivity> create(ReadDetailActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                BaseInjections.injectSessionActivity(graph, instance);
                // ReadDetailActivity also receives the rx bus, assigned straight into its field
                // after the session fields.
                instance.rxBus = graph.rxBusProvider.get();
            };
        }
    }

    /**
     * CdsWidgetActivityInjectorFactory is the nested interface imported from app.di5. The bare
     * name CdsWidgetActivityInjector used in create refers to the com.rennevo.cdswidget class,
     * whose injectPresenter sets the field.
     */
    private static final class CdsWidgetActivityInjectorFactoryImpl implements CdsWidgetActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        CdsWidgetActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public AndroidInjector<CdsWidgetActivity> create(CdsWidgetActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                BaseInjections.injectSessionActivity(graph, instance);
                // The CDS activity's injectPresenter receives the screen tracker, after the
                // session fields.
                CdsWidgetActivityInjector.injectPresenter(instance, graph.screenTrackerProvider.get());
            };
        }
    }

    /** The bottom sheets' own fields: the view-model factory and the custom-tabs launcher. */
    private static void injectBottomSheet(DaggerRenneVoInjector graph, ErrorBottomSheetFragment instance) {
        // Static, so the method reference in bindInjectors needs no ReadBindings instance.
        instance.viewModelFactory = graph.viewModelFactoryProvider.get();
        instance.browserUtil = graph.customTabsLauncherProvider.get();
    }

    private void injectPelteNorFragment(DaggerRenneVoInjector graph, PelteNorFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.rxRouter = graph.screenTrackerProvider.get();
    }

    private void injectPelteNorDetails(DaggerRenneVoInjector graph, PelteNorDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The details fragment's clinicalRepository field is given the rx bus.
        instance.clinicalRepository = graph.rxBusProvider.get();
    }

    private void injectClinicalInformation(DaggerRenneVoInjector graph, ClinicalInformationFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The information and sponsor screens set navigationHelper from the screen tracker.
        instance.navigationHelper = graph.screenTrackerProvider.get();
    }

    private void injectClinicalPermission(DaggerRenneVoInjector graph, ClinicalPermissionFragment instance) {
        // The permission screen receives only the base screen fields.
        BaseInjections.injectBaseScreenFragment(graph, instance);
    }

    private void injectClinicalSponsor(DaggerRenneVoInjector graph, ClinicalSponsorFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.navigationHelper = graph.screenTrackerProvider.get();
    }

    private void injectRevokeTrial(DaggerRenneVoInjector graph, RevokeTrialFragment instance) {
        // This call is the fragment's whole setup: no base screen fields, no presenter.
        BaseDialogFragmentInjector.setCoordinator(instance, graph.customTabsLauncherProvider.get());
    }

    private void injectReadArticles(DaggerRenneVoInjector graph, ReadArticlesFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The article list takes the rx bus in rxBus and the screen tracker in router.
        instance.rxBus = graph.rxBusProvider.get();
        instance.router = graph.screenTrackerProvider.get();
    }

    private void injectBaseArticle(DaggerRenneVoInjector graph, BaseArticleFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.rxBus = graph.rxBusProvider.get();
        instance.mRouter = graph.screenTrackerProvider.get();
    }

    private void injectArticle(DaggerRenneVoInjector graph, ArticleFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.router = graph.screenTrackerProvider.get();
    }

    private void injectCategoryDetail(DaggerRenneVoInjector graph, CategoryDetailFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.router = graph.screenTrackerProvider.get();
    }

    private void injectHubInfo(DaggerRenneVoInjector graph, HubInfoFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        instance.router = graph.screenTrackerProvider.get();
        // HubInfoFragment also gets a HubDetailPresenter, built new from the session service and
        // the cache.
        instance.presenter = new HubDetailPresenter(graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
    }

    private void injectPromoCard(DaggerRenneVoInjector graph, PromoCardFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The promo card's tracker field is given the rx bus, and its rxRouter field the screen
        // tracker.
        instance.tracker = graph.rxBusProvider.get();
        instance.rxRouter = graph.screenTrackerProvider.get();
    }

    private void injectCdsWeb(DaggerRenneVoInjector graph, CdsWebFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        // The CDS web fragment is the only screen here given three extras: a new
        // ConditionPresenter, the screen tracker as router and the rx bus as navigationHelper.
        instance.presenter = new ConditionPresenter(graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get());
        instance.router = graph.screenTrackerProvider.get();
        instance.navigationHelper = graph.rxBusProvider.get();
    }
}
