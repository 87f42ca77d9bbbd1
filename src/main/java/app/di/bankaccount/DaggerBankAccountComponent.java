/*
 * Wires the BankAccountComponent graph by hand with Dagger's internal helpers. BuilderImpl
 * collects four required inputs and null-checks each one twice: once as it is set and again in
 * build. build then passes them to BankAccountComponentImpl, together with new ConnectionModule
 * and StripeRepositoryModule instances. That component caches the RequestHelper and RequestFactory
 * in DoubleCheck providers once, at construction. getViewModel builds every other dependency anew
 * on each call. A data source, a repository and a verifier each wrap their own networking a_2
 * object, and each a_2 gets its own analytics factory and ConnectionHelper.
 */
package app.di.bankaccount;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelStoreOwner;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.payments.bankaccount.ui.a_2;
import com.stripe.android.payments.bankaccount.ui.b_2;

import app.args.ArgsProvider;
import app.di.parent.ParentComponent;
import app.di.modules.ConnectionModule;
import app.di.modules.ProvideRequestFactoryFactory;
import app.di.modules.ProvideStripeRepositoryFactory;
import app.di.modules.StripeRepositoryModule;
import app.request.RequestHelper;
import app.requestfactory.RequestFactory;
import app.networking.ConnectionHelper;
import app.networking.bank.BankAccountDataSource;
import app.networking.bank.BankAccountRepository;
import app.networking.bank.Verifier;
import kotlin.jvm.functions.Function0;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBankAccountComponent  {
  /**
   * Each call returns a new, empty builder, so nothing set on one builder affects another.
   */
  public static BankAccountComponent.Builder builder() {
    return new BuilderImpl();
  }

  private static final class BuilderImpl implements BankAccountComponent.Builder {
    private Application application;

    private ParentComponent.Builder parentBuilder;

    private ArgsProvider<a_2> argsProvider;

    private ViewModelStoreOwner viewModelStoreOwner;

    /**
     * Every setter rejects null at once with a NullPointerException from checkNotNull, so build
     * never sees an explicitly passed null.
     */
    @Override
    public BuilderImpl setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public BuilderImpl setParentBuilder(ParentComponent.Builder parentBuilder) {
      this.parentBuilder = Preconditions.checkNotNull(parentBuilder);
      return this;
    }

    @Override
    public BuilderImpl setArgsProvider(ArgsProvider<a_2> argsProvider) {
      this.argsProvider = Preconditions.checkNotNull(argsProvider);
      return this;
    }

    @Override
    public BuilderImpl setViewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner) {
      this.viewModelStoreOwner = Preconditions.checkNotNull(viewModelStoreOwner);
      return this;
    }

    /**
     * Each check throws an IllegalStateException naming the missing type if its setter was never
     * called. The order of the checks decides which gap is reported first: with nothing set, the
     * Application is reported.
     */
    @Override
    public BankAccountComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);

      Preconditions.checkBuilderRequirement(argsProvider, ArgsProvider.class);

      Preconditions.checkBuilderRequirement(viewModelStoreOwner, ViewModelStoreOwner.class);

      Preconditions.checkBuilderRequirement(parentBuilder, ParentComponent.Builder.class);

      // The modules are created here, so every built component has its own module instances and
      // therefore its own cached providers.
      return new BankAccountComponentImpl(new ConnectionModule(),new StripeRepositoryModule(),
          application, argsProvider, viewModelStoreOwner, parentBuilder);
    }
  }

  private static final class BankAccountComponentImpl implements BankAccountComponent {

    private final BankAccountComponentImpl componentImpl = this;

    private final ParentComponent.Builder parentBuilder;

    private final ArgsProvider<a_2> argsProvider;

    private final Application application;

    private final ViewModelStoreOwner viewModelStoreOwner;

    /**
     * Because this is wrapped in DoubleCheck, the first get creates the RequestHelper and every
     * later get in this component returns that same instance.
     */
    private Provider<RequestHelper> stripeRepositoryProvider;

    /**
     * Cached the same way. The b_2, every ConnectionHelper and every networking a_2 built by this
     * component all receive this one RequestFactory.
     */
    private Provider<RequestFactory> requestFactoryProvider;

    private BankAccountComponentImpl(ConnectionModule connectionModule,
                                     StripeRepositoryModule stripeRepositoryModule,
                                     Application applicationParam,
                                     ArgsProvider<a_2> argsProviderParam,
                                     ViewModelStoreOwner viewModelStoreOwnerParam,
                                     ParentComponent.Builder parentBuilderParam) {
      this.parentBuilder = parentBuilderParam;
      this.argsProvider = argsProviderParam;
      this.application = applicationParam;
      this.viewModelStoreOwner = viewModelStoreOwnerParam;

      // The providers are set up during construction, so both cached providers exist before any
      // getViewModel call can read them.
      initialize(connectionModule, stripeRepositoryModule, applicationParam, argsProviderParam,
          viewModelStoreOwnerParam, parentBuilderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(ConnectionModule connectionModule,
                            StripeRepositoryModule stripeRepositoryModule,
                            Application application, ArgsProvider<a_2> argsProvider,
                            ViewModelStoreOwner viewModelStoreOwner,
                            ParentComponent.Builder parentBuilder) {

      // Wrapping the module's factory makes repeated get calls within this component return one
      // shared object.
      this.stripeRepositoryProvider =
          DoubleCheck.provider(ProvideStripeRepositoryFactory.provideStripeRepository(connectionModule));

      // A single shared ProvideLiveModeFactory, passed as the live-mode source when the
      // request-factory provider is built.
      ProvideLiveModeFactory create = ProvideLiveModeFactory.create();
      this.requestFactoryProvider = DoubleCheck.provider(ProvideRequestFactoryFactory.provideRequestFactory(stripeRepositoryModule, create));
    }

    @Override
    public b_2 getViewModel() {
      // Builds a new b_2 on each call. The data source, repository and verifier are new objects
      // every time, while the request factory comes from the cached provider.
      return new b_2(parentBuilder, argsProvider,
          accountDataSourceProvider(), accountRepositoryProvider(),
          verifierProvider(), viewModelStoreOwner, requestFactoryProvider.get()
          );
    }

    /**
     * Each call builds a new networking a_2 with its own Context lookup, publishable-key function,
     * analytics factory and ConnectionHelper. Only the two DoubleCheck-backed values are shared.
     */
    private BankAccountRepository accountRepositoryProvider(){
      return new BankAccountRepository(new com.stripe.android.networking.a_2(
          provideContextProvider(),
          providePublishableKeyFactory(),
          stripeRepositoryProvider.get(),
          ProvideProductUsageFactory.provideProductUsage(),
          analyticsRequestFactoryProvider(),
          requestHelperProvider(),
          requestFactoryProvider.get()
      ));
    }

    private Context provideContextProvider(){
      return ProvideContextFactory.provideContext(application);
    }

    /**
     * Builds the same kind of networking a_2 with the same arguments as accountRepositoryProvider,
     * but as a separate instance wrapped in a BankAccountDataSource.
     */
    private BankAccountDataSource accountDataSourceProvider(){
     return new BankAccountDataSource(new com.stripe.android.networking.a_2(
         provideContextProvider(),
         providePublishableKeyFactory(),
         stripeRepositoryProvider.get(),
         ProvideProductUsageFactory.provideProductUsage(),
         analyticsRequestFactoryProvider(),
         requestHelperProvider(),
         requestFactoryProvider.get()
     ));

   }

   /**
    * Creates a new ConnectionHelper per call, but both of its arguments are the component's cached
    * single instances.
    */
   private ConnectionHelper requestHelperProvider(){
      return new ConnectionHelper(requestFactoryProvider.get(),
          stripeRepositoryProvider.get());
   }

    /**
     * Delegates to the parent builder on every call. The returned function is not cached here.
     */
    private Function0<String> providePublishableKeyFactory(){
      return ProvidePublishableKeyFactory.providePublishableKey(parentBuilder);
    }

    /**
     * Built anew for each networking a_2 that needs one, from the Context, the publishable-key
     * function and the product-usage set.
     */
    private PaymentAnalyticsRequestFactory analyticsRequestFactoryProvider(){
      return new PaymentAnalyticsRequestFactory(
          provideContextProvider(), providePublishableKeyFactory(),
          ProvideProductUsageFactory.provideProductUsage());
    }

    /**
     * A third independent networking a_2, wrapped in a Verifier. One getViewModel call therefore
     * creates three such objects.
     */
    private Verifier verifierProvider(){
      return new Verifier(new com.stripe.android.networking.a_2(
          provideContextProvider(),
          providePublishableKeyFactory(),
          stripeRepositoryProvider.get(),
          ProvideProductUsageFactory.provideProductUsage(),
          analyticsRequestFactoryProvider(),
          requestHelperProvider(),
          requestFactoryProvider.get()
      ));
    }
  }
}
