package com.rennevo.prescriptions.activity;

import app.articles.RxBus;

/**
 * Lives in the activity's package because it writes the package-private flowHandler field
 * directly.
 */
public final class RequestPrescriptionFlowInjector {

  // Sets the flow handler dependency on the activity.
  public static void injectFlowHandler(RequestPrescriptionActivity activity, RxBus flowHandler) {
    activity.flowHandler = flowHandler;
  }
}
