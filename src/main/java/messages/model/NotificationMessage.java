package messages.model;

import app.model3.CardItem;

import java.io.Serializable;

/**
 * A card item built through builder(). The no-argument constructor leaves every field null or
 * false.
 */
public class NotificationMessage extends CardItem
    implements Serializable {

  protected NotificationMessage() {}

  /**
   * super(builder) fills the base fields before the message fields are copied from the builder.
   */
  private NotificationMessage(NotificationMessageBuilder builder) {
    super(builder);
    title2 = builder.title3;
    body = builder.body;
    dismissible = builder.dismissible;
    urgent = builder.urgent;
    actionUrl = builder.actionUrl;
    actionLabel = builder.actionLabel;
  }

  public static NotificationMessageBuilder builder() {
    return new NotificationMessageBuilder();
  }

  private String title2;
  private String body;
  private boolean dismissible;
  private boolean urgent;
  private String actionUrl;
  private String actionLabel;

  /**
   * The tag is the title set through withTitle2.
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

  public static final class NotificationMessageBuilder extends Builder {
    private String title3;
    private String body;
    private boolean dismissible;
    private boolean urgent;
    private String actionUrl;
    private String actionLabel;

    private NotificationMessageBuilder() {}

    public NotificationMessageBuilder withDismissible(boolean dismissible) {
      this.dismissible = dismissible;
      return this;
    }

    public NotificationMessageBuilder withBody(String body) {
      this.body = body;
      return this;
    }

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
     * Returns CardItem, so callers must cast to reach the message getters.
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

  public static class DefaultNotificationMessage extends NotificationMessage {}
}
