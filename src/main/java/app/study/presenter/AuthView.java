/*
 * View contract for authentication screens: shows messages, receives countdown seconds, and
 * receives the AppAuth AuthState.
 */
package app.study.presenter;

import app.schedule.dialog.BaseView;

import net.openid.appauth.AuthState;

public interface AuthView extends BaseView {

    void showMessage(String message);

    void onCountdown(long secondsLeft);

    void handleAuthResponse(AuthState response);
}
