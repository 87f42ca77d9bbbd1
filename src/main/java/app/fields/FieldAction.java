/*
 * Describes one form field to validate: its type, its current value and three callbacks for
 * success, failure and empty outcomes. Instances are made only through the nested Builder, and the
 * constructor replaces any unset callback with a no-op, so the getters never return a null
 * callback. Identity rests on the field type alone.
 */
package app.fields;

public class FieldAction {

  public enum FieldType {
    STREET, TOWN, POSTCODE, HOME_PHONE, MOBILE_PHONE, CUSTOM_PHONE, EMAIL,
    LOGIN, OLD_PASSWORD, NEW_PASSWORD, CONFIRM_PASSWORD, PASSWORD_LOGIN,
    SECURITY_CODE, FIRST_NAME, LAST_NAME, BIRTH_DAY, HOUSE_NUMBER, GENDER,
    TERMS_OF_USE, RECIPIENT_SPINNER, MESSAGE_SUBJECT, MESSAGE_BODY,
    LINKAGE_KEY, ACCOUNT_ID, CHI_NUMBER, ODS_CODE, BOOKING_REASON
  }

  private OnSuccess onSuccess;
  private OnFailure onFailure;
  private OnEmpty onEmpty;
  private FieldType type;
  private ValueState value;

  /**
   * Equality ignores value and callbacks, so two actions for the same field type are equal even
   * with different values; an exact class match is required.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    FieldAction that = (FieldAction) o;
    return type == that.type;
  }

  /**
   * The builder's fields are copied, so later builder changes do not alter this instance; value
   * and type may still be null.
   */
  private FieldAction(Builder builder) {
    this.type = builder.type;
    this.value = builder.value;
    this.onEmpty = builder.onEmpty == null ? FieldAction::noopEmpty : builder.onEmpty;
    this.onFailure = builder.onFailure == null ? FieldAction::noopFailure : builder.onFailure;
    this.onSuccess = builder.onSuccess == null ? FieldAction::noopSuccess : builder.onSuccess;
  }

  public interface Callback {
    void call();
  }

  public interface OnEmpty extends Callback {}

  public interface OnFailure extends Callback {}

  public interface OnSuccess extends Callback {}

  /**
   * Targets for the method references used when a callback is missing.
   */
  private static void noopEmpty() {}

  private static void noopFailure() {}

  private static void noopSuccess() {}


  public static Builder builder() {
    return new Builder();
  }

  public OnSuccess getOnSuccess() {
    return onSuccess;
  }

  public ValueState getValue() {
    return value;
  }

  public OnEmpty getOnEmpty() {
    return onEmpty;
  }

  public FieldType getType() {
    return type;
  }

  public OnFailure getOnFailure() {
    return onFailure;
  }

  /**
   * Consistent with equals by hashing only type; an action built without a type throws
   * NullPointerException here.
   */
  @Override
  public int hashCode() {
    return type.hashCode();
  }

  public static final class Builder {
    private OnSuccess onSuccess;
    private OnFailure onFailure;
    private OnEmpty onEmpty;
    private FieldType type;
    private ValueState value;

    private Builder() {
    }

    /**
     * May be called repeatedly; each call yields a new action from the builder's current settings.
     */
    public FieldAction build() {
      return new FieldAction(this);
    }

    public Builder setOnSuccess(OnSuccess success) {
      this.onSuccess = success;
      return this;
    }

    public Builder setValue(ValueState value) {
      this.value = value;
      return this;
    }

    public Builder setOnEmpty(OnEmpty onEmpty) {
      this.onEmpty = onEmpty;
      return this;
    }

    public Builder setType(FieldType fieldType) {
      this.type = fieldType;
      return this;
    }

    public Builder setOnFailure(OnFailure failure) {
      this.onFailure = failure;
      return this;
    }

    /**
     * The remaining methods are aliases: type and fieldType call setType, onValid matches
     * onSuccess, onInvalid matches onFailure.
     */
    public Builder type(FieldType fieldType) {
      return setType(fieldType);
    }

    public Builder value(ValueState value) {
      return setValue(value);
    }

    public Builder onSuccess(OnSuccess success) {
      return setOnSuccess(success);
    }

    public Builder onFailure(OnFailure failure) {
      return setOnFailure(failure);
    }

    public Builder onEmpty(OnEmpty onEmpty) {
      return setOnEmpty(onEmpty);
    }

    public Builder fieldType(FieldType fieldType) {
      return setType(fieldType);
    }

    public Builder onValid(OnSuccess success) {
      return setOnSuccess(success);
    }

    public Builder onInvalid(OnFailure failure) {
      return setOnFailure(failure);
    }
  }
}
