/*
 * Gson fills the fields from the JSON keys id, name and isUserOpted. A key missing from the JSON
 * leaves its field null, or false for the flag.
 */
package app.users;

import com.google.gson.annotations.SerializedName;

public final class UserInfo {
   @SerializedName("id")
   private String userId;
   @SerializedName("name")
   private String userName;
   @SerializedName("isUserOpted")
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
