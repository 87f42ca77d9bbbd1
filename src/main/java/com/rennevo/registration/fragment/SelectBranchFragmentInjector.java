/*
 * Fills the fragment's package-visible navigator and presenter fields, which its branch list and
 * its navigation after a choice read.
 */
package com.rennevo.registration.fragment;

import com.rennevo.login.MessageGateway;

import app.util.ScreenTracker;

public final class SelectBranchFragmentInjector {

    public static void injectNavigator(SelectBranchFragment instance, ScreenTracker navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(SelectBranchFragment instance, MessageGateway presenter) {
        instance.presenter = presenter;
    }
}
