package app.navigation.args;

/**
 * Content of a CustomDialogFragment: title, two descriptions, the primary and secondary button
 * texts, an optional icon on the primary button, and whether the close icon is shown.
 * An empty text hides its view; an icon id of 0 means no icon.
 */
public class DialogArguments {

    private String title;
    private CharSequence descriptionOne;
    private CharSequence descriptionTwo;
    private String primaryText;
    private String secondaryText;
    private int iconResId;
    private boolean closeable;
    private boolean success;
    private boolean actionEnabled;

    public DialogArguments() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CharSequence getDescriptionOne() {
        return descriptionOne;
    }

    /**
     * The first description; spans such as links are kept.
     */
    public void setMessage(CharSequence message) {
        this.descriptionOne = message;
    }

    public CharSequence getDescriptionTwo() {
        return descriptionTwo;
    }

    public void setSecondaryMessage(CharSequence message) {
        this.descriptionTwo = message;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    /**
     * Text of the primary button, which runs the confirm action.
     */
    public void setButtonText(String buttonText) {
        this.primaryText = buttonText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    /**
     * Text of the secondary button, which runs the cancel action.
     */
    public void setSecondaryButtonText(String buttonText) {
        this.secondaryText = buttonText;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconRes(int iconResId) {
        this.iconResId = iconResId;
    }

    public boolean isCloseable() {
        return closeable;
    }

    /**
     * A dismissible dialog shows the close icon.
     */
    public void setDismissible(boolean dismissible) {
        this.closeable = dismissible;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isActionEnabled() {
        return actionEnabled;
    }

    /**
     * Whether the primary button performs an action beyond closing the dialog.
     */
    public void setActionEnabled(boolean actionEnabled) {
        this.actionEnabled = actionEnabled;
    }
}
