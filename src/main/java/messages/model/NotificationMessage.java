/*
 * Card model built on CardItem that carries both a notification and a pharmacy's details. The
 * notification part is a tag, body, action label and URL, and dismissible and urgent flags. The
 * pharmacy part is an id, code, address, contacts, coordinates, distance and opening hours. Values
 * are set on NotificationMessageBuilder and copied once into the private constructor. The name and
 * opening hours go to CardItem through withTitle, withItems and withSpannedLabels and are read
 * back with getTitle, getItems and getSpannedLabels. Of this class's own fields, only count has a
 * setter.
 */
package messages.model;

import app.model3.CardItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import android.text.SpannableString;

import app.common.time.OpeningHours;

public class NotificationMessage extends CardItem
    implements Serializable {

  /**
   * Leaves every field at its default; DefaultNotificationMessage is constructed through it.
   */
  protected NotificationMessage() {}

  /**
   * Copies each builder field once, so later calls on the builder do not reach the built card. The
   * builder's title3 becomes title2, which getTag returns.
   */
  private NotificationMessage(NotificationMessageBuilder builder) {
    super(builder);
    title2 = builder.title3;
    body = builder.body;
    dismissible = builder.dismissible;
    urgent = builder.urgent;
    actionUrl = builder.actionUrl;
    actionLabel = builder.actionLabel;
    pharmacyId = builder.pharmacyId;
    addressLine = builder.addressLine;
    town = builder.town;
    postcode = builder.postcode;
    phoneNumber = builder.phoneNumber;
    email = builder.email;
    website = builder.website;
    latitude = builder.latitude;
    longitude = builder.longitude;
    distance = builder.distance;
    additionalInfo = builder.additionalInfo;
    careProviderId = builder.careProviderId;
    nacsCode = builder.nacsCode;
  }

  /**
   * The only way to get a builder, since the builder's constructor is private.
   */
  public static NotificationMessageBuilder builder() {
    return new NotificationMessageBuilder();
  }

  private String title2;
  private String body;
  private boolean dismissible;
  private boolean urgent;
  private String actionUrl;
  private String actionLabel;

  // A pharmacy shown as a card (DomainEntityMapper): the name is the card title, the opening
  // hours its items and their display text its spanned labels; urgent means a smart (online) one.
  private String pharmacyId;
  private String addressLine;
  private String town;
  private String postcode;
  private String phoneNumber;
  private String email;
  private String website;
  private float latitude;
  private float longitude;
  private float distance;
  private String additionalInfo;
  private String careProviderId;
  private String nacsCode;

  // The result's number in a search list (the map marker label), set by the search presenter.
  private int count;

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  /** The pharmacy's NACS (ODS) code, the key nomination uses. */
  public String getCode() {
    return nacsCode;
  }

  /**
   * Returns the same value as getPharmacyId; both read pharmacyId.
   */
  public String getId() {
    return pharmacyId;
  }

  public String getPharmacyId() {
    return pharmacyId;
  }

  /**
   * Reads the CardItem title set by the builder's name method; getPharmacyName returns the same
   * value.
   */
  public String getName() {
    return getTitle();
  }

  public String getPharmacyName() {
    return getTitle();
  }

  public String getAddressLine() {
    return addressLine;
  }

  public String getTown() {
    return town;
  }

  public String getPostcode() {
    return postcode;
  }

  /** Address line, town and postcode joined with ", ", leaving out the empty parts. */
  public String getAddress() {
    // Example: addressLine " 1 Main Road ", town null and postcode "" keep only the first part,
    // trimmed, giving "1 Main Road". If all three are empty or null, the result is an empty
    // string.
    List<String> parts = new ArrayList<>();
    for (String part : new String[] {addressLine, town, postcode}) {
      if (part != null && !part.trim().isEmpty()) {
        parts.add(part.trim());
      }
    }
    return String.join(", ", parts);
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getEmail() {
    return email;
  }

  public String getWebsite() {
    return website;
  }

  public float getLatitude() {
    return latitude;
  }

  public float getLongitude() {
    return longitude;
  }

  public float getDistance() {
    return distance;
  }

  /**
   * Opening hours are the CardItem items, so they come from the builder's openingHours call.
   */
  public List<OpeningHours> getOpeningHours() {
    return getItems();
  }

  /**
   * Spanned labels come from formattedOpeningHours and are stored apart from the raw hours;
   * nothing here keeps the two lists in step.
   */
  public List<SpannableString> getFormattedOpeningHours() {
    return getSpannedLabels();
  }

  public String getAdditionalInfo() {
    return additionalInfo;
  }

  public String getCareProviderId() {
    return careProviderId;
  }

  /**
   * Overrides CardItem's tag with the value from withTitle2, not with the pharmacy name.
   */
  @Override
  public String getTag() {
    return title2;
  }

  public String getBody() {
    return body;
  }

  public String getActionLabel() {
    return actionLabel;
  }

  public String getActionUrl() {
    return actionUrl;
  }

  public boolean isUrgent() {
    return urgent;
  }

  public boolean isDismissible() {
    return dismissible;
  }

  /**
   * Extends the CardItem builder, so the title and items go through its with-methods while the
   * remaining fields are held here until build.
   */
  public static final class NotificationMessageBuilder extends Builder {
    private String title3;
    private String body;
    private boolean dismissible;
    private boolean urgent;
    private String actionUrl;
    private String actionLabel;
    private String pharmacyId;
    private String addressLine;
    private String town;
    private String postcode;
    private String phoneNumber;
    private String email;
    private String website;
    private float latitude;
    private float longitude;
    private float distance;
    private String additionalInfo;
    private String careProviderId;
    private String nacsCode;

    /**
     * Sets the NACS code that getCode returns; it is stored separately from the id.
     */
    public NotificationMessageBuilder code(String nacsCode) {
      this.nacsCode = nacsCode;
      return this;
    }

    public NotificationMessageBuilder id(String id) {
      this.pharmacyId = id;
      return this;
    }

    public NotificationMessageBuilder name(String name) {
      withTitle(name);
      return this;
    }

    public NotificationMessageBuilder addressLine(String addressLine) {
      this.addressLine = addressLine;
      return this;
    }

    public NotificationMessageBuilder town(String town) {
      this.town = town;
      return this;
    }

    public NotificationMessageBuilder postcode(String postcode) {
      this.postcode = postcode;
      return this;
    }

    public NotificationMessageBuilder phoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    public NotificationMessageBuilder email(String email) {
      this.email = email;
      return this;
    }

    public NotificationMessageBuilder website(String website) {
      this.website = website;
      return this;
    }

    public NotificationMessageBuilder latitude(float latitude) {
      this.latitude = latitude;
      return this;
    }

    public NotificationMessageBuilder longitude(float longitude) {
      this.longitude = longitude;
      return this;
    }

    public NotificationMessageBuilder distance(float distance) {
      this.distance = distance;
      return this;
    }

    /**
     * Hands the list to CardItem; the card returns it from getItems and getOpeningHours.
     */
    public NotificationMessageBuilder openingHours(List<OpeningHours> openingHours) {
      withItems(openingHours);
      return this;
    }

    public NotificationMessageBuilder formattedOpeningHours(List<SpannableString> hours) {
      withSpannedLabels(hours);
      return this;
    }

    public NotificationMessageBuilder additionalInfo(String additionalInfo) {
      this.additionalInfo = additionalInfo;
      return this;
    }

    public NotificationMessageBuilder careProviderId(String careProviderId) {
      this.careProviderId = careProviderId;
      return this;
    }

    private NotificationMessageBuilder() {}

    public NotificationMessageBuilder withDismissible(boolean dismissible) {
      this.dismissible = dismissible;
      return this;
    }

    public NotificationMessageBuilder withBody(String body) {
      this.body = body;
      return this;
    }

    /**
     * Stored as title3 here and as title2 on the card, where getTag exposes it.
     */
    public NotificationMessageBuilder withTitle2(String title2) {
      this.title3 = title2;
      return this;
    }

    public NotificationMessageBuilder withActionLabel(String actionLabel) {
      this.actionLabel = actionLabel;
      return this;
    }

    public NotificationMessageBuilder withActionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    /**
     * Declared to return CardItem, so callers that need the pharmacy or notification getters must
     * cast the result to NotificationMessage.
     */
    @Override
    public CardItem build() {
      return new NotificationMessage(this);
    }

    public NotificationMessageBuilder withUrgent(boolean urgent) {
      this.urgent = urgent;
      return this;
    }
  }

  /**
   * Subclass that adds nothing; it is built through the protected constructor and so has every
   * field at its default.
   */
  public static class DefaultNotificationMessage extends NotificationMessage {}
}
