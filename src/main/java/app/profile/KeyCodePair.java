/*
 * A key and code pair that Gson writes as JSON under "key" and "code"; it has no getters.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

public class KeyCodePair {
  @SerializedName("key")
  private String key;
  @SerializedName("code")
  private String code;

  public KeyCodePair(String key, String code) {
    this.key = key;
    this.code = code;
  }
}
