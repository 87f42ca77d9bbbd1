/*
 * Holds the widget handles for a layout made of cards for a study's status, location, summary and
 * further information, plus a progress bar and a WebView for trial content. It is an abstract
 * ViewDataBinding with no bindable variables. A concrete subclass locates each view and passes
 * them all to the constructor, which stores them in public final fields for callers to use
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ShareWebBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat optionsContainer;
    @NonNull
    public final android.widget.ImageView ivConsentStatus;
    @NonNull
    public final android.widget.ImageView ivLocation;
    @NonNull
    public final android.widget.ImageView ivStatus;
    @NonNull
    public final androidx.cardview.widget.CardView moreInfoCard;
    @NonNull
    public final android.widget.ProgressBar pcProgressBar;
    @NonNull
    public final androidx.cardview.widget.CardView statusCard;
    @NonNull
    public final androidx.cardview.widget.CardView studyLocationCard;
    @NonNull
    public final android.widget.TextView studyStatusHeader;
    @NonNull
    public final androidx.cardview.widget.CardView summaryDescriptionCard;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvMoreInfoTitle;
    @NonNull
    public final android.widget.TextView tvStatusDescription;
    @NonNull
    public final android.widget.TextView tvStudyLocationTitle;
    @NonNull
    public final android.widget.TextView tvStudyStatus;
    @NonNull
    public final android.widget.TextView tvUrlDescription;
    /**
     * wvTrialContent is the only WebView; neither content loading nor web settings are configured
     * here, so that setup falls to whoever holds this binding.
     */
    @NonNull
    public final android.webkit.WebView wvTrialContent;

    /**
     * Argument order is positional and must match what the subclass passes; several arguments
     * share a type, such as the CardViews or the TextViews, so a misordered call compiles but
     * swaps views.
     */
    protected ShareWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat optionsContainer
        , android.widget.ImageView ivConsentStatus
        , android.widget.ImageView ivLocation
        , android.widget.ImageView ivStatus
        , androidx.cardview.widget.CardView moreInfoCard
        , android.widget.ProgressBar pcProgressBar
        , androidx.cardview.widget.CardView statusCard
        , androidx.cardview.widget.CardView studyLocationCard
        , android.widget.TextView studyStatusHeader
        , androidx.cardview.widget.CardView summaryDescriptionCard
        , android.widget.TextView tvLocation
        , android.widget.TextView tvMoreInfoTitle
        , android.widget.TextView tvStatusDescription
        , android.widget.TextView tvStudyLocationTitle
        , android.widget.TextView tvStudyStatus
        , android.widget.TextView tvUrlDescription
        , android.webkit.WebView wvTrialContent
        ) {
        // The base constructor runs first and takes the root view and local field count; after it,
        // each final field is set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsContainer = optionsContainer;
        this.ivConsentStatus = ivConsentStatus;
        this.ivLocation = ivLocation;
        this.ivStatus = ivStatus;
        this.moreInfoCard = moreInfoCard;
        this.pcProgressBar = pcProgressBar;
        this.statusCard = statusCard;
        this.studyLocationCard = studyLocationCard;
        this.studyStatusHeader = studyStatusHeader;
        this.summaryDescriptionCard = summaryDescriptionCard;
        this.tvLocation = tvLocation;
        this.tvMoreInfoTitle = tvMoreInfoTitle;
        this.tvStatusDescription = tvStatusDescription;
        this.tvStudyLocationTitle = tvStudyLocationTitle;
        this.tvStudyStatus = tvStudyStatus;
        this.tvUrlDescription = tvUrlDescription;
        this.wvTrialContent = wvTrialContent;
    }
}
