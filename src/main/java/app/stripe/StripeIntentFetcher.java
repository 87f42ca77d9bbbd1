/*
 * Java view of a Kotlin suspend function: it returns either an IntentResult or the coroutine
 * suspension marker.
 */
package app.stripe;

import intents.IntentParams;

import kotlin.coroutines.Continuation;

import results.IntentResult;

public interface StripeIntentFetcher {
    Object fetchIntent(IntentParams intentParams, Continuation<? super IntentResult> continuation);
}
