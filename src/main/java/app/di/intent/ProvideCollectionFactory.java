/*
 * Builds an IntentCollection through IntentModule from the intent arguments, the context, the
 * publishable key, the Stripe intent, and the extra-parameter and header maps.
 */
package app.di.intent;

import android.content.Context;

import com.stripe.android.model.StripeIntent;

import app.collection.IntentCollection;
import app.extra.ExtraParamKey;
import app.intentargs.IntentArgs;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCollectionFactory implements Factory<IntentCollection> {

  public static IntentCollection provideCollection(
      IntentArgs intentArgs, Context context, String publishableKey, StripeIntent stripeIntent,
      Map<ExtraParamKey, String> extraParams, Map<ExtraParamKey, String> headers){
    // A null collection from the module makes checkNotNullFromProvides throw, so callers get
    // either a collection or an exception, never null.
    return Preconditions
        .checkNotNullFromProvides(IntentModule.INSTANCE
            .provideCollection(intentArgs, context, publishableKey, stripeIntent, extraParams,
                headers));
  }
}
