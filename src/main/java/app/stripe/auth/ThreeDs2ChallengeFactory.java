package app.stripe.auth;

import android.app.Application;

import app.booking.mapper.Checks;

import options.RequestOptions;

import threeds.ChallengeHandler;

public final class ThreeDs2ChallengeFactory implements app.booking.mapper.Factory<ChallengeHandler> {
	public static ChallengeHandler provideChallengeHandler(
			ChallengeFlowFactory challengeFlowFactory, Application application, com.stripe.android.payments.core.authentication.threeds2.c_2.a_2 args, RequestOptions requestOptions) {
		// Static helper only: the handler comes from the given ChallengeFlowFactory and passes
		// through Checks.checkProvided.
		return Checks.checkProvided(challengeFlowFactory.createChallengeFlow(application, args, requestOptions));
	}
}
