/*
 * Base binding for a large screen that holds its views and the bindings of several included
 * layouts, plus five nullable Boolean state fields. A subclass hands all 44 view and binding
 * references to the constructor, which stores each once in a final field. After that the
 * references never change, and only the protected Boolean fields hold state. Subclasses implement
 * the abstract Boolean setters, and how those flags affect the views is left to them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.profile.widget.MigrationMessageView;

public abstract class ProfileScreenBaseBinding extends ViewDataBinding {

    /**
     * Unlike most fields, this holds an included layout's binding rather than a view. menuBar,
     * banner, recordsList, emptyState, bannerView and toolbarModel are bindings too, each reaching
     * into its own layout.
     */
    @NonNull
    public final ImageCardBinding2 headerContent;


    @NonNull
    public final LinearLayout contentLayout;


    @NonNull
    public final Button primaryButton;


    @NonNull
    public final Button secondaryButton;


    @NonNull
    public final CardView summaryCard;


    @NonNull
    public final TextView summaryText;


    /**
     * One of eleven FrameLayout fields, all filled by position from parameters of the same type,
     * so a subclass that passes them out of order still compiles but wires the wrong frames.
     */
    @NonNull
    public final FrameLayout loadingFrame;


    @NonNull
    public final LinearLayout detailsLayout;


    @NonNull
    public final TextView detailsText;


    @NonNull
    public final LinearLayout actionsLayout;


    @NonNull
    public final LinearLayout bottomLayout;


    @NonNull
    public final IconCardBinding2 menuBar;


    @NonNull
    public final CardBinding3 banner;


    @NonNull
    public final LinearLayout infoLayout;


    @NonNull
    public final CardView infoCard;


    @NonNull
    public final ReminderToggleBinding recordsList;


    @NonNull
    public final NestedScrollView scrollView;


    /**
     * The two ProgressBar fields sit side by side here and in the constructor, so only their
     * argument order tells them apart.
     */
    @NonNull
    public final ProgressBar progressBar;


    @NonNull
    public final ProgressBar secondaryProgress;


    @NonNull
    public final FrameLayout errorFrame;


    @NonNull
    public final LinearLayout emptyLayout;


    @NonNull
    public final ButtonImageTextBinding emptyState;


    @NonNull
    public final FrameLayout frameTop;


    @NonNull
    public final FrameLayout frameMiddle;


    @NonNull
    public final FrameLayout frameBottom;


    @NonNull
    public final FrameLayout paymentFrame;


    @NonNull
    public final CardView paymentCard;


    @NonNull
    public final FrameLayout cardFrame;


    @NonNull
    public final FrameLayout dateFrame;


    @NonNull
    public final FrameLayout timeFrame;


    @NonNull
    public final FrameLayout noteFrame;


    @NonNull
    public final LinearLayout footerLayout;


    @NonNull
    public final FrameLayout footerFrame;


    @NonNull
    public final TextView headingText;


    @NonNull
    public final TextView subheadingText;


    @NonNull
    public final TextView captionText;


    /**
     * The six MigrationMessageView fields are filled from parameters of the same names. The
     * argument for bannerView sits between the fourth and fifth of them.
     */
    @NonNull
    public final MigrationMessageView migrationMessageOne;


    @NonNull
    public final MigrationMessageView migrationMessageTwo;


    @NonNull
    public final MigrationMessageView migrationMessageThree;


    @NonNull
    public final MigrationMessageView migrationMessageFour;


    @NonNull
    public final MerriWeatherTextBinding bannerView;


    @NonNull
    public final MigrationMessageView migrationMessageFive;


    @NonNull
    public final MigrationMessageView migrationMessageSix;


    @Nullable
    public final InfoCardBinding toolbarModel;

    /**
     * Stores each argument without checks. Most parameter names differ from their fields: for
     * example, btnAppts becomes primaryButton and lnrError becomes errorFrame. Only the argument
     * order links each view to its field.
     */
    protected ProfileScreenBaseBinding(Object bindingComponent, View view, int fieldCount, ImageCardBinding2 avHeader, LinearLayout contentList,
            Button btnAppts, Button btnEPrescs, CardView divCard, TextView tvBottomText, FrameLayout divLoader, LinearLayout lnrLeftHeader,
            TextView tvRemind, LinearLayout lnrAbout, LinearLayout lnrComunicc, IconCardBinding2 divPractice, CardBinding3 divWarning,
            LinearLayout lnrLeftDetails, CardView lnrTerms, ReminderToggleBinding divBillListWrapper, NestedScrollView nsvMain,
            ProgressBar progress, ProgressBar baseProgress, FrameLayout lnrError, LinearLayout bankedSettings, ButtonImageTextBinding banked,
            FrameLayout shareFrame, FrameLayout additionalMessage, FrameLayout divContent, FrameLayout dividerSection,
            CardView divRecordSummary, FrameLayout divSectionContent, FrameLayout phoneSection, FrameLayout postalSearchSection,
            FrameLayout postalSection, LinearLayout emailSection, FrameLayout studentSettings, TextView titleText,
            TextView codeText, TextView pinText, MigrationMessageView migrationMessageOne,
            MigrationMessageView migrationMessageTwo, MigrationMessageView migrationMessageThree, MigrationMessageView migrationMessageFour,
            MerriWeatherTextBinding btnRemindMe, MigrationMessageView migrationMessageFive, MigrationMessageView migrationMessageSix,
            InfoCardBinding astcLocation) {
        super (bindingComponent, view, fieldCount);

        this.headerContent = avHeader;

        this.contentLayout = contentList;

        this.primaryButton = btnAppts;

        this.secondaryButton = btnEPrescs;

        this.summaryCard = divCard;

        this.summaryText = tvBottomText;

        this.loadingFrame = divLoader;

        this.detailsLayout = lnrLeftHeader;

        this.detailsText = tvRemind;

        this.actionsLayout = lnrAbout;

        this.bottomLayout = lnrComunicc;

        this.menuBar = divPractice;

        this.banner = divWarning;

        this.infoLayout = lnrLeftDetails;

        this.infoCard = lnrTerms;

        this.recordsList = divBillListWrapper;

        this.scrollView = nsvMain;

        this.progressBar = progress;

        this.secondaryProgress = baseProgress;

        this.errorFrame = lnrError;

        this.emptyLayout = bankedSettings;

        this.emptyState = banked;

        this.frameTop = shareFrame;

        this.frameMiddle = additionalMessage;

        this.frameBottom = divContent;

        this.paymentFrame = dividerSection;

        this.paymentCard = divRecordSummary;

        this.cardFrame = divSectionContent;

        this.dateFrame = phoneSection;

        this.timeFrame = postalSearchSection;

        this.noteFrame = postalSection;

        this.footerLayout = emailSection;

        this.footerFrame = studentSettings;

        this.headingText = titleText;

        // subheadingText and captionText come from codeText and pinText. These three TextViews
        // share a type, so their order in the call decides which text lands where.
        this.subheadingText = codeText;

        this.captionText = pinText;

        this.migrationMessageOne = migrationMessageOne;

        this.migrationMessageTwo = migrationMessageTwo;

        this.migrationMessageThree = migrationMessageThree;

        this.migrationMessageFour = migrationMessageFour;

        // Takes the btnRemindMe argument, which is a MerriWeatherTextBinding rather than a Button,
        // so callers get the included layout's binding.
        this.bannerView = btnRemindMe;

        this.migrationMessageFive = migrationMessageFive;

        this.migrationMessageSix = migrationMessageSix;

        this.toolbarModel = astcLocation;

    }


    /**
     * Each setter accepts null as well as true and false. The protected Boolean fields below are
     * where subclasses can keep the values.
     */
    public abstract void setShowLoading(@Nullable Boolean showLoading);

    public abstract void setShowError(@Nullable Boolean showError);

    public abstract void setErrorFlag(@Nullable Boolean errorFlag);

    public abstract void setShowContent(@Nullable Boolean showContent);

    public abstract void setShowMigration(@Nullable Boolean showMigration);

    /**
     * All five fields start null and are left for subclasses to read and write.
     */
    @Nullable
    protected Boolean loadingFlag;
    @Nullable
    protected Boolean errorFlag;
    @Nullable
    protected Boolean emptyFlag;
    @Nullable
    protected Boolean contentFlag;
    @Nullable
    protected Boolean migrationFlag;

}
