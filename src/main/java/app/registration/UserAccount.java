package app.registration;

import cc.c_2;

public class UserAccount {

    @c_2(value ="username")
    private String username;

    @c_2(value ="practiceId")
    private String practiceId;

    @c_2(value ="userId")
    private String userId;

    @c_2(value ="updateContactCardAfterSignIn")
    private boolean updateContactCardAfterSignIn;

    @c_2(value = "accessId")
    private String accessId;

    /**
     * The only exposed field; it reads false unless assigned, since boolean fields default to
     * false.
     */
    public boolean isUpdateContactCardAfterSignIn() {
        return updateContactCardAfterSignIn;
    }
}
