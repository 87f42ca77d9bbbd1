/*
 * An identifier read by Gson, made of its text value and a type from the nested enum.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

public class Identifier {

  @SerializedName("value")
  private String value;
  @SerializedName("type")
  private IdentifierType type;

  public IdentifierType getType() {
    return type;
  }

  public String getValue() {
    return value;
  }

  /**
   * Gson maps the wire values "0", "1" and "2" to these constants, and any other value becomes
   * null.
   */
  public enum IdentifierType {
    @SerializedName("0")
    UNKNOWN,
    @SerializedName("1")
    NHS,
    @SerializedName("2")
    CHI
  }

}
