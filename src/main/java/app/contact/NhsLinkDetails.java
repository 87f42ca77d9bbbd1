package app.contact;

/**
 * The link the account details screen shows under the account (title, link text and the address
 * it opens), built from the account's reference entry by ReferenceMapper.
 */
public class NhsLinkDetails {

    private final String title;
    private final String linkText;
    private final String url;

    public NhsLinkDetails(String title, String linkText, String url) {
        this.title = title;
        this.linkText = linkText;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The text shown with the link; empty when there is none, so hasPaymentPlan reads false.
     */
    public String getInstructions() {
        return linkText == null ? "" : linkText;
    }
}
