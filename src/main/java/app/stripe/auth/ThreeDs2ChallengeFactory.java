/*
 * Obtains a ChallengeHandler by calling createChallengeFlow on a supplied ChallengeFlowFactory
 * with the application, the transaction arguments and the request options. A null result fails
 * with NullPointerException.
 */
package app.stripe.auth;

import android.app.Application;

import dagger.internal.Preconditions;

import com.stripe.android.core.networking.ApiRequest;

import threeds.ChallengeHandler;

public final class ThreeDs2ChallengeFactory implements dagger.internal.Factory<ChallengeHandler> {
	public static ChallengeHandler provideChallengeHandler(
			ChallengeFlowFactory challengeFlowFactory, Application application, com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract.Args args, ApiRequest.Options requestOptions) {
		// Static helper only: the handler comes from the given ChallengeFlowFactory and passes
		// through Preconditions.checkProvided.
		return Preconditions.checkNotNullFromProvides(challengeFlowFactory.createChallengeFlow(application, args, requestOptions));
	}
}
