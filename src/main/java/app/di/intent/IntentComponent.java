/*
 * Declares a dependency graph that yields an IntentRequester. Its builder takes the Stripe intent,
 * request options, publishable key, an intent source, and two maps keyed by ExtraParamKey: one of
 * extra parameters and one of headers.
 */
package app.di.intent;

import com.stripe.android.model.StripeIntent;

import app.extra.ExtraParamKey;

import java.util.Map;

import app.intent.IntentRequester;
import com.stripe.android.core.networking.ApiRequest;
import app.source.IntentSource;

public interface IntentComponent {
  IntentRequester getRequester();

  interface Builder {
    Builder setStripeIntent(StripeIntent stripeIntent);
    Builder setRequestOptions(ApiRequest.Options requestOptions);
    Builder setPublishableKey(String publishableKey);
    Builder setExtraParamsMap(Map<ExtraParamKey, String> extraParamsMap);
    Builder setHeadersMap(Map<ExtraParamKey, String> headersMap);
    Builder setIntentSource(IntentSource intentSource);
    IntentComponent build();
  }
}
