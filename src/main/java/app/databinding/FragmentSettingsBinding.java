/*
 * Declares typed view references for a settings screen, together with nine nullable Boolean
 * variables that a concrete subclass implements setters for. The views arrive once through the
 * protected constructor and stay fixed. The Boolean values sit in protected fields that start as
 * null. This class never reads them; storing them and turning them into view state is left to the
 * subclass's implementations of the abstract setters. The class holds no dirty flags or binding
 * logic, so rebind bookkeeping stays with ViewDataBinding and the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract: both view lookup and the setter bodies come from a subclass.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSectionTitle;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clProfile;
    @androidx.annotation.NonNull
    public final android.widget.Button btnSave;
    /**
     * The five Switch fields hold only the view objects. Nothing in this class ties a switch's
     * checked state to any of the Boolean variables; that link, if any, lives in the subclass.
     */
    @androidx.annotation.NonNull
    public final android.widget.Switch swEmail;
    @androidx.annotation.NonNull
    public final android.widget.Switch swSms;
    @androidx.annotation.NonNull
    public final android.widget.Switch swPush;
    @androidx.annotation.NonNull
    public final android.widget.Switch swBiometric;
    @androidx.annotation.NonNull
    public final android.widget.Switch swLocation;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPrivacyNote;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEmail;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSms;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cvConsent;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cvNotifications;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cvPrivacy;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cvAccount;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llActions;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvFooter;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar pbLoading;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView svContent;
    /**
     * Fifteen label TextViews, each matched to its field purely by position in the constructor.
     * When a label is added, keep the parameter list and the assignments in the same order.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelOne;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelTwo;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelThree;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelFour;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelFive;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelSix;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelSeven;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelEight;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelNine;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelTen;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelEleven;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelTwelve;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelThirteen;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelFourteen;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabelFifteen;
    /**
     * Boxed Booleans, so each variable can be null before its setter runs. Code that unboxes them
     * needs a null case; ViewDataBinding.safeUnbox turns null into false.
     */
    protected java.lang.Boolean mConsentGiven;
    protected java.lang.Boolean mEmailOptIn;
    protected java.lang.Boolean mSmsOptIn;
    protected java.lang.Boolean mPushOptIn;
    /**
     * Several variables, for example mMarketingOptIn and mAnalyticsEnabled, have no view of a
     * matching name in this class.
     */
    protected java.lang.Boolean mMarketingOptIn;
    protected java.lang.Boolean mBiometricEnabled;
    protected java.lang.Boolean mNotificationsEnabled;
    protected java.lang.Boolean mLocationEnabled;
    protected java.lang.Boolean mAnalyticsEnabled;

    /**
     * Forty arguments in all: three for the base class, then thirty-seven views, all positional.
     * Many share a type, with five ConstraintLayouts, four CardViews, five Switches and eighteen
     * TextViews. A subclass call with two such neighbours swapped compiles but wires the wrong
     * view.
     */
    protected FragmentSettingsBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount
        , @androidx.annotation.NonNull android.widget.TextView tvSectionTitle
        , @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clProfile
        , @androidx.annotation.NonNull android.widget.Button btnSave
        , @androidx.annotation.NonNull android.widget.Switch swEmail
        , @androidx.annotation.NonNull android.widget.Switch swSms
        , @androidx.annotation.NonNull android.widget.Switch swPush
        , @androidx.annotation.NonNull android.widget.Switch swBiometric
        , @androidx.annotation.NonNull android.widget.Switch swLocation
        , @androidx.annotation.NonNull android.widget.TextView tvPrivacyNote
        , @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clEmail
        , @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clSms
        , @androidx.annotation.NonNull androidx.cardview.widget.CardView cvConsent
        , @androidx.annotation.NonNull androidx.cardview.widget.CardView cvNotifications
        , @androidx.annotation.NonNull androidx.cardview.widget.CardView cvPrivacy
        , @androidx.annotation.NonNull androidx.cardview.widget.CardView cvAccount
        , @androidx.annotation.NonNull android.view.View divider
        , @androidx.annotation.NonNull android.widget.LinearLayout llActions
        , @androidx.annotation.NonNull android.widget.TextView tvFooter
        , @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clTop
        , @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clBottom
        , @androidx.annotation.NonNull android.widget.ProgressBar pbLoading
        , @androidx.annotation.NonNull androidx.core.widget.NestedScrollView svContent
        , @androidx.annotation.NonNull android.widget.TextView tvLabelOne
        , @androidx.annotation.NonNull android.widget.TextView tvLabelTwo
        , @androidx.annotation.NonNull android.widget.TextView tvLabelThree
        , @androidx.annotation.NonNull android.widget.TextView tvLabelFour
        , @androidx.annotation.NonNull android.widget.TextView tvLabelFive
        , @androidx.annotation.NonNull android.widget.TextView tvLabelSix
        , @androidx.annotation.NonNull android.widget.TextView tvLabelSeven
        , @androidx.annotation.NonNull android.widget.TextView tvLabelEight
        , @androidx.annotation.NonNull android.widget.TextView tvLabelNine
        , @androidx.annotation.NonNull android.widget.TextView tvLabelTen
        , @androidx.annotation.NonNull android.widget.TextView tvLabelEleven
        , @androidx.annotation.NonNull android.widget.TextView tvLabelTwelve
        , @androidx.annotation.NonNull android.widget.TextView tvLabelThirteen
        , @androidx.annotation.NonNull android.widget.TextView tvLabelFourteen
        , @androidx.annotation.NonNull android.widget.TextView tvLabelFifteen
        ) {
        // root and localFieldCount go to the base class, which does the rebind bookkeeping. The
        // nine Boolean fields are not touched here and keep their null start value.
        super(bindingComponent, root, localFieldCount);
        this.tvSectionTitle = tvSectionTitle;
        this.clProfile = clProfile;
        this.btnSave = btnSave;
        this.swEmail = swEmail;
        this.swSms = swSms;
        this.swPush = swPush;
        this.swBiometric = swBiometric;
        this.swLocation = swLocation;
        this.tvPrivacyNote = tvPrivacyNote;
        this.clEmail = clEmail;
        this.clSms = clSms;
        this.cvConsent = cvConsent;
        this.cvNotifications = cvNotifications;
        this.cvPrivacy = cvPrivacy;
        this.cvAccount = cvAccount;
        this.divider = divider;
        this.llActions = llActions;
        this.tvFooter = tvFooter;
        this.clTop = clTop;
        this.clBottom = clBottom;
        this.pbLoading = pbLoading;
        this.svContent = svContent;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelTwo = tvLabelTwo;
        this.tvLabelThree = tvLabelThree;
        this.tvLabelFour = tvLabelFour;
        this.tvLabelFive = tvLabelFive;
        this.tvLabelSix = tvLabelSix;
        this.tvLabelSeven = tvLabelSeven;
        this.tvLabelEight = tvLabelEight;
        this.tvLabelNine = tvLabelNine;
        this.tvLabelTen = tvLabelTen;
        this.tvLabelEleven = tvLabelEleven;
        this.tvLabelTwelve = tvLabelTwelve;
        this.tvLabelThirteen = tvLabelThirteen;
        this.tvLabelFourteen = tvLabelFourteen;
        this.tvLabelFifteen = tvLabelFifteen;
    }
    /**
     * Each setter accepts null. The abstract declarations fix only the signatures, so what a
     * rebind does with null, or with the same value set twice, is decided by the implementing
     * class.
     */
    public abstract void setConsentGiven(@androidx.annotation.Nullable java.lang.Boolean ConsentGiven);
    public abstract void setEmailOptIn(@androidx.annotation.Nullable java.lang.Boolean EmailOptIn);
    public abstract void setSmsOptIn(@androidx.annotation.Nullable java.lang.Boolean SmsOptIn);
    public abstract void setPushOptIn(@androidx.annotation.Nullable java.lang.Boolean PushOptIn);
    public abstract void setMarketingOptIn(@androidx.annotation.Nullable java.lang.Boolean MarketingOptIn);
    public abstract void setBiometricEnabled(@androidx.annotation.Nullable java.lang.Boolean BiometricEnabled);
    public abstract void setNotificationsEnabled(@androidx.annotation.Nullable java.lang.Boolean NotificationsEnabled);
    public abstract void setLocationEnabled(@androidx.annotation.Nullable java.lang.Boolean LocationEnabled);
    public abstract void setAnalyticsEnabled(@androidx.annotation.Nullable java.lang.Boolean AnalyticsEnabled);
}
