/*
 * Gson reads a masked contact and a token into this object through its no-argument constructor,
 * and fields absent from the JSON stay null.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

public class MaskedContactToken {
  @SerializedName("maskedContact")
  private String maskedContact;

  @SerializedName("token")
  private String token;

  public MaskedContactToken() {

  }

  public String getMaskedContact() {
    return maskedContact;
  }

  public String getToken() {
    return token;
  }
}
