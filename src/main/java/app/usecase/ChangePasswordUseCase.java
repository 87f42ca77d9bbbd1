/*
 * Turns a current and new password pair into a PasswordChangeRequest and sends it, returning the
 * server call's Completable as is.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.repo.CacheManager;
import app.request.PasswordChangeRequest;
import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

public class ChangePasswordUseCase  extends BaseUseCase<Completable, ChangePasswordUseCase.ChangePasswordParams> {
    public static class ChangePasswordParams {
        /**
         * The enclosing use case reads these private fields directly, which Java allows between a
         * nested class and its outer class.
         */
        private String currentPassword, newPassword;

        public ChangePasswordParams(String currentPassword, String newPassword) {
            this.currentPassword = currentPassword;
            this.newPassword = newPassword;
        }
    }

    public ChangePasswordUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    public Completable execute(ChangePasswordParams changePasswordRequest) {
        // The new password fills both the new and confirm fields, so any confirmation check must
        // happen before these params are built.
        PasswordChangeRequest request =
                new PasswordChangeRequest.PasswordChangeBuilder()
                        .setCurrentPassword(changePasswordRequest.currentPassword)
                        .setNewPassword(changePasswordRequest.newPassword)
                        .setNewPasswordConfirm(changePasswordRequest.newPassword)
                        .build();

        return apiService.changePassword(request);
    }
}
