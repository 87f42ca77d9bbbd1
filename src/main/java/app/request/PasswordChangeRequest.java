/*
 * Request body for a password change. The constructor is private, so instances are made only
 * through PasswordChangeBuilder. The builder's chained setters fill three strings, and build
 * copies their current values into a new request.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class PasswordChangeRequest {
    @SerializedName("currentPassword")
    private String currentPassword;

    @SerializedName("newPassword")
    private String newPassword;

    @SerializedName("newPasswordConfirm")
    private String newPasswordConfirm;

    private PasswordChangeRequest(PasswordChangeBuilder builder) {
        currentPassword = builder.currentPassword;
        newPassword = builder.newPassword;
        newPasswordConfirm = builder.newPasswordConfirm;
    }

    /**
     * Any setter that is not called leaves its value null. build can be called more than once, and
     * each request keeps the values the builder held at that moment.
     */
    public static final class PasswordChangeBuilder {
        private String currentPassword;

        private String newPassword;

        private String newPasswordConfirm;

        public PasswordChangeRequest build() {
            return new PasswordChangeRequest(this);
        }


        public PasswordChangeBuilder setCurrentPassword(String currentPassword) {
            this.currentPassword = currentPassword;
            return this;
        }

        public PasswordChangeBuilder setNewPassword(String newPassword) {
            this.newPassword = newPassword;
            return this;
        }

        public PasswordChangeBuilder setNewPasswordConfirm(String newPasswordConfirm) {
            this.newPasswordConfirm = newPasswordConfirm;
            return this;
        }
    }
}
