/*
 * Declares a dependency graph that hands out b_2 objects, and a builder that must receive an args
 * provider, a ViewModelStoreOwner, the Application and a parent builder before build is called.
 */
package app.di.bankaccount;

import android.app.Application;

import androidx.lifecycle.ViewModelStoreOwner;

import com.stripe.android.payments.bankaccount.ui.a_2;
import com.stripe.android.payments.bankaccount.ui.b_2;

import app.args.ArgsProvider;
import app.di.parent.ParentComponent;

/**
 * A component to produce instances of {@link com.stripe.android.payments.bankaccount.ui.b_2}.
 */
public interface BankAccountComponent {
  b_2 getViewModel();

  interface Builder {
    Builder setArgsProvider(ArgsProvider<a_2> argsProvider);

    Builder setViewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner);

    Builder setApplication(Application application);

    Builder setParentBuilder(ParentComponent.Builder parentBuilder);

    /**
     * DaggerBankAccountComponent's build rejects the call if any of the four setters was skipped.
     */
    BankAccountComponent build();
  }
}
