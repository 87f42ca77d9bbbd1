package app.users;

import cc.c_2;

/**
 * A read-only user record. Its annotations carry the keys id, name and isUserOpted.
 */
public final class UserInfo {
   @c_2("id")
   private String userId;
   @c_2("name")
   private String userName;
   @c_2("isUserOpted")
   private boolean isUserOpted;

   public final String getUserId() {
      return this.userId;
   }

   public final String getUserName() {
      return this.userName;
   }

   public final boolean isUserOpted() {
      return this.isUserOpted;
   }
}
