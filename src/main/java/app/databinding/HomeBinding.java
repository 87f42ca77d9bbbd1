/*
 * Binds the home screen layout. The public constructor collects 48 views, seven of them included
 * sub-layouts, into one array, and the private constructor hands them to ProfileScreenBaseBinding
 * by slot. Each of the five Boolean setters stores a value, sets one dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, turns each dirty flag
 * into a visibility or accessibility value, and lets the included bindings bind. invalidateAll
 * sets bit 0x1000, which every mask in executeBindings tests, so a full refresh rebinds every
 * view.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.profile.widget.MigrationMessageView;

import uk.co.patient.rennevo.R;

public class HomeBinding extends ProfileScreenBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // The views at index 1, 2, 8 and 9 hold include tags. Each setIncludes names the included
    // layouts, the slots their bindings occupy (17, 11 to 14, 15 and 16) and their layout
    // resources. As a result, mapBindings stores a child binding in those slots instead of a plain
    // view.
    includes = new ViewDataBinding.IncludedLayouts(48);
    includes.setIncludes(1, 
            new String[] {"view_newsletter_banner"},
            new int[] {17},
            new int[] {R.layout.view_newsletter_banner});
        includes.setIncludes(2, 
            new String[] {"nhs_linkgp_persistent_msg_card", "alternate_login_message", "card_pa_support_message", "card_practice_message"},
            new int[] {11, 12, 13, 14},
            new int[] {R.layout.nhs_linkgp_persistent_msg_card,R.layout.alternate_login_message,R.layout.card_pa_support_message,R.layout.card_practice_message});
        includes.setIncludes(8, 
            new String[] {"home_section_no_value"},
            new int[] {15},
            new int[] {R.layout.home_section_no_value});
        includes.setIncludes(9, 
            new String[] {"view_set_medication_reminders"},
            new int[] {16},
            new int[] {R.layout.view_set_medication_reminders});
    // Views found by id go into slots 18 to 47. Together with the root at 0, the tagged views and
    // the include slots, they fill the 48-slot array. One id comes from the com.dorsalin.sdk R
    // class, not the app's own.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.section_join_video_appointment, 18);
    viewsWithIds.put(R.id.nestedScrollView, 19);
    viewsWithIds.put(R.id.section_promo_banner, 20);
    viewsWithIds.put(R.id.view_osu_user_message, 21);
    viewsWithIds.put(R.id.section_triage, 22);
    viewsWithIds.put(R.id.biometric_section, 23);
    viewsWithIds.put(R.id.setUpBiometricCta, 24);
    viewsWithIds.put(R.id.section_appointment, 25);
    viewsWithIds.put(R.id.section_prescription, 26);
    viewsWithIds.put(R.id.home_section_no_prescription_data_state, 27);
    viewsWithIds.put(R.id.home_section_medication_reminders, 28);
    viewsWithIds.put(R.id.category_service_load_progress, 29);
    viewsWithIds.put(R.id.category_section_title, 30);
    viewsWithIds.put(R.id.category_section_subTitle, 31);
    viewsWithIds.put(R.id.pb_category_services, 32);
    viewsWithIds.put(R.id.category_services_error, 33);
    viewsWithIds.put(R.id.category_service_container, 34);
    viewsWithIds.put(R.id.section_vaccination_load_progress, 35);
    viewsWithIds.put(com.dorsalin.sdk.R.id.title, 36);
    viewsWithIds.put(R.id.medicationCard, 37);
    viewsWithIds.put(R.id.pb_vaccination, 38);
    viewsWithIds.put(R.id.tv_vaccination_error, 39);
    viewsWithIds.put(R.id.section_vaccinations, 40);
    viewsWithIds.put(R.id.section_nominated_pharmacy, 41);
    viewsWithIds.put(R.id.section_messages, 42);
    viewsWithIds.put(R.id.section_available_services, 43);
    viewsWithIds.put(R.id.btn_available_services, 44);
    viewsWithIds.put(R.id.section_hub_topics, 45);
    viewsWithIds.put(R.id.section_patient_support, 46);
    viewsWithIds.put(R.id.btn_visit_support_centre, 47);
  }

  // views
  @NonNull
  private final LinearLayout sectionLayout;

  @NonNull
  private final LinearLayout promoLayout;

  @NonNull
  private final CardView primaryCard;

  @NonNull
  private final CardView secondaryCard;

  /**
   * Bits 0x1 to 0x40 mark changes reported by the seven included bindings, 0x80 to 0x800 mark the
   * five setters, and 0x1000 marks a full invalidation. The initial -1 keeps every bit set until
   * the constructor's invalidateAll narrows the value to 0x1000.
   */
  private long dirtyFlags = -1L;

  public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, includes, viewsWithIds));
  }

  /**
   * Only field id 0 is handled: it sets bit 0x1 and returns true. Any other id returns false, so
   * no rebind is requested for it. The six handlers below follow the same pattern with their own
   * bits.
   */
  private boolean onNewsletterBannerChanged(ImageCardBinding2 NewsletterBanner, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  private boolean onNhsLinkChanged(IconCardBinding2 NhsLink, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x8L;
            }
        return true;
      }
    }
    return false;
  }

  private boolean onAlternateLoginChanged(CardBinding3 AlternateLogin, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x4L;
            }
        return true;
      }
    }
    return false;
  }

  private boolean onSupportMessageChanged(ReminderToggleBinding SupportMessage, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x10L;
            }
        return true;
      }
    }
    return false;
  }

  private boolean onPracticeMessageChanged(ButtonImageTextBinding PracticeMessage, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        return true;
      }
    }
    return false;
  }

  private boolean onMedicationReminderChanged(MerriWeatherTextBinding MedicationReminder,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x20L;
            }
        return true;
      }
    }
    return false;
  }

  private boolean onHomeNoValueChanged(InfoCardBinding HomeNoValue, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x40L;
            }
        return true;
      }
    }
    return false;
  }

  /**
   * The seven cases match the count of 7 passed to the super constructor. Each case casts object
   * to the type its handler expects, so a slot holding another binding type would throw
   * ClassCastException. Unknown ids return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onNewsletterBannerChanged((ImageCardBinding2) object, fieldId);
      case 1 :
        return onPracticeMessageChanged((ButtonImageTextBinding) object, fieldId);
      case 2 :
        return onAlternateLoginChanged((CardBinding3) object, fieldId);
      case 3 :
        return onNhsLinkChanged((IconCardBinding2) object, fieldId);
      case 4 :
        return onSupportMessageChanged((ReminderToggleBinding) object, fieldId);
      case 5 :
        return onMedicationReminderChanged((MerriWeatherTextBinding) object, fieldId);
      case 6 :
        return onHomeNoValueChanged((InfoCardBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Stores the value, then marks bit 0x100 under the lock that executeBindings also takes,
   * notifies listeners of property id 63 and schedules a rebind. Views change only when
   * executeBindings runs. Example: passing true sets 0x100, and the next pass makes
   * migrationMessageOne VISIBLE.
   */
  @Override
  public void setShowLoading(@Nullable Boolean showLoading) {
    this.loadingFlag = showLoading;
        synchronized(this) {
        dirtyFlags |= 0x100L;
    }
        notifyPropertyChanged(63);
        super.requestRebind();
  }

  /**
   * The value goes into migrationFlag and bit 0x800. executeBindings turns these into the
   * visibility of headerContent's root view.
   */
  @Override
  public void setShowError(@Nullable Boolean showError) {
    this.migrationFlag = showError;
        synchronized(this) {
        dirtyFlags |= 0x800L;
    }
        notifyPropertyChanged(104);
        super.requestRebind();
  }

  /**
   * Bit 0x400 drives migrationMessageSix: true makes it VISIBLE, while false or null makes it
   * GONE.
   */
  @Override
  public void setErrorFlag(@Nullable Boolean errorFlag) {
    this.errorFlag = errorFlag;
        synchronized(this) {
        dirtyFlags |= 0x400L;
    }
        notifyPropertyChanged(111);
        super.requestRebind();
  }

  /**
   * The value is stored in emptyFlag under bit 0x80. It decides whether cardFrame is important for
   * accessibility, not whether it is visible.
   */
  @Override
  public void setShowContent(@Nullable Boolean showContent) {
    this.emptyFlag = showContent;
        synchronized(this) {
        dirtyFlags |= 0x80L;
    }
        notifyPropertyChanged(120);
        super.requestRebind();
  }

  /**
   * The value is stored in contentFlag under bit 0x200. It decides whether the banner binding's
   * root view is VISIBLE or GONE.
   */
  @Override
  public void setShowMigration(@Nullable Boolean showMigration) {
    this.contentFlag = showMigration;
        synchronized(this) {
        dirtyFlags |= 0x200L;
    }
        notifyPropertyChanged(135);
        super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the pending bits in one locked step. A setter that runs during this pass
    // sets a fresh bit and causes another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Each flag is read once into a local, so the whole pass uses one value even if a setter
    // replaces the field in the meantime.
    java.lang.Boolean emptyFlag = this.emptyFlag;
    java.lang.Boolean loadingFlag = this.loadingFlag;
    java.lang.Boolean contentFlag = this.contentFlag;
    java.lang.Boolean errorFlag = this.errorFlag;
    java.lang.Boolean migrationFlag = this.migrationFlag;
    int cardFrameImportantForAccessibility = 0;
    int showMigrationLoading = 0;
    int showContentViewVISIBLEViewGONE = 0;
    int showErrorViewVISIBLEViewGONE = 0;
    int showMigration = 0;

    // Each compute block runs when its setter bit or the full-refresh bit 0x1000 is set. After
    // setShowContent, 0x80 & 0x1080 is non-zero and the block runs. After only setShowLoading,
    // 0x100 & 0x1080 is zero and the block is skipped.
    if ((dirtyFlags & 0x1080L) != 0) {
        // safeUnbox turns a null flag into false, so an unset Boolean hides views or drops
        // accessibility instead of throwing NullPointerException.
        boolean emptyFlagValue = ViewDataBinding.safeUnbox(emptyFlag);
        if((dirtyFlags & 0x1080L) != 0) {
            if(emptyFlagValue) {
                    dirtyFlags |= 0x400000L;
            } else {
                    dirtyFlags |= 0x200000L;
            }
        }

        // true lets accessibility services reach cardFrame, and false tells them to skip it.
        cardFrameImportantForAccessibility = emptyFlagValue ? android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES : android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }
    if ((dirtyFlags & 0x1100L) != 0) {
        boolean loadingFlagValue = ViewDataBinding.safeUnbox(loadingFlag);
        if((dirtyFlags & 0x1100L) != 0) {
            if(loadingFlagValue) {
                    dirtyFlags |= 0x100000L;
            } else {
                    dirtyFlags |= 0x80000L;
            }
        }

        showMigrationLoading = ((loadingFlagValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x1200L) != 0) {
        boolean contentFlagValue = ViewDataBinding.safeUnbox(contentFlag);
        if((dirtyFlags & 0x1200L) != 0) {
            if(contentFlagValue) {
                    dirtyFlags |= 0x10000L;
            } else {
                    dirtyFlags |= 0x8000L;
            }
        }

        showContentViewVISIBLEViewGONE = ((contentFlagValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x1400L) != 0) {
        boolean errorFlagValue = ViewDataBinding.safeUnbox(errorFlag);
        if((dirtyFlags & 0x1400L) != 0) {
            if(errorFlagValue) {
                    dirtyFlags |= 0x4000L;
            } else {
                    dirtyFlags |= 0x2000L;
            }
        }

        showErrorViewVISIBLEViewGONE = ((errorFlagValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x1800L) != 0) {
        boolean migrationFlagValue = ViewDataBinding.safeUnbox(migrationFlag);
        if((dirtyFlags & 0x1800L) != 0) {
            if(migrationFlagValue) {
                    dirtyFlags |= 0x40000L;
            } else {
                    dirtyFlags |= 0x20000L;
            }
        }

        showMigration = ((migrationFlagValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // A view is touched only when its own mask was dirty, so visibilities that did not change are
    // not reapplied.
    if ((dirtyFlags & 0x1200L) != 0) {

        this.banner.getRoot().setVisibility(showContentViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1800L) != 0) {

        this.headerContent.getRoot().setVisibility(showMigration);
    }
    if ((dirtyFlags & 0x1080L) != 0) {

        // setImportantForAccessibility needs API 16. On older devices the value is computed but
        // not applied.
        if (getBuildSdkInt() >= Build.VERSION_CODES.JELLY_BEAN) {
            this.cardFrame.setImportantForAccessibility(cardFrameImportantForAccessibility);
        }
    }
    if ((dirtyFlags & 0x1100L) != 0) {

        this.migrationMessageOne.setVisibility(showMigrationLoading);
    }
    // Only invalidateAll sets 0x1000 on its own. The fixed titles, messages and hidden close
    // buttons are therefore applied on the first bind and after each full invalidation, not after
    // single setter calls.
    if ((dirtyFlags & 0x1000L) != 0) {

        MigrationMessageView.bindCloseButtonVisibility(this.migrationMessageOne, java.lang.Boolean.FALSE);
        com.rennevo.profile.widget.MigrationMessageView.bindMessage(this.migrationMessageOne, this.migrationMessageOne.getResources().getString(R.string.text_home_clinical_system_down_message));
        com.rennevo.profile.widget.MigrationMessageView.bindTitle(this.migrationMessageOne, this.migrationMessageOne.getResources().getString(R.string.text_home_clinical_system_down_message_title));
        MigrationMessageView.bindCloseButtonVisibility(this.migrationMessageTwo, java.lang.Boolean.FALSE);
        com.rennevo.profile.widget.MigrationMessageView.bindTitle(this.migrationMessageTwo, this.migrationMessageTwo.getResources().getString(R.string.text_home_clinical_system_down_message_title));
        com.rennevo.profile.widget.MigrationMessageView.bindTitle(this.migrationMessageThree, this.migrationMessageThree.getResources().getString(R.string.text_home_migration_email_title));
        com.rennevo.profile.widget.MigrationMessageView.bindMessage(this.migrationMessageFour, this.migrationMessageFour.getResources().getString(R.string.text_home_migration_phone_message));
        com.rennevo.profile.widget.MigrationMessageView.bindMigrationButtonText(this.migrationMessageFour, this.migrationMessageFour.getResources().getString(R.string.text_home_migration_phone_button));
        com.rennevo.profile.widget.MigrationMessageView.bindTitle(this.migrationMessageFour, this.migrationMessageFour.getResources().getString(R.string.text_home_migration_phone_title));
        com.rennevo.profile.widget.MigrationMessageView.bindCloseButtonVisibility(this.migrationMessageSix, java.lang.Boolean.FALSE);
        com.rennevo.profile.widget.MigrationMessageView.bindTitle(this.migrationMessageSix, this.migrationMessageSix.getResources().getString(R.string.text_home_clinical_system_down_message_title));
    }
    if ((dirtyFlags & 0x1400L) != 0) {

        this.migrationMessageSix.setVisibility(showErrorViewVISIBLEViewGONE);
    }
    // The included bindings run their own pending bindings after this layout has set their root
    // visibility, and they run even while hidden.
    executeBindingsOn(headerContent);
    executeBindingsOn(banner);
    executeBindingsOn(menuBar);
    executeBindingsOn(recordsList);
    executeBindingsOn(emptyState);
    executeBindingsOn(toolbarModel);
    executeBindingsOn(bannerView);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Reports pending work if this binding or any of its seven included bindings has unbound
   * changes. It checks its own bits first, under the lock.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerContent.hasPendingBindings()) {
      return true;
    }
    if (banner.hasPendingBindings()) {
      return true;
    }
    if (menuBar.hasPendingBindings()) {
      return true;
    }
    if (recordsList.hasPendingBindings()) {
      return true;
    }
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    if (toolbarModel.hasPendingBindings()) {
      return true;
    }
    if (bannerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Assigning 0x1000 instead of OR-ing it in loses no pending change, because every mask in
   * executeBindings includes 0x1000. Each included binding is invalidated too, and then a single
   * rebind is requested.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags=0x1000;
        }
    headerContent.invalidateAll();
    banner.invalidateAll();
    menuBar.invalidateAll();
    recordsList.invalidateAll();
    emptyState.invalidateAll();
    toolbarModel.invalidateAll();
    bannerView.invalidateAll();
    requestRebind();
  }

  private HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The 7 matches the seven onFieldChange cases. Each cast picks the slot that the includes and
    // the id map filled, in the order of ProfileScreenBaseBinding's constructor.
    super(bindingComponent, root, 7
        , (ImageCardBinding2) bindings[12]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.Button) bindings[44]
        , (android.widget.Button) bindings[47]
        , (androidx.cardview.widget.CardView) bindings[31]
        , (android.widget.TextView) bindings[30]
        , (android.widget.FrameLayout) bindings[34]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.TextView) bindings[33]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[27]
        , (IconCardBinding2) bindings[11]
        , (CardBinding3) bindings[13]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[37]
        , (ReminderToggleBinding) bindings[16]
        , (androidx.core.widget.NestedScrollView) bindings[19]
        , (android.widget.ProgressBar) bindings[32]
        , (android.widget.ProgressBar) bindings[38]
        , (android.widget.FrameLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[43]
        , (ButtonImageTextBinding) bindings[15]
        , (android.widget.FrameLayout) bindings[45]
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.FrameLayout) bindings[42]
        , (android.widget.FrameLayout) bindings[41]
        , (androidx.cardview.widget.CardView) bindings[46]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[26]
        , (android.widget.FrameLayout) bindings[20]
        , (android.widget.FrameLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[35]
        , (android.widget.FrameLayout) bindings[40]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[39]
        , (com.rennevo.profile.widget.MigrationMessageView) bindings[5]
        , (com.rennevo.profile.widget.MigrationMessageView) bindings[7]
        , (com.rennevo.profile.widget.MigrationMessageView) bindings[3]
        , (com.rennevo.profile.widget.MigrationMessageView) bindings[4]
        , (MerriWeatherTextBinding) bindings[17]
        , (com.rennevo.profile.widget.MigrationMessageView) bindings[21]
        , (com.rennevo.profile.widget.MigrationMessageView) bindings[6]
        , (InfoCardBinding) bindings[14]
        );
    // Links each included binding to this one, so the child's rebind requests go through this
    // binding.
    setContainedBinding(this.banner);
    setContainedBinding(this.headerContent);
    setContainedBinding(this.menuBar);
    // Clears the tags that marked these views for mapBindings.
    this.infoLayout.setTag(null);
    // The root and the views in slots 2, 8 and 9 are kept only in this class, not in the base
    // binding.
    this.sectionLayout = (android.widget.LinearLayout) bindings[0];
    this.sectionLayout.setTag(null);
    this.promoLayout = (android.widget.LinearLayout) bindings[2];
    this.promoLayout.setTag(null);
    this.primaryCard = (androidx.cardview.widget.CardView) bindings[8];
    this.primaryCard.setTag(null);
    this.secondaryCard = (androidx.cardview.widget.CardView) bindings[9];
    this.secondaryCard.setTag(null);
    setContainedBinding(toolbarModel);
    setContainedBinding(emptyState);
    this.cardFrame.setTag(null);
    this.migrationMessageOne.setTag(null);
    this.migrationMessageTwo.setTag(null);
    this.migrationMessageThree.setTag(null);
    this.migrationMessageFour.setTag(null);
    setContainedBinding(bannerView);
    this.migrationMessageSix.setTag(null);
    setContainedBinding(recordsList);
    // setRootTag records this binding on the root view. invalidateAll then marks everything for
    // the first bind.
    this.setRootTag(root);
    invalidateAll();
  }
}
