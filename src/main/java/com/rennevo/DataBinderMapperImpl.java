/*
 * Resolves layouts to data-binding objects for the androidx data binding library. A static
 * SparseIntArray turns each of 335 R.layout values into a dense internal id from 1 to 335.
 * getDataBinder reads that id, requires a tag on the view, and sends the id to one of seven switch
 * methods by its block of 50; each case compares the tag string and either constructs the matching
 * binding class or throws. Tags under a qualifier folder such as layout-large or layout-sw390dp
 * select a different class for the same layout, and getLayoutId goes the other way, from tag
 * string to R.layout value, through a lazily built HashMap.
 */
package com.rennevo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ProxyUserDetailBinding;
import app.databinding.AppointmentFlowBinding2;
import app.databinding.LoginBinding;
import app.databinding.PrescriptionStepBinding;
import app.databinding.ServiceSearchBinding;
import app.databinding.ProxyUserBinding;
import app.databinding.SignInActivityBinding;
import app.databinding.EndSessionBinding;
import app.databinding.ProviderInfoBinding;
import app.databinding.UserSessionBinding;
import app.databinding.AlternateCredentialBindingImpl;
import app.databinding.DatePickerDialogBinding;
import app.databinding.NumberPickerDialogBinding;
import app.databinding.ReminderBindingImpl;
import app.databinding.ReminderBinding;
import app.databinding.TimePickerSheetBinding;
import app.databinding.NumberPickerDialogBinding2;
import app.databinding.FrequencySelectionBinding;
import app.databinding.AppointmentCardBinding3;
import app.databinding.PrescriptionSummaryBindingImpl;
import app.databinding.NotificationBinding;
import app.databinding.TextCardBinding;
import app.databinding.SupportMessageBinding;
import app.databinding.PracticeMessageBinding;
import app.databinding.ReferralCancelBinding;
import app.databinding.ServiceStatusBinding2;
import app.databinding.ServiceStatusBinding;
import app.databinding.LinkOrFormItemBinding;
import app.databinding.CardTextBinding;
import app.databinding.LinkYourGpBinding;
import app.databinding.StudyDescriptionBinding;
import app.databinding.ReminderDialogBinding;
import app.databinding.BottomSheetBindingImpl;
import app.databinding.OpeningTimesBinding;
import app.databinding.PharmacyDetailsBinding5;
import app.databinding.DeleteAccountBinding;
import app.databinding.NhsFlowDialogBinding;
import app.databinding.AccountDeletionBinding2;
import app.databinding.AccountDeletionBinding;
import app.databinding.AccountDetailsBindingImpl;
import app.databinding.AccountMigrationBinding;
import app.databinding.NhsNumberBottomSheetBinding;
import app.databinding.AddPaymentCardBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.BookingSheetBinding;
import app.databinding.AgreementBindingImpl;
import app.databinding.CallbackNumberBinding;
import app.databinding.AppointmentBookBindingImpl;
import app.databinding.AppointmentConfirmationBinding;
import app.databinding.CancelAppointmentBinding;
import app.databinding.AppointmentDetailBinding3;
import app.databinding.AppointmentFiltersBinding;
import app.databinding.ArticleBinding;
import app.databinding.ArticleBinding2;
import app.databinding.FrameBinding;
import app.databinding.VaccinationsBinding;
import app.databinding.OptionsBindingImpl;
import app.databinding.SharedRecordBinding;
import app.databinding.FingerprintResultBinding;
import app.databinding.BookingConfirmBinding;
import app.databinding.DescriptionToggleListBindingImpl;
import app.databinding.ProviderDetailBinding;
import app.databinding.ProviderBookingSheetBinding;
import app.databinding.TimeSlotsEmptyBinding;
import app.databinding.ProviderSearchBinding;
import app.databinding.CategoryMenuBinding;
import app.databinding.RegistrationCompleteBinding;
import app.databinding.ChangeGpDialogBinding;
import app.databinding.ChangeGpDialogBinding2;
import app.databinding.GpDialogBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.ErrorStateBinding2;
import app.databinding.StudyDetailBinding;
import app.databinding.ConsentBinding;
import app.databinding.ResearchDetailBinding;
import app.databinding.AppointmentLandingBindingImpl;
import app.databinding.SponsorAboutBinding;
import app.databinding.EnterCommentBinding;
import app.databinding.NotificationSettingsBinding2;
import app.databinding.RequestPrescriptionsBinding;
import app.databinding.ConsultationDetailsBinding;
import app.databinding.ContactDetailsBinding2;
import app.databinding.BottomSheetContentBinding;
import app.databinding.ToggleListProgressBinding;
import app.databinding.NhsNumberDialogBinding;
import app.databinding.CancelRequestBinding;
import app.databinding.MigrationSuccessBinding;
import app.databinding.EditAccountBinding;
import app.databinding.ContactDetailsEditBinding2;
import app.databinding.SmsCodeVerificationBinding;
import app.databinding.EmergencyContactsBinding;
import app.databinding.FingerprintPromptBinding;
import app.databinding.TitleDescriptionBinding;
import app.databinding.FlowDialogBinding;
import app.databinding.WebQuestionnaireBinding;
import app.databinding.UserIdEntryBinding;
import app.databinding.GpServicesBinding;
import app.databinding.WelteTorBinding;
import app.databinding.CategoryListBinding;
import app.databinding.HomeBinding;
import app.databinding.HubInfoBindingImpl;
import app.databinding.AppUpdateBanner;
import app.databinding.InitStateBindingImpl;
import app.databinding.InstructionBinding;
import app.databinding.ChangeGpNhsLoginBinding;
import app.databinding.PersonalDetailsBinding;
import app.databinding.RegistrationDetailsBinding;
import app.databinding.SignUpFormBinding;
import app.databinding.RegistrationDetailsBinding2;
import app.databinding.LocationSearchBinding2;
import app.databinding.MedicalProblemsBinding;
import app.databinding.MedicalRecordsBinding;
import app.databinding.MedicalRecordsBinding2;
import app.databinding.MedicalRecordsBindingImpl;
import app.databinding.ModalContentBinding;
import app.databinding.ReminderBindingImpl2;
import app.databinding.MedicationsBinding2;
import app.databinding.InfoCardBinding2;
import app.databinding.MedicationDetailsBinding;
import app.databinding.MedicationListBinding;
import app.databinding.ReminderSetupBinding;
import app.databinding.MedicationReminderBinding;
import app.databinding.MessageDetailsBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.MessageComposeBinding;
import app.databinding.MessagesBinding;
import app.databinding.ProfileSettingsBindingImpl;
import app.databinding.RegistrationLetterInfoBinding;
import app.databinding.MoreListBindingImpl;
import app.databinding.LinkGpOptionsBinding;
import app.databinding.NominatedPharmacyBinding4;
import app.databinding.PharmacyAnchorBinding;
import app.databinding.RegistrationCompleteBinding2;
import app.databinding.FeatureListBinding;
import app.databinding.NhsNoGpLinkedBinding;
import app.databinding.NominatedPharmacyBinding3;
import app.databinding.SelectBranchBinding2;
import app.databinding.ConsentDialogBinding;
import app.databinding.NotificationsBinding;
import app.databinding.OnBoardingBindingImpl;
import app.databinding.OnBoardTileBinding;
import app.databinding.PostCodeSearchBindingImpl;
import app.databinding.FeedListBinding;
import app.databinding.ReadMenuFeedsBinding;
import app.databinding.FeedsTopicBinding;
import app.databinding.TopicFeedsBinding;
import app.databinding.AppointmentSummaryBinding;
import app.databinding.ServiceListBinding;
import app.databinding.ClosableMarkdownBinding;
import app.databinding.SimpleContainerBinding;
import app.databinding.CareServicesBinding;
import app.databinding.ProxyUserSearchBinding;
import app.databinding.PaymentListBinding;
import app.databinding.PaymentListBinding2;
import app.databinding.PharmacyListBinding;
import app.databinding.PharmacyAgreementBinding;
import app.databinding.NominatePharmacyBinding;
import app.databinding.MedicationOrderDialogBinding;
import app.databinding.PrescriptionsBinding;
import app.databinding.MedicationsBinding;
import app.databinding.PrescriptionsBinding2;
import app.databinding.NominatedPharmacyBinding;
import app.databinding.PromoCardBinding2;
import app.databinding.BannerTabsBinding;
import app.databinding.FragmentRegistrationCompleteBinding;
import app.databinding.RegistrationLetterBinding;
import app.databinding.RegistrationDetailsBinding3;
import app.databinding.ProfileEditBinding;
import app.databinding.MedicationReminderBinding3;
import app.databinding.MedicationManagerBinding;
import app.databinding.AccountsBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ConsentRevokeBinding;
import app.databinding.ClinicianSelectBinding;
import app.databinding.SelectBranchBinding;
import app.databinding.MedicationSelectBinding;
import app.databinding.MapBottomSheetBinding;
import app.databinding.PostcodeSearchBinding;
import app.databinding.ServicesBinding;
import app.databinding.TabbedAppBarBinding;
import app.databinding.SetupPromptBinding;
import app.databinding.ShareDetailsBinding;
import app.databinding.WelteTorHistoryBinding;
import app.databinding.SignOutBinding;
import app.databinding.PharmacyDetailsBinding;
import app.databinding.PharmacyDetailsBinding2;
import app.databinding.PharmacySearchBinding;
import app.databinding.PharmacyDetailsBinding4;
import app.databinding.PharmacyDetailsBinding3;
import app.databinding.PharmacyServicesBinding;
import app.databinding.TestResultsBinding;
import app.databinding.AlertContentBinding;
import app.databinding.SuccessBinding;
import app.databinding.TriageFormStartBinding;
import app.databinding.TriageUnavailableBinding;
import app.databinding.ResourceListBinding;
import app.databinding.TriageSummaryBinding;
import app.databinding.TopicSearchBinding;
import app.databinding.TurnOffDialogBinding;
import app.databinding.ContactDetailsBinding3;
import app.databinding.ContactDetailsEditBinding;
import app.databinding.LogoDescriptionBinding;
import app.databinding.NhsNumberDialogBinding2;
import app.databinding.ChangeGpBindingImpl;
import app.databinding.GpChangeBinding;
import app.databinding.ProxyUserAlertBinding;
import app.databinding.VaccinationCardBinding;
import app.databinding.TrendingMessageBinding;
import app.databinding.VerifyPhoneBinding;
import app.databinding.VideoCallsBinding;
import app.databinding.FragmentVideoAppointmentErrorBinding;
import app.databinding.RejoinBinding;
import app.databinding.VideoCallBinding;
import app.databinding.WaitingRoomBinding;
import app.databinding.WebViewPopupBinding;
import app.databinding.VisibilityBinding;
import app.databinding.AppointmentCardBinding2;
import app.databinding.HomeMessagesBinding;
import app.databinding.NoValueBinding;
import app.databinding.PrescriptionCardBinding;
import app.databinding.TopicsBinding;
import app.databinding.TopicsBinding2;
import app.databinding.TriageSearchBinding;
import app.databinding.HomeSectionVideoAppointmentBinding;
import app.databinding.ViewDetailsBinding;
import app.databinding.MessageTextBinding2;
import app.databinding.AppointmentTypeBinding2;
import app.databinding.ConfirmationBinding;
import app.databinding.RadioButtonItemBinding;
import app.databinding.AppointmentRequestBinding;
import app.databinding.MedicationItemBinding2;
import app.databinding.ArchivedPeriodBindingImpl;
import app.databinding.SeeMoreBinding;
import app.databinding.TrendingTopicBinding;
import app.databinding.DetailItemBinding;
import app.databinding.DeliveryMethodBinding;
import app.databinding.ItemCareProviderTimeSlotBinding;
import app.databinding.AllStudiesMessageBinding;
import app.databinding.ClinicianFilterBinding;
import app.databinding.AppointmentSummaryBinding2;
import app.databinding.DetailsHeaderBinding;
import app.databinding.DayItemBinding;
import app.databinding.DocumentItemBinding;
import app.databinding.DrugReminderCardBindingImpl;
import app.databinding.PaymentSourceBinding;
import app.databinding.TextEmailBinding;
import app.databinding.PromoCardsBinding;
import app.databinding.CardSectionBinding;
import app.databinding.PaymentCardBinding6;
import app.databinding.DetailTextBinding;
import app.databinding.ItemDescriptionBinding;
import app.databinding.CategoryBinding;
import app.databinding.HomeTriageErrorBindingImpl;
import app.databinding.TwoLineTextBinding;
import app.databinding.TriageHomeBinding;
import app.databinding.ReadMoreBinding;
import app.databinding.MedicalRecordsItemBindingImpl;
import app.databinding.ArticleItemBindingImpl;
import app.databinding.LocationItemBindingImpl;
import app.databinding.ProviderAddressBinding;
import app.databinding.MedicalRecordBinding;
import app.databinding.TestResultItemBinding;
import app.databinding.AbnormalResultBinding;
import app.databinding.CheckableSectionBinding;
import app.databinding.BelvelixBinding;
import app.databinding.MedicationItemBinding;
import app.databinding.FeedbackBinding;
import app.databinding.MedicationDetailsBinding2;
import app.databinding.MessageTextBinding;
import app.databinding.StatusBindingImpl;
import app.databinding.MedicationItemBindingImpl;
import app.databinding.MedicationTypeBindingImpl;
import app.databinding.MedicationBulletBinding;
import app.databinding.DrugItemBinding2;
import app.databinding.MessageItemBinding;
import app.databinding.ResultCardBinding;
import app.databinding.ListItemBinding;
import app.databinding.ArrowListItemBinding;
import app.databinding.ReplyIconBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.TextBindingImpl;
import app.databinding.DeleteMessageBinding;
import app.databinding.LabelBindingImpl;
import app.databinding.PaymentCardItemBindingImpl;
import app.databinding.ItemDetailBindingImpl;
import app.databinding.MedicationOrderBinding;
import app.databinding.CareProviderBinding;
import app.databinding.ArticleCardBinding;
import app.databinding.MenuItemBinding;
import app.databinding.AppointmentItemBinding;
import app.databinding.TimeBinding;
import app.databinding.MessageBubbleBinding;
import app.databinding.DrugStatusBinding;
import app.databinding.ReminderItemBindingImpl;
import app.databinding.CategoryNameBinding;
import app.databinding.LocationDetailsBinding3;
import app.databinding.AppointmentTypeItemBindingImpl;
import app.databinding.ServiceItemBinding2Impl;
import app.databinding.PharmacyDescriptionBinding;
import app.databinding.ServiceSearchItemBinding;
import app.databinding.MedicalRecordsBinding3;
import app.databinding.MedicalRecordOptionBinding;
import app.databinding.RecordTextBinding;
import app.databinding.AppointmentTypeBinding;
import app.databinding.PharmacyItemBinding;
import app.databinding.ViewAllServiceBinding;
import app.databinding.SubHubBindingImpl;
import app.databinding.TimeSlotGroupBinding;
import app.databinding.StatusTextBinding;
import app.databinding.RadioItemBindingImpl;
import app.databinding.TextBindingImpl2;
import app.databinding.ToggleSwitchBinding;
import app.databinding.ContactDetailsBinding;
import app.databinding.VaccineSectionBinding;
import app.databinding.VaccineEmptyStateBinding;
import app.databinding.ReminderStatusBinding;
import app.databinding.CardSummaryBinding;
import app.databinding.NhsLinkBannerBindingImpl;
import app.databinding.RelatedResourcesBindingImpl;
import app.databinding.AppointmentModeBinding3;
import app.databinding.AppointmentModeButtonsBinding;
import app.databinding.RenriZaSearchBinding;
import app.databinding.ViewCustomDialogBinding;
import app.databinding.DateBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.TextInputBinding2;
import app.databinding.ErrorStateBinding;
import app.databinding.PersonalDetailsBinding2;
import app.databinding.SearchBarBinding3;
import app.databinding.LorbeRixBindingImpl;
import app.databinding.MigrationBinding;
import app.databinding.NavigationBinding;
import app.databinding.EmailSignupBinding;
import app.databinding.JoinNowBinding;
import app.databinding.PharmacyDetailsBinding6;
import app.databinding.ViewOrderProgressBinding;
import app.databinding.PrescriptionBinding;
import app.databinding.LocationDetailsBinding2;
import app.databinding.LocationDetailsBinding;
import app.databinding.FlowProgressBinding;
import app.databinding.AppointmentScheduleBindingImpl;
import app.databinding.MedicationRemindersBinding;
import app.databinding.RecordViewsBinding;
import app.databinding.ScheduleBindingImpl;
import app.databinding.CheckBoxStatusBindingImpl;
import app.databinding.ToastMessageBinding;
import app.databinding.ToggleListBinding2;
import app.databinding.WidgetOnboardingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.patient.rennevo.R;

/**
 * All state is static and built in class initialisers, so every instance shares the same tables
 * and construction does no work. The LAYOUT_ constants are this class's own dense ids, kept apart
 * from the R.layout values. Because they run contiguously from 1 upward, getDataBinder can pick a
 * switch method with a single integer division.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Ids start at 1 because SparseIntArray.get answers 0 for a key it does not hold, and
   * getDataBinder reads 0 as an unknown layout. An id of 0 here would make this layout
   * indistinguishable from a miss. Worked: (1 - 1) / 50 = 0, so id 1 is served by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENTDETAIL = 1;

  /**
   * Each constant is exactly one more than the previous one. Inserting a layout mid-list therefore
   * means renumbering every later constant, which can push later layouts across a 50-id block
   * edge; each case that crosses an edge must then move into the method its new block maps to, or
   * it becomes unreachable.
   */
  private static final int LAYOUT_ACTIVITYPROGRESSFLOW = 2;

  private static final int LAYOUT_ACTIVITYRELOGIN = 3;

  private static final int LAYOUT_ACTIVITYREQUESTPRESCRIPTION = 4;

  private static final int LAYOUT_ACTIVITYSEARCH = 5;

  private static final int LAYOUT_ACTIVITYSMARTPHARMACYSERVICES = 6;

  /**
   * Id 7 → (7 - 1) / 50 = 0. Its value only matters inside this class: it is stored as a value in
   * INTERNAL_LAYOUT_ID_LOOKUP and used as a case label, and no method here returns it to a caller.
   */
  private static final int LAYOUT_ACTIVITYSSO = 7;

  private static final int LAYOUT_ACTIVITYSSOENDSESSION = 8;

  private static final int LAYOUT_ACTIVITYSTARTUP = 9;

  private static final int LAYOUT_ACTIVITYUSERSESSION = 10;

  /**
   * Id 11 → block 0. Its case builds an Impl-suffixed class, but the mapper treats every binding
   * class the same way, needing only that each one is a ViewDataBinding with a
   * (DataBindingComponent, View) constructor.
   */
  private static final int LAYOUT_ALTERNATELOGINMESSAGE = 11;

  private static final int LAYOUT_BOTTOMSHEETMEDSREMINDERDATEPICKER = 12;

  private static final int LAYOUT_BOTTOMSHEETMEDSREMINDERDAYSSPINNER = 13;

  private static final int LAYOUT_BOTTOMSHEETMEDSREMINDERDETAILS = 14;

  private static final int LAYOUT_BOTTOMSHEETMEDSREMINDERNOTIFICATION = 15;

  private static final int LAYOUT_BOTTOMSHEETMEDSREMINDERTIMEPICKER = 16;

  private static final int LAYOUT_BOTTOMSHEETMEDSREMINDERTIMESSPINNER = 17;

  private static final int LAYOUT_BOTTOMSHEETMEDSSELECTFREQUENCY = 18;

  /**
   * Id 19 → block 0. The number carries no meaning beyond position: getDataBinder uses it only in
   * (id - 1) / 50 to choose a method, and that method uses it only as a case label.
   */
  private static final int LAYOUT_CARDAPPOINTMENT = 19;

  private static final int LAYOUT_CARDDRUGDETAILS = 20;

  private static final int LAYOUT_CARDMEDICALRECORDSMESSAGE = 21;

  private static final int LAYOUT_CARDMEDICATIONREPEATDISPENSINGMESSAGE = 22;

  private static final int LAYOUT_CARDPASUPPORTMESSAGE = 23;

  private static final int LAYOUT_CARDPRACTICEMESSAGE = 24;

  private static final int LAYOUT_CARDREFERRALAPPTCANCELLATION = 25;

  /**
   * Id 26 → block 0. This layout accepts two tags, one from the plain layout folder and one from
   * layout-large, and each builds a different binding class, while LayoutTagLookup maps both tags
   * back to the one R.layout.card_service_available value.
   */
  private static final int LAYOUT_CARDSERVICEAVAILABLE = 26;

  private static final int LAYOUT_CARDTRIAGERESOURCE = 27;

  private static final int LAYOUT_CARDTRIAGETOPIC = 28;

  private static final int LAYOUT_CHANGEGPNHSLOGINMSGCARD = 29;

  private static final int LAYOUT_DIALOGCLINICALRESEARCHSTUDIES = 30;

  private static final int LAYOUT_DIALOGDELETEREMINDER = 31;

  private static final int LAYOUT_DIALOGMEDSREMINDERDELETEDMEDICATION = 32;

  private static final int LAYOUT_DIALOGSCHEDULE = 33;

  private static final int LAYOUT_DIALOGSMARTTONONSMARTNOMINATION = 34;

  /**
   * Id 35 → (35 - 1) / 50 = 0. The four account-deletion layouts hold consecutive ids 35 to 38, so
   * all of them resolve inside internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTDELETIONCONFIRMPWD = 35;

  private static final int LAYOUT_FRAGMENTACCOUNTDELETIONNHSMSG = 36;

  private static final int LAYOUT_FRAGMENTACCOUNTDELETIONPROMPT = 37;

  private static final int LAYOUT_FRAGMENTACCOUNTDELETIONSUCCESS = 38;

  private static final int LAYOUT_FRAGMENTACCOUNTDETAILS = 39;

  private static final int LAYOUT_FRAGMENTACCOUNTMIGRATION = 40;

  private static final int LAYOUT_FRAGMENTACTIVATESMARTPHARMACY = 41;

  private static final int LAYOUT_FRAGMENTADDPAYMENT = 42;

  private static final int LAYOUT_FRAGMENTADVANCEFEATURES = 43;

  private static final int LAYOUT_FRAGMENTAFFILIATESCAREPROVIDERDETAIL = 44;

  private static final int LAYOUT_FRAGMENTAGREEMENT = 45;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTBOOKCALLBACK = 46;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTBOOKCONFIRM = 47;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTBOOKDONE = 48;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTCANCEL = 49;

  /**
   * Id 50 is the last id of block 0. With integer division, (50 - 1) / 50 = 0, so its case belongs
   * in internalGetViewDataBinding0 even though 50 is a multiple of 50. Subtracting 1 is what keeps
   * 50 in this block and moves 51 onward to the next.
   */
  private static final int LAYOUT_FRAGMENTAPPOINTMENTDETAILS = 50;

  /**
   * Id 51 opens block 1: (51 - 1) / 50 = 1, so this id and every id up to 100 are handled by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTAPPOINTMENTFILTER = 51;

  /**
   * Id 52 → block 1. Its case accepts two tags, the plain folder and layout-large, and builds
   * ArticleBinding or ArticleBinding2 depending on which one is present.
   */
  private static final int LAYOUT_FRAGMENTARTICLE = 52;

  private static final int LAYOUT_FRAGMENTBASEARTICLE = 53;

  private static final int LAYOUT_FRAGMENTBASEFILTERABLELIST = 54;

  private static final int LAYOUT_FRAGMENTBASEOPTIONS = 55;

  private static final int LAYOUT_FRAGMENTBASESHAREDMEDICALRECORDS = 56;

  private static final int LAYOUT_FRAGMENTBIOMETRICLOGINCONFIRMATIONDIALOG = 57;

  private static final int LAYOUT_FRAGMENTBOOKINGSUMMARY = 58;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETTOGGLELIST = 59;

  /**
   * Id 60 → (60 - 1) / 50 = 1. Besides the plain tag, its case accepts a layout-sw390dp tag, and
   * the two build different binding classes.
   */
  private static final int LAYOUT_FRAGMENTCAREPROVIDERDETAIL = 60;

  private static final int LAYOUT_FRAGMENTCAREPROVIDERTIMEGROUP = 61;

  private static final int LAYOUT_FRAGMENTCAREPROVIDERSLIST = 62;

  private static final int LAYOUT_FRAGMENTCATEGORYSERVICESECTION = 63;

  /**
   * Id 64 → block 1. Its case accepts both a plain tag and a layout-large tag.
   */
  private static final int LAYOUT_FRAGMENTCHANGEGPCOMPLETE = 64;

  /**
   * Id 65 → block 1. Like id 64 it has a layout-large variant; in its case the large tag is tested
   * first, which makes no difference because the two strings can never both match.
   */
  private static final int LAYOUT_FRAGMENTCHANGEGPDIALOG = 65;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 66;

  private static final int LAYOUT_FRAGMENTCLIENTSETTINGSRETRY = 67;

  private static final int LAYOUT_FRAGMENTCLINICALINFORMATION = 68;

  private static final int LAYOUT_FRAGMENTCLINICALPERMISSON = 69;

  private static final int LAYOUT_FRAGMENTCLINICALRESEARCHDETAILSCONTAINER = 70;

  private static final int LAYOUT_FRAGMENTCLINICALRESEARCHTRAILS = 71;

  private static final int LAYOUT_FRAGMENTCLINICALSPONSOR = 72;

  private static final int LAYOUT_FRAGMENTCOMMENTSTEP = 73;

  private static final int LAYOUT_FRAGMENTCOMMUNICATIONPREFERENCE = 74;

  /**
   * Id 75 → (75 - 1) / 50 = 1. Only this constant ties the value to its layout, so renaming the
   * constant means changing just the put in the static block and the case label in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTCONFIRMPRESCRIPTIONREQUEST = 75;

  private static final int LAYOUT_FRAGMENTCONSULTATIONDETAIL = 76;

  private static final int LAYOUT_FRAGMENTCONTACTDETAILS = 77;

  private static final int LAYOUT_FRAGMENTCONTENTPREFERENCEDIALOG = 78;

  private static final int LAYOUT_FRAGMENTCONTENTPREFERENCES = 79;

  private static final int LAYOUT_FRAGMENTCUSTOMBOTTOMSHEETDIALOG = 80;

  private static final int LAYOUT_FRAGMENTDELETEPRESCRIPTIONREQUEST = 81;

  private static final int LAYOUT_FRAGMENTDONEACCOUNTMIGRATION = 82;

  private static final int LAYOUT_FRAGMENTEDITACCOUNT = 83;

  private static final int LAYOUT_FRAGMENTEDITCONTACTDETAILS = 84;

  private static final int LAYOUT_FRAGMENTEMAILRECOVERED = 85;

  private static final int LAYOUT_FRAGMENTEMERGENCYCONTACT = 86;

  /**
   * Id 87 → block 1. The two biometric layouts sit at adjacent ids 87 and 88 and share a switch
   * method. An insertion earlier in the list could shift them across the 100/101 edge, which
   * changes where their cases must live but not what the cases do.
   */
  private static final int LAYOUT_FRAGMENTENABLEBIOMETRIC = 87;

  private static final int LAYOUT_FRAGMENTENABLEBIOMETRICSUCCESS = 88;

  private static final int LAYOUT_FRAGMENTFLUJABEVALUATION = 89;

  private static final int LAYOUT_FRAGMENTFLUJABQUESTIONNAIRE = 90;

  private static final int LAYOUT_FRAGMENTGENERATEUSERID = 91;

  private static final int LAYOUT_FRAGMENTGPAPPOINTMENTSTABFRAGMENT = 92;

  private static final int LAYOUT_FRAGMENTGPSHAREDRECORDSHISTORY = 93;

  private static final int LAYOUT_FRAGMENTHEALTHRECORDCATEGORIES = 94;

  private static final int LAYOUT_FRAGMENTHOME = 95;

  private static final int LAYOUT_FRAGMENTHUBINFO = 96;

  private static final int LAYOUT_FRAGMENTINAPPUPDATE = 97;

  private static final int LAYOUT_FRAGMENTINIT = 98;

  private static final int LAYOUT_FRAGMENTINSTRUCTION = 99;

  /**
   * Id 100 closes block 1: (100 - 1) / 50 = 1, so its case is the last one in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTLINKAGEACCOUNTDETAILS = 100;

  /**
   * Id 101 opens block 2: (101 - 1) / 50 = 2, which routes it to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTLINKAGEPERSONALDETAILS = 101;

  private static final int LAYOUT_FRAGMENTLINKAGEREGISTRATIONDETAILS = 102;

  private static final int LAYOUT_FRAGMENTLINKEDREGISTRATIONCREATEACCOUNT = 103;

  private static final int LAYOUT_FRAGMENTLINKEDREGISTRATIONPERSONALDETAILS = 104;

  private static final int LAYOUT_FRAGMENTLOCATIONSEARCH = 105;

  private static final int LAYOUT_FRAGMENTMEDICALPROBLEMS = 106;

  private static final int LAYOUT_FRAGMENTMEDICALRECORDS = 107;

  private static final int LAYOUT_FRAGMENTMEDICALRECORDSTABS = 108;

  private static final int LAYOUT_FRAGMENTMEDICALSECTIONS = 109;

  private static final int LAYOUT_FRAGMENTMEDICATIONMANAGERDIALOGBOTTOMSHEET = 110;

  private static final int LAYOUT_FRAGMENTMEDICATIONREMINDERSDASHBOARD = 111;

  /**
   * Id 112 → (112 - 1) / 50 = 2 after the remainder 11 is dropped, so it is handled in
   * internalGetViewDataBinding2 together with ids 101 to 150.
   */
  private static final int LAYOUT_FRAGMENTMEDICATIONS = 112;

  private static final int LAYOUT_FRAGMENTMEDSMANAGERANDREMINDERDIALOGBOTTOMSHEET = 113;

  private static final int LAYOUT_FRAGMENTMEDSREMINDERMEDICATIONDETAILS = 114;

  private static final int LAYOUT_FRAGMENTMEDSREMINDERSELECTMEDICATION = 115;

  private static final int LAYOUT_FRAGMENTMEDSREMINDERSETUP = 116;

  private static final int LAYOUT_FRAGMENTMEDSREMINDERSUMMARY = 117;

  private static final int LAYOUT_FRAGMENTMESSAGEDETAILS = 118;

  private static final int LAYOUT_FRAGMENTMESSAGEPOPUP = 119;

  private static final int LAYOUT_FRAGMENTMESSAGESEND = 120;

  private static final int LAYOUT_FRAGMENTMESSAGESLIST = 121;

  private static final int LAYOUT_FRAGMENTMOREFEATUREOPTIONS = 122;

  private static final int LAYOUT_FRAGMENTMOREINFODIALOG = 123;

  private static final int LAYOUT_FRAGMENTMORESECTION = 124;

  private static final int LAYOUT_FRAGMENTNEWLINKTOGPWITHNHSLOGIN = 125;

  private static final int LAYOUT_FRAGMENTNEWREQUESTNOMINATEDPHARMACY = 126;

  private static final int LAYOUT_FRAGMENTNHSCAREPROVIDERDETAIL = 127;

  private static final int LAYOUT_FRAGMENTNHSGPLINKEDSUCCESSPROMPT = 128;

  private static final int LAYOUT_FRAGMENTNHSLINKAGECOMPLETE = 129;

  private static final int LAYOUT_FRAGMENTNHSLOGINPROMPT = 130;

  private static final int LAYOUT_FRAGMENTNOMINATEDPHARMACYSECTION = 131;

  private static final int LAYOUT_FRAGMENTNONENGLANDLETTER = 132;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDIALOGBOTTOMSHEET = 133;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSLIST = 134;

  private static final int LAYOUT_FRAGMENTONBOARDINGEXPERIENCE = 135;

  private static final int LAYOUT_FRAGMENTONBOARDINGITEM = 136;

  private static final int LAYOUT_FRAGMENTONLINECAREPROVIDERLIST = 137;

  /**
   * Id 138 → block 2. Its case accepts a layout-large tag, tested before the plain one, and each
   * tag builds its own class.
   */
  private static final int LAYOUT_FRAGMENTPAREAD = 138;

  /**
   * Id 139 → block 2. It also accepts layout-large, but here the plain tag is tested first; the
   * order cannot change the outcome because the strings differ.
   */
  private static final int LAYOUT_FRAGMENTPAREADCATEGORYVIEW = 139;

  private static final int LAYOUT_FRAGMENTPATIENTCAREBOOKINGDONE = 140;

  private static final int LAYOUT_FRAGMENTPATIENTCARECATEGORYSERVICE = 141;

  private static final int LAYOUT_FRAGMENTPATIENTCAREELIGIBILITYCRITERIA = 142;

  private static final int LAYOUT_FRAGMENTPATIENTCARESERVICENOSEARCHRESULT = 143;

  private static final int LAYOUT_FRAGMENTPATIENTCARESERVICES = 144;

  private static final int LAYOUT_FRAGMENTPATIENTS = 145;

  private static final int LAYOUT_FRAGMENTPAYMENTLIST = 146;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 147;

  private static final int LAYOUT_FRAGMENTPHARMACY = 148;

  private static final int LAYOUT_FRAGMENTPHARMACYAGREEMENT = 149;

  /**
   * Id 150 closes block 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTPHARMACYDETAILSBOTTOMSHEET = 150;

  /**
   * Id 151 opens block 3: (151 - 1) / 50 = 3, which routes it to internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FRAGMENTPRESCRIPTIONREQUESTDETAILS = 151;

  private static final int LAYOUT_FRAGMENTPRESCRIPTIONSCONTAINER = 152;

  private static final int LAYOUT_FRAGMENTPRESCRIPTIONSMEDICATIONS = 153;

  private static final int LAYOUT_FRAGMENTPRESCRIPTIONSREQUEST = 154;

  private static final int LAYOUT_FRAGMENTPROFILENOMINATEDPHARMACY = 155;

  private static final int LAYOUT_FRAGMENTPROMOCARDITEM = 156;

  private static final int LAYOUT_FRAGMENTPROMOSECTION = 157;

  private static final int LAYOUT_FRAGMENTREGISTRATIONCOMPLETE = 158;

  private static final int LAYOUT_FRAGMENTREGISTRATIONLETTERQUESTION = 159;

  private static final int LAYOUT_FRAGMENTREGISTRATIONPERSONALDETAILS = 160;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSUBSCRIBEFOREMAIL = 161;

  private static final int LAYOUT_FRAGMENTREMINDERDIALOGBOTTOMSHEET = 162;

  private static final int LAYOUT_FRAGMENTRESEARCHMANAGERDIALOGBOTTOMSHEET = 163;

  private static final int LAYOUT_FRAGMENTRESTRICTEDUSER = 164;

  private static final int LAYOUT_FRAGMENTREVOKENHSCONSENTDIALOG = 165;

  private static final int LAYOUT_FRAGMENTREVOKETRIALDIALOG = 166;

  /**
   * Id 167 → (167 - 1) / 50 = 3, remainder 16 dropped.
   */
  private static final int LAYOUT_FRAGMENTSELECTAPPOINTMENTTIME = 167;

  private static final int LAYOUT_FRAGMENTSELECTBRANCHES = 168;

  private static final int LAYOUT_FRAGMENTSELECTPRESCRIPTION = 169;

  private static final int LAYOUT_FRAGMENTSERVICECAREPROVIDER = 170;

  private static final int LAYOUT_FRAGMENTSERVICECATALOGUESEARCH = 171;

  private static final int LAYOUT_FRAGMENTSERVICES = 172;

  private static final int LAYOUT_FRAGMENTSERVICESPAGE = 173;

  private static final int LAYOUT_FRAGMENTSETUPMEMWORDPROMPT = 174;

  private static final int LAYOUT_FRAGMENTSHARECLINICALCONSENTDIALOG = 175;

  private static final int LAYOUT_FRAGMENTSHAREDRECORDSHISTORY = 176;

  private static final int LAYOUT_FRAGMENTSIGNOUTDIALOG = 177;

  /**
   * Id 178 → block 3. Its case accepts a plain tag and a layout-large tag, giving
   * PharmacyDetailsBinding or PharmacyDetailsBinding2.
   */
  private static final int LAYOUT_FRAGMENTSMARTPHARMACYDETAILS = 178;

  private static final int LAYOUT_FRAGMENTSMARTPHARMACYSEARCH = 179;

  /**
   * Id 180 → block 3. It also has a layout-large variant, and in its case the large tag is tested
   * first.
   */
  private static final int LAYOUT_FRAGMENTSMARTPHARMACYSECONDARYDETAILS = 180;

  private static final int LAYOUT_FRAGMENTSMARTPHARMACYSERVICES = 181;

  private static final int LAYOUT_FRAGMENTTESTRESULTDETAILS = 182;

  private static final int LAYOUT_FRAGMENTTRIAGEALERT = 183;

  private static final int LAYOUT_FRAGMENTTRIAGEFORMSENT = 184;

  private static final int LAYOUT_FRAGMENTTRIAGEFORMSTART = 185;

  private static final int LAYOUT_FRAGMENTTRIAGEFORMSTARTUNAVAILABLE = 186;

  private static final int LAYOUT_FRAGMENTTRIAGERESOURCES = 187;

  private static final int LAYOUT_FRAGMENTTRIAGESUMMARY = 188;

  private static final int LAYOUT_FRAGMENTTRIAGETOPICS = 189;

  private static final int LAYOUT_FRAGMENTTURNOFFCONSENTDIALOG = 190;

  private static final int LAYOUT_FRAGMENTUNTETHEREDCONTACTDETAILS = 191;

  private static final int LAYOUT_FRAGMENTUNTETHEREDEDITCONTACTDETAILS = 192;

  private static final int LAYOUT_FRAGMENTUPDATEREQUIRED = 193;

  private static final int LAYOUT_FRAGMENTUSENHSDIALOGBOTTOMSHEET = 194;

  /**
   * Id 195 → block 3. Its case accepts a plain tag and a layout-large tag, and each builds its own
   * class.
   */
  private static final int LAYOUT_FRAGMENTUSERPRACTICE = 195;

  private static final int LAYOUT_FRAGMENTUSERSTATUS = 196;

  private static final int LAYOUT_FRAGMENTVACCINATIONDETAIL = 197;

  private static final int LAYOUT_FRAGMENTVERIFYEMAILWARNING = 198;

  private static final int LAYOUT_FRAGMENTVERIFYPHONE = 199;

  /**
   * Id 200 is the last id in block 3: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_FRAGMENTVIDEOAPPOINTMENTABOUTVIDEOCALL = 200;

  /**
   * Id 201 opens block 4: (201 - 1) / 50 = 4, which routes it to internalGetViewDataBinding4.
   */
  private static final int LAYOUT_FRAGMENTVIDEOAPPOINTMENTERROR = 201;

  private static final int LAYOUT_FRAGMENTVIDEOAPPOINTMENTREJOIN = 202;

  /**
   * Id 203 → block 4. The static block pairs this constant with
   * R.layout.fragment_video_appointment_mibevo_call, and its case checks the matching mibevo tag.
   * Only the value 203 links the two; the wording of the constant's name plays no part in either
   * lookup.
   */
  private static final int LAYOUT_FRAGMENTVIDEOAPPOINTMENTVIDYOCALL = 203;

  private static final int LAYOUT_FRAGMENTVIDEOAPPOINTMENTWAITINGROOM = 204;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 205;

  private static final int LAYOUT_GOOGLEPAYBUTTON = 206;

  private static final int LAYOUT_HOMESECTIONAPPOINTMENT = 207;

  private static final int LAYOUT_HOMESECTIONMESSAGES = 208;

  private static final int LAYOUT_HOMESECTIONNOVALUE = 209;

  private static final int LAYOUT_HOMESECTIONPRESCRIPTION = 210;

  private static final int LAYOUT_HOMESECTIONTRENDINGTOPICS = 211;

  private static final int LAYOUT_HOMESECTIONTRENDINGTOPICSITEM = 212;

  private static final int LAYOUT_HOMESECTIONTRIAGE = 213;

  private static final int LAYOUT_HOMESECTIONVIDEOAPPOINTMENT = 214;

  /**
   * Id 215 → block 4. The static block pairs it with R.layout.belvelix_section_vaccination, and
   * its case compares against the belvelix tag. As with id 203, only the number ties the constant
   * to that layout.
   */
  private static final int LAYOUT_IMMUNISATIONSECTIONVACCINATION = 215;

  /**
   * Id 216 → block 4. The R.layout field and the tag for this layout both contain a double
   * underscore after item, and that spelling must match exactly in the case literal and in
   * LayoutTagLookup.
   */
  private static final int LAYOUT_ITEMASKNHSNUMBERINREPEATMEDS = 216;

  private static final int LAYOUT_ITEMAPPOINTMENTBOOKTYPE = 217;

  private static final int LAYOUT_ITEMAPPOINTMENTCALLBACKNUMBER = 218;

  private static final int LAYOUT_ITEMAPPOINTMENTFILTER = 219;

  private static final int LAYOUT_ITEMAPPOINTMENTHEADER = 220;

  private static final int LAYOUT_ITEMARCHIVEDMEDICATIONORDER = 221;

  private static final int LAYOUT_ITEMARCHIVEDPRESCRIPTIONDESCRIPTION = 222;

  private static final int LAYOUT_ITEMARTICLEMORE = 223;

  private static final int LAYOUT_ITEMARTICLES = 224;

  private static final int LAYOUT_ITEMBASEOPTION = 225;

  private static final int LAYOUT_ITEMCAREPROVIDER = 226;

  private static final int LAYOUT_ITEMCAREPROVIDERTIMESLOT = 227;

  private static final int LAYOUT_ITEMCLINICALOTHERSTUIDESDESCRIPTION = 228;

  private static final int LAYOUT_ITEMCLINICIANFILTER = 229;

  private static final int LAYOUT_ITEMCONSULTATION = 230;

  private static final int LAYOUT_ITEMCONSULTATIONDETAILS = 231;

  private static final int LAYOUT_ITEMDATE = 232;

  private static final int LAYOUT_ITEMDOCUMENT = 233;

  private static final int LAYOUT_ITEMDRUG = 234;

  private static final int LAYOUT_ITEMEDITABLEPAYMENTSOURCE = 235;

  private static final int LAYOUT_ITEMEMAIL = 236;

  /**
   * Id 237 → block 4. Its case tests a layout-large tag before the plain one and builds a
   * different class for each.
   */
  private static final int LAYOUT_ITEMFORYOUFEED = 237;

  private static final int LAYOUT_ITEMGOOGLEPAYSOURCE = 238;

  private static final int LAYOUT_ITEMGPSHAREDRECORD = 239;

  private static final int LAYOUT_ITEMHEALTHRECORD = 240;

  private static final int LAYOUT_ITEMHEALTHRECORDCATEGORY = 241;

  private static final int LAYOUT_ITEMHOMETRIAGEERROR = 242;

  private static final int LAYOUT_ITEMHOMETRIAGETOPIC = 243;

  private static final int LAYOUT_ITEMHOMETRIAGEVIEWALLTOPIC = 244;

  private static final int LAYOUT_ITEMHUBINFOARTICLE = 245;

  private static final int LAYOUT_ITEMINACTIVESHAREDRECORDHISTORY = 246;

  private static final int LAYOUT_ITEMLATESTHUBINFOARTICLE = 247;

  private static final int LAYOUT_ITEMLOCATION = 248;

  private static final int LAYOUT_ITEMLOCATIONVIEW = 249;

  /**
   * Id 250 closes block 4: (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_ITEMMEDICALRECORDOPTION = 250;

  /**
   * Id 251 opens block 5: (251 - 1) / 50 = 5, which routes it to internalGetViewDataBinding5.
   */
  private static final int LAYOUT_ITEMMEDICALRECORDSTESTRESULT = 251;

  private static final int LAYOUT_ITEMMEDICALRECORDSTESTRESULTHISTORY = 252;

  private static final int LAYOUT_ITEMMEDICALSECTION = 253;

  private static final int LAYOUT_ITEMMEDICALTOOLTIP = 254;

  private static final int LAYOUT_ITEMMEDICATION = 255;

  private static final int LAYOUT_ITEMMEDICATIONFEEDBACKLINK = 256;

  private static final int LAYOUT_ITEMMEDICATIONTOSELECT = 257;

  private static final int LAYOUT_ITEMMEDSREMINDERINREPEATMEDS = 258;

  private static final int LAYOUT_ITEMMEDSREMINDERMEDICATION = 259;

  private static final int LAYOUT_ITEMMEDSREMINDERMEDICATIONEMPTY = 260;

  private static final int LAYOUT_ITEMMEDSREMINDERMEDICATIONTITLE = 261;

  private static final int LAYOUT_ITEMMEDSREMINDERMODIFIEDMEDICATION = 262;

  private static final int LAYOUT_ITEMMEDSREMINDERNOTIFICATIONDRUG = 263;

  private static final int LAYOUT_ITEMMESSAGEBIGPREVIEW = 264;

  private static final int LAYOUT_ITEMMESSAGEHOME = 265;

  private static final int LAYOUT_ITEMMESSAGEPREVIEW = 266;

  /**
   * Id 267 → (267 - 1) / 50 = 5, remainder 16 dropped.
   */
  private static final int LAYOUT_ITEMMORE = 267;

  private static final int LAYOUT_ITEMMOREFEATUREOPTION = 268;

  private static final int LAYOUT_ITEMNEWPAYMENT = 269;

  private static final int LAYOUT_ITEMNONPAPPHARAMACYDESCRIPTION = 270;

  private static final int LAYOUT_ITEMNOTIFICATION = 271;

  private static final int LAYOUT_ITEMPATIENT = 272;

  private static final int LAYOUT_ITEMPAYMENTSOURCE = 273;

  private static final int LAYOUT_ITEMPHARMACY = 274;

  private static final int LAYOUT_ITEMPRESCRIPTIONORDER = 275;

  private static final int LAYOUT_ITEMPRODUCTAFFILIATEPROVIDER = 276;

  private static final int LAYOUT_ITEMPROMOSECTION = 277;

  private static final int LAYOUT_ITEMREADMENU = 278;

  private static final int LAYOUT_ITEMRECENTBOOKING = 279;

  private static final int LAYOUT_ITEMREMINDERTIME = 280;

  private static final int LAYOUT_ITEMREPLYBIGPREVIEW = 281;

  private static final int LAYOUT_ITEMREQUESTEDMEDICATIONDRUG = 282;

  private static final int LAYOUT_ITEMRESEARCHSTUDY = 283;

  private static final int LAYOUT_ITEMSEARCHCATEGORYMENU = 284;

  private static final int LAYOUT_ITEMSEARCHEDLOCATION = 285;

  private static final int LAYOUT_ITEMSELECTBRANCH = 286;

  /**
   * Id 287 → block 5. Its case builds ServiceItemBinding2Impl, one of the classes whose name ends
   * in Impl; it is returned as a plain ViewDataBinding like every other.
   */
  private static final int LAYOUT_ITEMSERVICE = 287;

  private static final int LAYOUT_ITEMSERVICEHEADER = 288;

  private static final int LAYOUT_ITEMSERVICESEARCHRESULT = 289;

  private static final int LAYOUT_ITEMSHAREDRECORDHISTORY = 290;

  private static final int LAYOUT_ITEMSHAREDRECORDOPTION = 291;

  private static final int LAYOUT_ITEMSHAREDRECORDVIEW = 292;

  private static final int LAYOUT_ITEMSKIPBRANCH = 293;

  private static final int LAYOUT_ITEMSMARTPHARMACY = 294;

  private static final int LAYOUT_ITEMSMARTPHARMACYVIEWALLSERVICE = 295;

  private static final int LAYOUT_ITEMSUBHUB = 296;

  private static final int LAYOUT_ITEMTIMEGROUP = 297;

  private static final int LAYOUT_ITEMTIMEHOLDER = 298;

  private static final int LAYOUT_ITEMTIMESLOT = 299;

  /**
   * Id 300 closes block 5: (300 - 1) / 50 = 5.
   */
  private static final int LAYOUT_ITEMTITLE = 300;

  /**
   * Id 301 opens the last block: (301 - 1) / 50 = 6. Block 6 holds only 301 to 335, so up to 15
   * more ids could be appended before id 351 would need an eighth method and a case 7 in
   * getDataBinder's switch.
   */
  private static final int LAYOUT_ITEMTOGGLELIST = 301;

  private static final int LAYOUT_ITEMTRIAGESUMMARY = 302;

  private static final int LAYOUT_ITEMVACCINE = 303;

  private static final int LAYOUT_ITEMVACCINEEMPTY = 304;

  private static final int LAYOUT_ITEMVIEWMEDICATIONREMINDER = 305;

  /**
   * Id 306 → (306 - 1) / 50 = 6.
   */
  private static final int LAYOUT_MASKEDPAYMENTCARDVIEW = 306;

  private static final int LAYOUT_NHSLINKGPPERSISTENTMSGCARD = 307;

  private static final int LAYOUT_TRIAGEITEMRELATEDRESOURCE = 308;

  /**
   * Id 309 → block 6. Besides the plain tag, its case accepts a layout-sw390dp tag.
   */
  private static final int LAYOUT_VIEWAPPOINTMENTMODE = 309;

  private static final int LAYOUT_VIEWCAREPROVIDERSERVICESEARCH = 310;

  private static final int LAYOUT_VIEWCUSTOMDIALOG = 311;

  private static final int LAYOUT_VIEWDATE = 312;

  private static final int LAYOUT_VIEWDELIVERYMETHOD = 313;

  private static final int LAYOUT_VIEWEDITTEXTVALIDATED = 314;

  private static final int LAYOUT_VIEWERRORSTATE = 315;

  private static final int LAYOUT_VIEWLINKAGELETTERREGISTRATIONPERSONALDETAILS = 316;

  /**
   * Id 317 → block 6. Its value, like all of them, is never compared against an R.layout value; it
   * is only a key into the seven switch methods.
   */
  private static final int LAYOUT_VIEWLOCATIONSEARCH = 317;

  private static final int LAYOUT_VIEWMEDICATIONREMINDERDESCRIPTION = 318;

  private static final int LAYOUT_VIEWMIGRATIONMESSAGE = 319;

  private static final int LAYOUT_VIEWNAVIGATIONPANEL = 320;

  private static final int LAYOUT_VIEWNEWSLETTERDIALOG = 321;

  private static final int LAYOUT_VIEWNEWSLETTERBANNER = 322;

  private static final int LAYOUT_VIEWNOMINATEDPHARMACY = 323;

  private static final int LAYOUT_VIEWORDERPROGRESS = 324;

  private static final int LAYOUT_VIEWPRESCRIPTIONREQUEST = 325;

  /**
   * Id 326 → block 6. Its case tests the layout-large tag before the plain one.
   */
  private static final int LAYOUT_VIEWPROFILELOCATION = 326;

  private static final int LAYOUT_VIEWPROGRESSFLOW = 327;

  private static final int LAYOUT_VIEWSCHEDULE = 328;

  private static final int LAYOUT_VIEWSETMEDICATIONREMINDERS = 329;

  private static final int LAYOUT_VIEWSHAREDRECORDHISTORYTOP = 330;

  private static final int LAYOUT_VIEWSMARTPHARMSCHEDULE = 331;

  private static final int LAYOUT_VIEWTESTRESULTABNORMALSTATUS = 332;

  private static final int LAYOUT_VIEWTOAST = 333;

  private static final int LAYOUT_VIEWTOGGLELIST = 334;

  /**
   * Id 335 is the highest id: (335 - 1) / 50 = 6, the last block getDataBinder's switch handles.
   * The same number is the initial capacity passed to INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_WIDGETBOTTOMSHEETDIALOG = 335;

  /**
   * Keys are R.layout values and values are the internal ids above. SparseIntArray keeps its keys
   * sorted and finds them by binary search, and its get returns 0 for an absent key, which is what
   * getDataBinder tests against. The capacity of 335 equals the number of put calls in the static
   * block, so filling the table does not grow its arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(335);

  static {
    // Runs once, at class initialisation, before any method can read the table. Each R.layout
    // value must be put exactly once: a second put with the same key would overwrite the earlier
    // id, and a layout left out here makes getDataBinder return null for it even if a case for it
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_detail, LAYOUT_ACTIVITYAPPOINTMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_progress_flow, LAYOUT_ACTIVITYPROGRESSFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relogin, LAYOUT_ACTIVITYRELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_prescription, LAYOUT_ACTIVITYREQUESTPRESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_pharmacy_services, LAYOUT_ACTIVITYSMARTPHARMACYSERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sso, LAYOUT_ACTIVITYSSO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sso_end_session, LAYOUT_ACTIVITYSSOENDSESSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_startup, LAYOUT_ACTIVITYSTARTUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_session, LAYOUT_ACTIVITYUSERSESSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alternate_login_message, LAYOUT_ALTERNATELOGINMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_meds_reminder_date_picker, LAYOUT_BOTTOMSHEETMEDSREMINDERDATEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_meds_reminder_days_spinner, LAYOUT_BOTTOMSHEETMEDSREMINDERDAYSSPINNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_meds_reminder_details, LAYOUT_BOTTOMSHEETMEDSREMINDERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_meds_reminder_notification, LAYOUT_BOTTOMSHEETMEDSREMINDERNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_meds_reminder_time_picker, LAYOUT_BOTTOMSHEETMEDSREMINDERTIMEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_meds_reminder_times_spinner, LAYOUT_BOTTOMSHEETMEDSREMINDERTIMESSPINNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_meds_select_frequency, LAYOUT_BOTTOMSHEETMEDSSELECTFREQUENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_appointment, LAYOUT_CARDAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_drug_details, LAYOUT_CARDDRUGDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_medical_records_message, LAYOUT_CARDMEDICALRECORDSMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_medication_repeat_dispensing_message, LAYOUT_CARDMEDICATIONREPEATDISPENSINGMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_pa_support_message, LAYOUT_CARDPASUPPORTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_practice_message, LAYOUT_CARDPRACTICEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_referral_appt_cancellation, LAYOUT_CARDREFERRALAPPTCANCELLATION);
        // card_service_available accepts two tags, but it needs only this one entry because both
        // folder copies share a single R.layout value; the choice between the two classes is made
        // later, from the tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_service_available, LAYOUT_CARDSERVICEAVAILABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_triage_resource, LAYOUT_CARDTRIAGERESOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_triage_topic, LAYOUT_CARDTRIAGETOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_gp_nhs_login_msg_card, LAYOUT_CHANGEGPNHSLOGINMSGCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clinical_research_studies, LAYOUT_DIALOGCLINICALRESEARCHSTUDIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_reminder, LAYOUT_DIALOGDELETEREMINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_meds_reminder_deleted_medication, LAYOUT_DIALOGMEDSREMINDERDELETEDMEDICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_schedule, LAYOUT_DIALOGSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smart_to_nonsmart_nomination, LAYOUT_DIALOGSMARTTONONSMARTNOMINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_deletion_confirm_pwd, LAYOUT_FRAGMENTACCOUNTDELETIONCONFIRMPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_deletion_nhs_msg, LAYOUT_FRAGMENTACCOUNTDELETIONNHSMSG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_deletion_prompt, LAYOUT_FRAGMENTACCOUNTDELETIONPROMPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_deletion_success, LAYOUT_FRAGMENTACCOUNTDELETIONSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_details, LAYOUT_FRAGMENTACCOUNTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_migration, LAYOUT_FRAGMENTACCOUNTMIGRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_smart_pharmacy, LAYOUT_FRAGMENTACTIVATESMARTPHARMACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_payment, LAYOUT_FRAGMENTADDPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advance_features, LAYOUT_FRAGMENTADVANCEFEATURES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_affiliates_care_provider_detail, LAYOUT_FRAGMENTAFFILIATESCAREPROVIDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement, LAYOUT_FRAGMENTAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_book_callback, LAYOUT_FRAGMENTAPPOINTMENTBOOKCALLBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_book_confirm, LAYOUT_FRAGMENTAPPOINTMENTBOOKCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_book_done, LAYOUT_FRAGMENTAPPOINTMENTBOOKDONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_cancel, LAYOUT_FRAGMENTAPPOINTMENTCANCEL);
        // Last entry of block 0, id 50. The order of entries does not affect lookup, since
        // SparseIntArray sorts its keys itself; the order here simply follows the constants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_details, LAYOUT_FRAGMENTAPPOINTMENTDETAILS);
        // First entry of block 1, id 51.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_filter, LAYOUT_FRAGMENTAPPOINTMENTFILTER);
        // One entry covers both the plain and the layout-large fragment_article; the tag alone
        // decides between ArticleBinding and ArticleBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_article, LAYOUT_FRAGMENTBASEARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_filterable_list, LAYOUT_FRAGMENTBASEFILTERABLELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_options, LAYOUT_FRAGMENTBASEOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_shared_medical_records, LAYOUT_FRAGMENTBASESHAREDMEDICALRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_biometric_login_confirmation_dialog, LAYOUT_FRAGMENTBIOMETRICLOGINCONFIRMATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_summary, LAYOUT_FRAGMENTBOOKINGSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_toggle_list, LAYOUT_FRAGMENTBOTTOMSHEETTOGGLELIST);
        // Again one entry serves two tags; the sw390dp variant of fragment_care_provider_detail is
        // told apart only inside internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_care_provider_detail, LAYOUT_FRAGMENTCAREPROVIDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_care_provider_time_group, LAYOUT_FRAGMENTCAREPROVIDERTIMEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_care_providers_list, LAYOUT_FRAGMENTCAREPROVIDERSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_service_section, LAYOUT_FRAGMENTCATEGORYSERVICESECTION);
        // fragment_change_gp_complete has plain and layout-large copies, both reaching id 64
        // through this single entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_gp_complete, LAYOUT_FRAGMENTCHANGEGPCOMPLETE);
        // fragment_change_gp_dialog likewise maps to one id, 65, for its plain and layout-large
        // tags.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_gp_dialog, LAYOUT_FRAGMENTCHANGEGPDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_client_settings_retry, LAYOUT_FRAGMENTCLIENTSETTINGSRETRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clinical_information, LAYOUT_FRAGMENTCLINICALINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clinical_permisson, LAYOUT_FRAGMENTCLINICALPERMISSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clinical_research_details_container, LAYOUT_FRAGMENTCLINICALRESEARCHDETAILSCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clinical_research_trails, LAYOUT_FRAGMENTCLINICALRESEARCHTRAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clinical_sponsor, LAYOUT_FRAGMENTCLINICALSPONSOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_step, LAYOUT_FRAGMENTCOMMENTSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communication_preference, LAYOUT_FRAGMENTCOMMUNICATIONPREFERENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_prescription_request, LAYOUT_FRAGMENTCONFIRMPRESCRIPTIONREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consultation_detail, LAYOUT_FRAGMENTCONSULTATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_details, LAYOUT_FRAGMENTCONTACTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_preference_dialog, LAYOUT_FRAGMENTCONTENTPREFERENCEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_preferences, LAYOUT_FRAGMENTCONTENTPREFERENCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_bottom_sheet_dialog, LAYOUT_FRAGMENTCUSTOMBOTTOMSHEETDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_prescription_request, LAYOUT_FRAGMENTDELETEPRESCRIPTIONREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_done_account_migration, LAYOUT_FRAGMENTDONEACCOUNTMIGRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_account, LAYOUT_FRAGMENTEDITACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_contact_details, LAYOUT_FRAGMENTEDITCONTACTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_recovered, LAYOUT_FRAGMENTEMAILRECOVERED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emergency_contact, LAYOUT_FRAGMENTEMERGENCYCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enable_biometric, LAYOUT_FRAGMENTENABLEBIOMETRIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enable_biometric_success, LAYOUT_FRAGMENTENABLEBIOMETRICSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flujab_evaluation, LAYOUT_FRAGMENTFLUJABEVALUATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flujab_questionnaire, LAYOUT_FRAGMENTFLUJABQUESTIONNAIRE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generate_user_id, LAYOUT_FRAGMENTGENERATEUSERID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gp_appointments_tab_fragment, LAYOUT_FRAGMENTGPAPPOINTMENTSTABFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gp_shared_records_history, LAYOUT_FRAGMENTGPSHAREDRECORDSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_record_categories, LAYOUT_FRAGMENTHEALTHRECORDCATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub_info, LAYOUT_FRAGMENTHUBINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_update, LAYOUT_FRAGMENTINAPPUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_init, LAYOUT_FRAGMENTINIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instruction, LAYOUT_FRAGMENTINSTRUCTION);
        // Id 100, last entry of block 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_linkage_account_details, LAYOUT_FRAGMENTLINKAGEACCOUNTDETAILS);
        // Id 101, first entry of block 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_linkage_personal_details, LAYOUT_FRAGMENTLINKAGEPERSONALDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_linkage_registration_details, LAYOUT_FRAGMENTLINKAGEREGISTRATIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_linked_registration_create_account, LAYOUT_FRAGMENTLINKEDREGISTRATIONCREATEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_linked_registration_personal_details, LAYOUT_FRAGMENTLINKEDREGISTRATIONPERSONALDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_search, LAYOUT_FRAGMENTLOCATIONSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_problems, LAYOUT_FRAGMENTMEDICALPROBLEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_records, LAYOUT_FRAGMENTMEDICALRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_records_tabs, LAYOUT_FRAGMENTMEDICALRECORDSTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_sections, LAYOUT_FRAGMENTMEDICALSECTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_manager_dialog_bottom_sheet, LAYOUT_FRAGMENTMEDICATIONMANAGERDIALOGBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_reminders_dashboard, LAYOUT_FRAGMENTMEDICATIONREMINDERSDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medications, LAYOUT_FRAGMENTMEDICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meds_manager_and_reminder_dialog_bottom_sheet, LAYOUT_FRAGMENTMEDSMANAGERANDREMINDERDIALOGBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meds_reminder_medication_details, LAYOUT_FRAGMENTMEDSREMINDERMEDICATIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meds_reminder_select_medication, LAYOUT_FRAGMENTMEDSREMINDERSELECTMEDICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meds_reminder_setup, LAYOUT_FRAGMENTMEDSREMINDERSETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meds_reminder_summary, LAYOUT_FRAGMENTMEDSREMINDERSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_details, LAYOUT_FRAGMENTMESSAGEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_popup, LAYOUT_FRAGMENTMESSAGEPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_send, LAYOUT_FRAGMENTMESSAGESEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages_list, LAYOUT_FRAGMENTMESSAGESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_feature_options, LAYOUT_FRAGMENTMOREFEATUREOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_info_dialog, LAYOUT_FRAGMENTMOREINFODIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_section, LAYOUT_FRAGMENTMORESECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_link_to_gp_with_nhs_login, LAYOUT_FRAGMENTNEWLINKTOGPWITHNHSLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_request_nominated_pharmacy, LAYOUT_FRAGMENTNEWREQUESTNOMINATEDPHARMACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nhs_care_provider_detail, LAYOUT_FRAGMENTNHSCAREPROVIDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nhs_gp_linked_success_prompt, LAYOUT_FRAGMENTNHSGPLINKEDSUCCESSPROMPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nhs_linkage_complete, LAYOUT_FRAGMENTNHSLINKAGECOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nhs_login_prompt, LAYOUT_FRAGMENTNHSLOGINPROMPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nominated_pharmacy_section, LAYOUT_FRAGMENTNOMINATEDPHARMACYSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_non_england_letter, LAYOUT_FRAGMENTNONENGLANDLETTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_dialog_bottom_sheet, LAYOUT_FRAGMENTNOTIFICATIONDIALOGBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications_list, LAYOUT_FRAGMENTNOTIFICATIONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_experience, LAYOUT_FRAGMENTONBOARDINGEXPERIENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_item, LAYOUT_FRAGMENTONBOARDINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_care_provider_list, LAYOUT_FRAGMENTONLINECAREPROVIDERLIST);
        // fragment_pa_read maps to id 138 for both its plain and its layout-large tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pa_read, LAYOUT_FRAGMENTPAREAD);
        // fragment_pa_read_category_view maps to id 139 for both of its folder variants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pa_read_category_view, LAYOUT_FRAGMENTPAREADCATEGORYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_care_booking_done, LAYOUT_FRAGMENTPATIENTCAREBOOKINGDONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_care_category_service, LAYOUT_FRAGMENTPATIENTCARECATEGORYSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_care_eligibility_criteria, LAYOUT_FRAGMENTPATIENTCAREELIGIBILITYCRITERIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_care_service_no_search_result, LAYOUT_FRAGMENTPATIENTCARESERVICENOSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_care_services, LAYOUT_FRAGMENTPATIENTCARESERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patients, LAYOUT_FRAGMENTPATIENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_list, LAYOUT_FRAGMENTPAYMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pharmacy, LAYOUT_FRAGMENTPHARMACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pharmacy_agreement, LAYOUT_FRAGMENTPHARMACYAGREEMENT);
        // Id 150, last entry of block 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pharmacy_details_bottom_sheet, LAYOUT_FRAGMENTPHARMACYDETAILSBOTTOMSHEET);
        // Id 151, first entry of block 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prescription_request_details, LAYOUT_FRAGMENTPRESCRIPTIONREQUESTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prescriptions_container, LAYOUT_FRAGMENTPRESCRIPTIONSCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prescriptions_medications, LAYOUT_FRAGMENTPRESCRIPTIONSMEDICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prescriptions_request, LAYOUT_FRAGMENTPRESCRIPTIONSREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_nominated_pharmacy, LAYOUT_FRAGMENTPROFILENOMINATEDPHARMACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_card_item, LAYOUT_FRAGMENTPROMOCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_section, LAYOUT_FRAGMENTPROMOSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_complete, LAYOUT_FRAGMENTREGISTRATIONCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_letter_question, LAYOUT_FRAGMENTREGISTRATIONLETTERQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_personal_details, LAYOUT_FRAGMENTREGISTRATIONPERSONALDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_subscribe_for_email, LAYOUT_FRAGMENTREGISTRATIONSUBSCRIBEFOREMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminder_dialog_bottom_sheet, LAYOUT_FRAGMENTREMINDERDIALOGBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_research_manager_dialog_bottom_sheet, LAYOUT_FRAGMENTRESEARCHMANAGERDIALOGBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restricted_user, LAYOUT_FRAGMENTRESTRICTEDUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_revoke_nhs_consent_dialog, LAYOUT_FRAGMENTREVOKENHSCONSENTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_revoke_trial_dialog, LAYOUT_FRAGMENTREVOKETRIALDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_appointment_time, LAYOUT_FRAGMENTSELECTAPPOINTMENTTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_branches, LAYOUT_FRAGMENTSELECTBRANCHES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_prescription, LAYOUT_FRAGMENTSELECTPRESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_care_provider, LAYOUT_FRAGMENTSERVICECAREPROVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_catalogue_search, LAYOUT_FRAGMENTSERVICECATALOGUESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services, LAYOUT_FRAGMENTSERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services_page, LAYOUT_FRAGMENTSERVICESPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_mem_word_prompt, LAYOUT_FRAGMENTSETUPMEMWORDPROMPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_clinical_consent_dialog, LAYOUT_FRAGMENTSHARECLINICALCONSENTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shared_records_history, LAYOUT_FRAGMENTSHAREDRECORDSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signout_dialog, LAYOUT_FRAGMENTSIGNOUTDIALOG);
        // fragment_smart_pharmacy_details reaches id 178 for both its plain and its layout-large
        // tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_pharmacy_details, LAYOUT_FRAGMENTSMARTPHARMACYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_pharmacy_search, LAYOUT_FRAGMENTSMARTPHARMACYSEARCH);
        // fragment_smart_pharmacy_secondary_details reaches id 180 for both folder variants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_pharmacy_secondary_details, LAYOUT_FRAGMENTSMARTPHARMACYSECONDARYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_pharmacy_services, LAYOUT_FRAGMENTSMARTPHARMACYSERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_result_details, LAYOUT_FRAGMENTTESTRESULTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_triage_alert, LAYOUT_FRAGMENTTRIAGEALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_triage_form_sent, LAYOUT_FRAGMENTTRIAGEFORMSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_triage_form_start, LAYOUT_FRAGMENTTRIAGEFORMSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_triage_form_start_unavailable, LAYOUT_FRAGMENTTRIAGEFORMSTARTUNAVAILABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_triage_resources, LAYOUT_FRAGMENTTRIAGERESOURCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_triage_summary, LAYOUT_FRAGMENTTRIAGESUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_triage_topics, LAYOUT_FRAGMENTTRIAGETOPICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turn_off_consent_dialog, LAYOUT_FRAGMENTTURNOFFCONSENTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_untethered_contact_details, LAYOUT_FRAGMENTUNTETHEREDCONTACTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_untethered_edit_contact_details, LAYOUT_FRAGMENTUNTETHEREDEDITCONTACTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_required, LAYOUT_FRAGMENTUPDATEREQUIRED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_use_nhs_dialog_bottom_sheet, LAYOUT_FRAGMENTUSENHSDIALOGBOTTOMSHEET);
        // fragment_user_practice reaches id 195 for both its plain and its layout-large tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_practice, LAYOUT_FRAGMENTUSERPRACTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_status, LAYOUT_FRAGMENTUSERSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vaccination_detail, LAYOUT_FRAGMENTVACCINATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_email_warning, LAYOUT_FRAGMENTVERIFYEMAILWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone, LAYOUT_FRAGMENTVERIFYPHONE);
        // Id 200, last entry of block 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_appointment_about_video_call, LAYOUT_FRAGMENTVIDEOAPPOINTMENTABOUTVIDEOCALL);
        // Id 201, first entry of block 4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_appointment_error, LAYOUT_FRAGMENTVIDEOAPPOINTMENTERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_appointment_rejoin, LAYOUT_FRAGMENTVIDEOAPPOINTMENTREJOIN);
        // Only the value 203 links this R.layout field to its case; the different words in the
        // field name and the constant name play no part.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_appointment_mibevo_call, LAYOUT_FRAGMENTVIDEOAPPOINTMENTVIDYOCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_appointment_waiting_room, LAYOUT_FRAGMENTVIDEOAPPOINTMENTWAITINGROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.googlepay_button, LAYOUT_GOOGLEPAYBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_section_appointment, LAYOUT_HOMESECTIONAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_section_messages, LAYOUT_HOMESECTIONMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_section_no_value, LAYOUT_HOMESECTIONNOVALUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_section_prescription, LAYOUT_HOMESECTIONPRESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_section_trending_topics, LAYOUT_HOMESECTIONTRENDINGTOPICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_section_trending_topics_item, LAYOUT_HOMESECTIONTRENDINGTOPICSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_section_triage, LAYOUT_HOMESECTIONTRIAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_section_video_appointment, LAYOUT_HOMESECTIONVIDEOAPPOINTMENT);
        // As with id 203, the value 215 alone ties R.layout.belvelix_section_vaccination to its
        // case in internalGetViewDataBinding4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.belvelix_section_vaccination, LAYOUT_IMMUNISATIONSECTIONVACCINATION);
        // The field name keeps the double underscore, and the tag literal in the case and in
        // LayoutTagLookup carries the same spelling.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item__ask_nhs_number_in_repeat_meds, LAYOUT_ITEMASKNHSNUMBERINREPEATMEDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_book_type, LAYOUT_ITEMAPPOINTMENTBOOKTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_callback_number, LAYOUT_ITEMAPPOINTMENTCALLBACKNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_filter, LAYOUT_ITEMAPPOINTMENTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_header, LAYOUT_ITEMAPPOINTMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archived_medication_order, LAYOUT_ITEMARCHIVEDMEDICATIONORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archived_prescription_description, LAYOUT_ITEMARCHIVEDPRESCRIPTIONDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_more, LAYOUT_ITEMARTICLEMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_articles, LAYOUT_ITEMARTICLES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_option, LAYOUT_ITEMBASEOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_care_provider, LAYOUT_ITEMCAREPROVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_care_provider_time_slot, LAYOUT_ITEMCAREPROVIDERTIMESLOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clinical_other_stuides_description, LAYOUT_ITEMCLINICALOTHERSTUIDESDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clinician_filter, LAYOUT_ITEMCLINICIANFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consultation, LAYOUT_ITEMCONSULTATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consultation_details, LAYOUT_ITEMCONSULTATIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date, LAYOUT_ITEMDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document, LAYOUT_ITEMDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drug, LAYOUT_ITEMDRUG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_editable_payment_source, LAYOUT_ITEMEDITABLEPAYMENTSOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_email, LAYOUT_ITEMEMAIL);
        // item_for_you_feed has plain and layout-large tags, both mapping to id 237 through this
        // entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_you_feed, LAYOUT_ITEMFORYOUFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_google_pay_source, LAYOUT_ITEMGOOGLEPAYSOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gp_shared_record, LAYOUT_ITEMGPSHAREDRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_record, LAYOUT_ITEMHEALTHRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_record_category, LAYOUT_ITEMHEALTHRECORDCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_triage_error, LAYOUT_ITEMHOMETRIAGEERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_triage_topic, LAYOUT_ITEMHOMETRIAGETOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_triage_view_all_topic, LAYOUT_ITEMHOMETRIAGEVIEWALLTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hub_info_article, LAYOUT_ITEMHUBINFOARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inactive_shared_record_history, LAYOUT_ITEMINACTIVESHAREDRECORDHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_latest_hub_info_article, LAYOUT_ITEMLATESTHUBINFOARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_view, LAYOUT_ITEMLOCATIONVIEW);
        // Id 250, last entry of block 4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medical_record_option, LAYOUT_ITEMMEDICALRECORDOPTION);
        // Id 251, first entry of block 5.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medical_records_test_result, LAYOUT_ITEMMEDICALRECORDSTESTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medical_records_test_result_history, LAYOUT_ITEMMEDICALRECORDSTESTRESULTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medical_section, LAYOUT_ITEMMEDICALSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medical_tooltip, LAYOUT_ITEMMEDICALTOOLTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medication, LAYOUT_ITEMMEDICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medication_feedback_link, LAYOUT_ITEMMEDICATIONFEEDBACKLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medication_to_select, LAYOUT_ITEMMEDICATIONTOSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meds_reminder_in_repeat_meds, LAYOUT_ITEMMEDSREMINDERINREPEATMEDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meds_reminder_medication, LAYOUT_ITEMMEDSREMINDERMEDICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meds_reminder_medication_empty, LAYOUT_ITEMMEDSREMINDERMEDICATIONEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meds_reminder_medication_title, LAYOUT_ITEMMEDSREMINDERMEDICATIONTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meds_reminder_modified_medication, LAYOUT_ITEMMEDSREMINDERMODIFIEDMEDICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meds_reminder_notification_drug, LAYOUT_ITEMMEDSREMINDERNOTIFICATIONDRUG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_big_preview, LAYOUT_ITEMMESSAGEBIGPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_home, LAYOUT_ITEMMESSAGEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_preview, LAYOUT_ITEMMESSAGEPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more, LAYOUT_ITEMMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_feature_option, LAYOUT_ITEMMOREFEATUREOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_payment, LAYOUT_ITEMNEWPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_non_pap_pharamacy_description, LAYOUT_ITEMNONPAPPHARAMACYDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_patient, LAYOUT_ITEMPATIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_source, LAYOUT_ITEMPAYMENTSOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pharmacy, LAYOUT_ITEMPHARMACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prescription_order, LAYOUT_ITEMPRESCRIPTIONORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_affiliate_provider, LAYOUT_ITEMPRODUCTAFFILIATEPROVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promo_section, LAYOUT_ITEMPROMOSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_menu, LAYOUT_ITEMREADMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_booking, LAYOUT_ITEMRECENTBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reminder_time, LAYOUT_ITEMREMINDERTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_big_preview, LAYOUT_ITEMREPLYBIGPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_requested_medication_drug, LAYOUT_ITEMREQUESTEDMEDICATIONDRUG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_research_study, LAYOUT_ITEMRESEARCHSTUDY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_category_menu, LAYOUT_ITEMSEARCHCATEGORYMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_searched_location, LAYOUT_ITEMSEARCHEDLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_branch, LAYOUT_ITEMSELECTBRANCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service, LAYOUT_ITEMSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_header, LAYOUT_ITEMSERVICEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_search_result, LAYOUT_ITEMSERVICESEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shared_record_history, LAYOUT_ITEMSHAREDRECORDHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shared_record_option, LAYOUT_ITEMSHAREDRECORDOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shared_record_view, LAYOUT_ITEMSHAREDRECORDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skip_branch, LAYOUT_ITEMSKIPBRANCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_pharmacy, LAYOUT_ITEMSMARTPHARMACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_pharmacy_view_all_service, LAYOUT_ITEMSMARTPHARMACYVIEWALLSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_hub, LAYOUT_ITEMSUBHUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_group, LAYOUT_ITEMTIMEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_holder, LAYOUT_ITEMTIMEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_slot, LAYOUT_ITEMTIMESLOT);
        // Id 300, last entry of block 5.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
        // Id 301, first entry of block 6, the only block that is not full.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_toggle_list, LAYOUT_ITEMTOGGLELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_triage_summary, LAYOUT_ITEMTRIAGESUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vaccine, LAYOUT_ITEMVACCINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vaccine_empty, LAYOUT_ITEMVACCINEEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_medication_reminder, LAYOUT_ITEMVIEWMEDICATIONREMINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.masked_payment_card_view, LAYOUT_MASKEDPAYMENTCARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nhs_linkgp_persistent_msg_card, LAYOUT_NHSLINKGPPERSISTENTMSGCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.triage_item_related_resource, LAYOUT_TRIAGEITEMRELATEDRESOURCE);
        // view_appointment_mode has plain and layout-sw390dp tags, both mapping to id 309 through
        // this one entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_appointment_mode, LAYOUT_VIEWAPPOINTMENTMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_care_provider_service_search, LAYOUT_VIEWCAREPROVIDERSERVICESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_dialog, LAYOUT_VIEWCUSTOMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_date, LAYOUT_VIEWDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_delivery_method, LAYOUT_VIEWDELIVERYMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_text_validated, LAYOUT_VIEWEDITTEXTVALIDATED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error_state, LAYOUT_VIEWERRORSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_linkage_letter_registration_personal_details, LAYOUT_VIEWLINKAGELETTERREGISTRATIONPERSONALDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_location_search, LAYOUT_VIEWLOCATIONSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_medication_reminder_description, LAYOUT_VIEWMEDICATIONREMINDERDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_migration_message, LAYOUT_VIEWMIGRATIONMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_navigation_panel, LAYOUT_VIEWNAVIGATIONPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_news_letter_dialog, LAYOUT_VIEWNEWSLETTERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_newsletter_banner, LAYOUT_VIEWNEWSLETTERBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nominated_pharmacy, LAYOUT_VIEWNOMINATEDPHARMACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_progress, LAYOUT_VIEWORDERPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prescription_request, LAYOUT_VIEWPRESCRIPTIONREQUEST);
        // view_profile_location has plain and layout-large tags, both mapping to id 326.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_location, LAYOUT_VIEWPROFILELOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress_flow, LAYOUT_VIEWPROGRESSFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_schedule, LAYOUT_VIEWSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_set_medication_reminders, LAYOUT_VIEWSETMEDICATIONREMINDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shared_record_history_top, LAYOUT_VIEWSHAREDRECORDHISTORYTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_smart_pharm_schedule, LAYOUT_VIEWSMARTPHARMSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_test_result_abnormal_status, LAYOUT_VIEWTESTRESULTABNORMALSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toast, LAYOUT_VIEWTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toggle_list, LAYOUT_VIEWTOGGLELIST);
        // Final entry, id 335; the table now holds exactly 335 keys, matching its initial
        // capacity.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bottom_sheet_dialog, LAYOUT_WIDGETBOTTOMSHEETDIALOG);
  }

  /**
   * Builds bindings for internal ids 1 to 50. It returns a new binding when the tag matches and
   * throws IllegalArgumentException when the id is known but the tag is not one this layout
   * accepts. It returns null only for an id outside this block, which getDataBinder's routing
   * never sends here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch runs on the internal id, not on the R.layout value, so the case labels are the
    // small dense constants declared above.
    switch(internalId) {
      // Id 1, first case of block 0. The tag literal must equal the key stored for this layout in
      // LayoutTagLookup; otherwise getLayoutId and this check would disagree about which tags
      // belong to activity_appointment_detail.
      case  LAYOUT_ACTIVITYAPPOINTMENTDETAIL: {
        // The literal is the receiver of equals, so a tag of any type can be passed. A non-String
        // tag, such as an Integer, simply compares false and falls through to the throw.
        if ("layout/activity_appointment_detail_0".equals(tag)) {
          // A new instance is built on every call and nothing is cached, so two calls on the same
          // view produce two distinct binding objects.
          return new ProxyUserDetailBinding(component, view);
        }
        // String concatenation renders the tag with String.valueOf, so a null tag would print as
        // null. getDataBinder rejects null first, so in practice the message shows the unexpected
        // tag, for example one from a qualified folder that has no branch here.
        throw new IllegalArgumentException("The tag for activity_appointment_detail is invalid. Received: " + tag);
      }
      // Id 2. Only the plain layout-folder tag is accepted; a copy of activity_progress_flow
      // placed under a qualified folder would need its own branch here and its own LayoutTagLookup
      // entry.
      case  LAYOUT_ACTIVITYPROGRESSFLOW: {
        if ("layout/activity_progress_flow_0".equals(tag)) {
          return new AppointmentFlowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_progress_flow is invalid. Received: " + tag);
      }
      // Id 3. If the view's tag is anything but the plain activity_relogin tag, no binding is
      // built and the call ends in the exception below.
      case  LAYOUT_ACTIVITYRELOGIN: {
        if ("layout/activity_relogin_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_relogin is invalid. Received: " + tag);
      }
      // Id 4 builds PrescriptionStepBinding. The component argument reaches the constructor
      // unchecked, so this method accepts whatever the caller supplied.
      case  LAYOUT_ACTIVITYREQUESTPRESCRIPTION: {
        if ("layout/activity_request_prescription_0".equals(tag)) {
          return new PrescriptionStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_prescription is invalid. Received: " + tag);
      }
      // Id 5. Like most cases, it has a single accepted tag and a single class; the binding class
      // is fixed by this case alone, not by anything in the tag beyond the exact string match.
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ServiceSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // Id 6 builds ProxyUserBinding from the activity_smart_pharmacy_services tag. The similarly
      // named fragment_smart_pharmacy_services layout has its own id, 181, and a separate case in
      // block 3.
      case  LAYOUT_ACTIVITYSMARTPHARMACYSERVICES: {
        if ("layout/activity_smart_pharmacy_services_0".equals(tag)) {
          return new ProxyUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_pharmacy_services is invalid. Received: " + tag);
      }
      // Id 7. The error text names the layout by file name rather than by id, so a log line shows
      // activity_sso together with the tag actually found on the view.
      case  LAYOUT_ACTIVITYSSO: {
        if ("layout/activity_sso_0".equals(tag)) {
          return new SignInActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sso is invalid. Received: " + tag);
      }
      // Id 8. The tag check is an exact, case-sensitive string comparison; a tag differing only in
      // letter case would be rejected.
      case  LAYOUT_ACTIVITYSSOENDSESSION: {
        if ("layout/activity_sso_end_session_0".equals(tag)) {
          return new EndSessionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sso_end_session is invalid. Received: " + tag);
      }
      // Id 9. The only tag accepted is the plain layout-folder form ending in _0.
      case  LAYOUT_ACTIVITYSTARTUP: {
        if ("layout/activity_startup_0".equals(tag)) {
          return new ProviderInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_startup is invalid. Received: " + tag);
      }
      // Id 10, the last of the ten activity_ layouts, which occupy ids 1 to 10 and all resolve in
      // this method.
      case  LAYOUT_ACTIVITYUSERSESSION: {
        if ("layout/activity_user_session_0".equals(tag)) {
          return new UserSessionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_session is invalid. Received: " + tag);
      }
      // Id 11 builds an Impl class. The method's return type is ViewDataBinding, so callers see
      // only the base type and must cast to the concrete class they expect.
      case  LAYOUT_ALTERNATELOGINMESSAGE: {
        if ("layout/alternate_login_message_0".equals(tag)) {
          return new AlternateCredentialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alternate_login_message is invalid. Received: " + tag);
      }
      // Ids 12 to 18 are seven adjacent bottom-sheet layouts, all in block 0, each with one
      // accepted tag and its own binding class.
      case  LAYOUT_BOTTOMSHEETMEDSREMINDERDATEPICKER: {
        if ("layout/bottom_sheet_meds_reminder_date_picker_0".equals(tag)) {
          return new DatePickerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_meds_reminder_date_picker is invalid. Received: " + tag);
      }
      // Id 13 yields NumberPickerDialogBinding, while id 17, four cases later, yields
      // NumberPickerDialogBinding2; these are distinct classes, and the layout alone decides which
      // one is built.
      case  LAYOUT_BOTTOMSHEETMEDSREMINDERDAYSSPINNER: {
        if ("layout/bottom_sheet_meds_reminder_days_spinner_0".equals(tag)) {
          return new NumberPickerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_meds_reminder_days_spinner is invalid. Received: " + tag);
      }
      // Ids 14 and 15 build ReminderBindingImpl and ReminderBinding respectively. Swapping the two
      // tag literals would hand each caller the other class.
      case  LAYOUT_BOTTOMSHEETMEDSREMINDERDETAILS: {
        if ("layout/bottom_sheet_meds_reminder_details_0".equals(tag)) {
          return new ReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_meds_reminder_details is invalid. Received: " + tag);
      }
      // Id 15. Only the plain tag is checked before construction.
      case  LAYOUT_BOTTOMSHEETMEDSREMINDERNOTIFICATION: {
        if ("layout/bottom_sheet_meds_reminder_notification_0".equals(tag)) {
          return new ReminderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_meds_reminder_notification is invalid. Received: " + tag);
      }
      // Id 16. The accepted tag is the plain form for bottom_sheet_meds_reminder_time_picker; any
      // other string throws.
      case  LAYOUT_BOTTOMSHEETMEDSREMINDERTIMEPICKER: {
        if ("layout/bottom_sheet_meds_reminder_time_picker_0".equals(tag)) {
          return new TimePickerSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_meds_reminder_time_picker is invalid. Received: " + tag);
      }
      // Id 17, the second number-picker layout, paired with NumberPickerDialogBinding2.
      case  LAYOUT_BOTTOMSHEETMEDSREMINDERTIMESSPINNER: {
        if ("layout/bottom_sheet_meds_reminder_times_spinner_0".equals(tag)) {
          return new NumberPickerDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_meds_reminder_times_spinner is invalid. Received: " + tag);
      }
      // Id 18, last of the bottom-sheet group in block 0.
      case  LAYOUT_BOTTOMSHEETMEDSSELECTFREQUENCY: {
        if ("layout/bottom_sheet_meds_select_frequency_0".equals(tag)) {
          return new FrequencySelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_meds_select_frequency is invalid. Received: " + tag);
      }
      // Id 19 builds AppointmentCardBinding3. A different layout, home_section_appointment at id
      // 207, builds AppointmentCardBinding2, so each of these numbered classes belongs to exactly
      // one layout here.
      case  LAYOUT_CARDAPPOINTMENT: {
        if ("layout/card_appointment_0".equals(tag)) {
          return new AppointmentCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for card_appointment is invalid. Received: " + tag);
      }
      // Id 20. The tag literal embeds the layout file name, so renaming card_drug_details means
      // changing this literal, the error text, the static-block put and the LayoutTagLookup entry
      // together.
      case  LAYOUT_CARDDRUGDETAILS: {
        if ("layout/card_drug_details_0".equals(tag)) {
          return new PrescriptionSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_drug_details is invalid. Received: " + tag);
      }
      // Id 21. Only a tag equal to the plain card_medical_records_message string produces a
      // binding.
      case  LAYOUT_CARDMEDICALRECORDSMESSAGE: {
        if ("layout/card_medical_records_message_0".equals(tag)) {
          return new NotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_medical_records_message is invalid. Received: " + tag);
      }
      // Id 22. One tag and one class; no qualified folder copy of this layout is recognised.
      case  LAYOUT_CARDMEDICATIONREPEATDISPENSINGMESSAGE: {
        if ("layout/card_medication_repeat_dispensing_message_0".equals(tag)) {
          return new TextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_medication_repeat_dispensing_message is invalid. Received: " + tag);
      }
      // Id 23. A wrong tag is reported by IllegalArgumentException instead of returning null, so
      // the caller cannot mistake it for an unknown layout.
      case  LAYOUT_CARDPASUPPORTMESSAGE: {
        if ("layout/card_pa_support_message_0".equals(tag)) {
          return new SupportMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_pa_support_message is invalid. Received: " + tag);
      }
      // Id 24. The binding is constructed from the same component and view objects the caller
      // passed into getDataBinder.
      case  LAYOUT_CARDPRACTICEMESSAGE: {
        if ("layout/card_practice_message_0".equals(tag)) {
          return new PracticeMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_practice_message is invalid. Received: " + tag);
      }
      // Id 25, the last single-tag card layout before the two-tag case at 26.
      case  LAYOUT_CARDREFERRALAPPTCANCELLATION: {
        if ("layout/card_referral_appt_cancellation_0".equals(tag)) {
          return new ReferralCancelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_referral_appt_cancellation is invalid. Received: " + tag);
      }
      // Id 26 accepts two tags. The layout-large tag is tested first and builds
      // ServiceStatusBinding2; the plain tag builds ServiceStatusBinding. Because the strings
      // differ, at most one branch can match and the test order has no effect; any other tag, such
      // as a sw390dp one, throws.
      case  LAYOUT_CARDSERVICEAVAILABLE: {
        // Tag for the copy of card_service_available in the layout-large folder.
        if ("layout-large/card_service_available_0".equals(tag)) {
          return new ServiceStatusBinding2(component, view);
        }
        // Tag for the copy in the default layout folder.
        if ("layout/card_service_available_0".equals(tag)) {
          return new ServiceStatusBinding(component, view);
        }
        // Reached only when neither of the two accepted tags matched.
        throw new IllegalArgumentException("The tag for card_service_available is invalid. Received: " + tag);
      }
      // Id 27. Only the plain tag is accepted.
      case  LAYOUT_CARDTRIAGERESOURCE: {
        if ("layout/card_triage_resource_0".equals(tag)) {
          return new LinkOrFormItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_triage_resource is invalid. Received: " + tag);
      }
      // Id 28 builds CardTextBinding; the tag must be the plain card_triage_topic string.
      case  LAYOUT_CARDTRIAGETOPIC: {
        if ("layout/card_triage_topic_0".equals(tag)) {
          return new CardTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_triage_topic is invalid. Received: " + tag);
      }
      // Id 29. The error message repeats the layout name in the same form as the tag, without the
      // folder prefix and _0 suffix.
      case  LAYOUT_CHANGEGPNHSLOGINMSGCARD: {
        if ("layout/change_gp_nhs_login_msg_card_0".equals(tag)) {
          return new LinkYourGpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_gp_nhs_login_msg_card is invalid. Received: " + tag);
      }
      // Id 30. One tag and one binding class.
      case  LAYOUT_DIALOGCLINICALRESEARCHSTUDIES: {
        if ("layout/dialog_clinical_research_studies_0".equals(tag)) {
          return new StudyDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clinical_research_studies is invalid. Received: " + tag);
      }
      // Id 31. Only the plain dialog_delete_reminder tag is accepted.
      case  LAYOUT_DIALOGDELETEREMINDER: {
        if ("layout/dialog_delete_reminder_0".equals(tag)) {
          return new ReminderDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_reminder is invalid. Received: " + tag);
      }
      // Id 32. Returns BottomSheetBindingImpl, built fresh for this view.
      case  LAYOUT_DIALOGMEDSREMINDERDELETEDMEDICATION: {
        if ("layout/dialog_meds_reminder_deleted_medication_0".equals(tag)) {
          return new BottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_meds_reminder_deleted_medication is invalid. Received: " + tag);
      }
      // Id 33. A tag from a different layout, even one that is also in this class's tables, is
      // rejected here because the case was chosen by layoutId, not by the tag.
      case  LAYOUT_DIALOGSCHEDULE: {
        if ("layout/dialog_schedule_0".equals(tag)) {
          return new OpeningTimesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_schedule is invalid. Received: " + tag);
      }
      // Id 34 builds PharmacyDetailsBinding5. Six PharmacyDetailsBinding classes, the unsuffixed
      // one and 2 to 6, are spread over ids 34, 178, 180 and 323, each tied to exactly one tag.
      case  LAYOUT_DIALOGSMARTTONONSMARTNOMINATION: {
        if ("layout/dialog_smart_to_nonsmart_nomination_0".equals(tag)) {
          return new PharmacyDetailsBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smart_to_nonsmart_nomination is invalid. Received: " + tag);
      }
      // Id 35, first of the four account-deletion layouts at 35 to 38.
      case  LAYOUT_FRAGMENTACCOUNTDELETIONCONFIRMPWD: {
        if ("layout/fragment_account_deletion_confirm_pwd_0".equals(tag)) {
          return new DeleteAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_deletion_confirm_pwd is invalid. Received: " + tag);
      }
      // Id 36. Only the plain tag builds a binding.
      case  LAYOUT_FRAGMENTACCOUNTDELETIONNHSMSG: {
        if ("layout/fragment_account_deletion_nhs_msg_0".equals(tag)) {
          return new NhsFlowDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_deletion_nhs_msg is invalid. Received: " + tag);
      }
      // Id 37 builds AccountDeletionBinding2 and id 38 builds AccountDeletionBinding; that pairing
      // is set only by these two cases.
      case  LAYOUT_FRAGMENTACCOUNTDELETIONPROMPT: {
        if ("layout/fragment_account_deletion_prompt_0".equals(tag)) {
          return new AccountDeletionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_deletion_prompt is invalid. Received: " + tag);
      }
      // Id 38, last of the account-deletion group.
      case  LAYOUT_FRAGMENTACCOUNTDELETIONSUCCESS: {
        if ("layout/fragment_account_deletion_success_0".equals(tag)) {
          return new AccountDeletionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_deletion_success is invalid. Received: " + tag);
      }
      // Id 39. Returns an Impl class as a ViewDataBinding.
      case  LAYOUT_FRAGMENTACCOUNTDETAILS: {
        if ("layout/fragment_account_details_0".equals(tag)) {
          return new AccountDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_details is invalid. Received: " + tag);
      }
      // Id 40. One accepted tag.
      case  LAYOUT_FRAGMENTACCOUNTMIGRATION: {
        if ("layout/fragment_account_migration_0".equals(tag)) {
          return new AccountMigrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_migration is invalid. Received: " + tag);
      }
      // Id 41. Only the plain fragment_activate_smart_pharmacy tag builds
      // NhsNumberBottomSheetBinding.
      case  LAYOUT_FRAGMENTACTIVATESMARTPHARMACY: {
        if ("layout/fragment_activate_smart_pharmacy_0".equals(tag)) {
          return new NhsNumberBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activate_smart_pharmacy is invalid. Received: " + tag);
      }
      // Id 42. Any other tag throws, including null if this method were called directly.
      case  LAYOUT_FRAGMENTADDPAYMENT: {
        if ("layout/fragment_add_payment_0".equals(tag)) {
          return new AddPaymentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_payment is invalid. Received: " + tag);
      }
      // Id 43 builds NotificationSettingsBinding; id 74 in the next method builds
      // NotificationSettingsBinding2 for a different layout.
      case  LAYOUT_FRAGMENTADVANCEFEATURES: {
        if ("layout/fragment_advance_features_0".equals(tag)) {
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advance_features is invalid. Received: " + tag);
      }
      // Id 44. One tag and one class.
      case  LAYOUT_FRAGMENTAFFILIATESCAREPROVIDERDETAIL: {
        if ("layout/fragment_affiliates_care_provider_detail_0".equals(tag)) {
          return new BookingSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_affiliates_care_provider_detail is invalid. Received: " + tag);
      }
      // Id 45. Only the exact plain fragment_agreement tag produces AgreementBindingImpl.
      case  LAYOUT_FRAGMENTAGREEMENT: {
        if ("layout/fragment_agreement_0".equals(tag)) {
          return new AgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
      }
      // Id 46, first of the five appointment-booking layouts at 46 to 50.
      case  LAYOUT_FRAGMENTAPPOINTMENTBOOKCALLBACK: {
        if ("layout/fragment_appointment_book_callback_0".equals(tag)) {
          return new CallbackNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appointment_book_callback is invalid. Received: " + tag);
      }
      // Id 47 returns AppointmentBookBindingImpl.
      case  LAYOUT_FRAGMENTAPPOINTMENTBOOKCONFIRM: {
        if ("layout/fragment_appointment_book_confirm_0".equals(tag)) {
          return new AppointmentBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appointment_book_confirm is invalid. Received: " + tag);
      }
      // Id 48. A single accepted tag.
      case  LAYOUT_FRAGMENTAPPOINTMENTBOOKDONE: {
        if ("layout/fragment_appointment_book_done_0".equals(tag)) {
          return new AppointmentConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appointment_book_done is invalid. Received: " + tag);
      }
      // Id 49. Only the plain tag builds a binding.
      case  LAYOUT_FRAGMENTAPPOINTMENTCANCEL: {
        if ("layout/fragment_appointment_cancel_0".equals(tag)) {
          return new CancelAppointmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appointment_cancel is invalid. Received: " + tag);
      }
      // Id 50, last case of block 0. A layout numbered 51 placed here instead of in
      // internalGetViewDataBinding1 would never be reached, since (51 - 1) / 50 routes it to the
      // next method.
      case  LAYOUT_FRAGMENTAPPOINTMENTDETAILS: {
        if ("layout/fragment_appointment_details_0".equals(tag)) {
          return new AppointmentDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appointment_details is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not a label in this switch, that is outside 1 to 50.
    // getDataBinder's (id - 1) / 50 routing prevents that for every id it finds in the lookup.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, following the same rules as
   * internalGetViewDataBinding0: a new binding on a matching tag, an exception on a wrong one, and
   * null only for an id outside this block.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The labels here run from LAYOUT_FRAGMENTAPPOINTMENTFILTER (51) to
    // LAYOUT_FRAGMENTLINKAGEACCOUNTDETAILS (100).
    switch(internalId) {
      // Id 51, first case of block 1.
      case  LAYOUT_FRAGMENTAPPOINTMENTFILTER: {
        if ("layout/fragment_appointment_filter_0".equals(tag)) {
          return new AppointmentFiltersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appointment_filter is invalid. Received: " + tag);
      }
      // Id 52 accepts two tags: the plain tag builds ArticleBinding and the layout-large tag
      // builds ArticleBinding2. The plain tag is tested first here, which does not matter because
      // the strings differ.
      case  LAYOUT_FRAGMENTARTICLE: {
        // Default-folder copy of fragment_article.
        if ("layout/fragment_article_0".equals(tag)) {
          return new ArticleBinding(component, view);
        }
        // layout-large copy of fragment_article.
        if ("layout-large/fragment_article_0".equals(tag)) {
          return new ArticleBinding2(component, view);
        }
        // Thrown when the tag matches neither folder copy.
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      // Id 53. Only the plain fragment_base_article tag builds FrameBinding.
      case  LAYOUT_FRAGMENTBASEARTICLE: {
        if ("layout/fragment_base_article_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_article is invalid. Received: " + tag);
      }
      // Id 54. One tag and one class.
      case  LAYOUT_FRAGMENTBASEFILTERABLELIST: {
        if ("layout/fragment_base_filterable_list_0".equals(tag)) {
          return new VaccinationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_filterable_list is invalid. Received: " + tag);
      }
      // Id 55. Returns OptionsBindingImpl.
      case  LAYOUT_FRAGMENTBASEOPTIONS: {
        if ("layout/fragment_base_options_0".equals(tag)) {
          return new OptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_options is invalid. Received: " + tag);
      }
      // Id 56. Only the plain tag is accepted.
      case  LAYOUT_FRAGMENTBASESHAREDMEDICALRECORDS: {
        if ("layout/fragment_base_shared_medical_records_0".equals(tag)) {
          return new SharedRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_shared_medical_records is invalid. Received: " + tag);
      }
      // Id 57. A wrong tag throws instead of returning null.
      case  LAYOUT_FRAGMENTBIOMETRICLOGINCONFIRMATIONDIALOG: {
        if ("layout/fragment_biometric_login_confirmation_dialog_0".equals(tag)) {
          return new FingerprintResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biometric_login_confirmation_dialog is invalid. Received: " + tag);
      }
      // Id 58. One accepted tag.
      case  LAYOUT_FRAGMENTBOOKINGSUMMARY: {
        if ("layout/fragment_booking_summary_0".equals(tag)) {
          return new BookingConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_summary is invalid. Received: " + tag);
      }
      // Id 59. Returns DescriptionToggleListBindingImpl.
      case  LAYOUT_FRAGMENTBOTTOMSHEETTOGGLELIST: {
        if ("layout/fragment_bottom_sheet_toggle_list_0".equals(tag)) {
          return new DescriptionToggleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_toggle_list is invalid. Received: " + tag);
      }
      // Id 60 accepts a plain tag, which builds ProviderDetailBinding, and a layout-sw390dp tag,
      // which builds ProviderBookingSheetBinding. Any other qualifier, such as layout-large, is
      // rejected.
      case  LAYOUT_FRAGMENTCAREPROVIDERDETAIL: {
        // Default-folder copy of fragment_care_provider_detail.
        if ("layout/fragment_care_provider_detail_0".equals(tag)) {
          return new ProviderDetailBinding(component, view);
        }
        // Copy in the layout-sw390dp folder.
        if ("layout-sw390dp/fragment_care_provider_detail_0".equals(tag)) {
          return new ProviderBookingSheetBinding(component, view);
        }
        // Reached when neither the plain tag nor the sw390dp tag matched.
        throw new IllegalArgumentException("The tag for fragment_care_provider_detail is invalid. Received: " + tag);
      }
      // Id 61. One tag and one class.
      case  LAYOUT_FRAGMENTCAREPROVIDERTIMEGROUP: {
        if ("layout/fragment_care_provider_time_group_0".equals(tag)) {
          return new TimeSlotsEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_care_provider_time_group is invalid. Received: " + tag);
      }
      // Id 62. Only the plain fragment_care_providers_list tag is accepted.
      case  LAYOUT_FRAGMENTCAREPROVIDERSLIST: {
        if ("layout/fragment_care_providers_list_0".equals(tag)) {
          return new ProviderSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_care_providers_list is invalid. Received: " + tag);
      }
      // Id 63. One accepted tag.
      case  LAYOUT_FRAGMENTCATEGORYSERVICESECTION: {
        if ("layout/fragment_category_service_section_0".equals(tag)) {
          return new CategoryMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_service_section is invalid. Received: " + tag);
      }
      // Id 64 accepts two tags: the plain one builds RegistrationCompleteBinding and the
      // layout-large one builds ChangeGpDialogBinding.
      case  LAYOUT_FRAGMENTCHANGEGPCOMPLETE: {
        // Default-folder copy of fragment_change_gp_complete.
        if ("layout/fragment_change_gp_complete_0".equals(tag)) {
          return new RegistrationCompleteBinding(component, view);
        }
        // layout-large copy of fragment_change_gp_complete.
        if ("layout-large/fragment_change_gp_complete_0".equals(tag)) {
          return new ChangeGpDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_gp_complete is invalid. Received: " + tag);
      }
      // Id 65 tests the layout-large tag first, building ChangeGpDialogBinding2, then the plain
      // tag, building GpDialogBinding.
      case  LAYOUT_FRAGMENTCHANGEGPDIALOG: {
        // layout-large copy of fragment_change_gp_dialog.
        if ("layout-large/fragment_change_gp_dialog_0".equals(tag)) {
          return new ChangeGpDialogBinding2(component, view);
        }
        // Default-folder copy of fragment_change_gp_dialog.
        if ("layout/fragment_change_gp_dialog_0".equals(tag)) {
          return new GpDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_gp_dialog is invalid. Received: " + tag);
      }
      // Id 66. One tag and one class.
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new ChangePasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      // Id 67 builds ErrorStateBinding2; view_error_state at id 315 builds ErrorStateBinding, a
      // separate class.
      case  LAYOUT_FRAGMENTCLIENTSETTINGSRETRY: {
        if ("layout/fragment_client_settings_retry_0".equals(tag)) {
          return new ErrorStateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_client_settings_retry is invalid. Received: " + tag);
      }
      // Id 68. Only the plain tag is accepted.
      case  LAYOUT_FRAGMENTCLINICALINFORMATION: {
        if ("layout/fragment_clinical_information_0".equals(tag)) {
          return new StudyDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clinical_information is invalid. Received: " + tag);
      }
      // Id 69. The tag literal spells the layout as fragment_clinical_permisson, exactly as the
      // R.layout field does, and it must match character for character.
      case  LAYOUT_FRAGMENTCLINICALPERMISSON: {
        if ("layout/fragment_clinical_permisson_0".equals(tag)) {
          return new ConsentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clinical_permisson is invalid. Received: " + tag);
      }
      // Id 70. One accepted tag.
      case  LAYOUT_FRAGMENTCLINICALRESEARCHDETAILSCONTAINER: {
        if ("layout/fragment_clinical_research_details_container_0".equals(tag)) {
          return new ResearchDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clinical_research_details_container is invalid. Received: " + tag);
      }
      // Id 71 returns AppointmentLandingBindingImpl for the fragment_clinical_research_trails tag.
      case  LAYOUT_FRAGMENTCLINICALRESEARCHTRAILS: {
        if ("layout/fragment_clinical_research_trails_0".equals(tag)) {
          return new AppointmentLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clinical_research_trails is invalid. Received: " + tag);
      }
      // Id 72. One tag and one class.
      case  LAYOUT_FRAGMENTCLINICALSPONSOR: {
        if ("layout/fragment_clinical_sponsor_0".equals(tag)) {
          return new SponsorAboutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clinical_sponsor is invalid. Received: " + tag);
      }
      // Id 73. Only the plain tag builds EnterCommentBinding.
      case  LAYOUT_FRAGMENTCOMMENTSTEP: {
        if ("layout/fragment_comment_step_0".equals(tag)) {
          return new EnterCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_step is invalid. Received: " + tag);
      }
      // Id 74 builds NotificationSettingsBinding2, distinct from the NotificationSettingsBinding
      // built at id 43.
      case  LAYOUT_FRAGMENTCOMMUNICATIONPREFERENCE: {
        if ("layout/fragment_communication_preference_0".equals(tag)) {
          return new NotificationSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_communication_preference is invalid. Received: " + tag);
      }
      // Id 75. One accepted tag.
      case  LAYOUT_FRAGMENTCONFIRMPRESCRIPTIONREQUEST: {
        if ("layout/fragment_confirm_prescription_request_0".equals(tag)) {
          return new RequestPrescriptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_prescription_request is invalid. Received: " + tag);
      }
      // Id 76. Only the plain tag is accepted.
      case  LAYOUT_FRAGMENTCONSULTATIONDETAIL: {
        if ("layout/fragment_consultation_detail_0".equals(tag)) {
          return new ConsultationDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consultation_detail is invalid. Received: " + tag);
      }
      // Id 77 builds ContactDetailsBinding2. ContactDetailsBinding3 (id 191) and
      // ContactDetailsBinding (id 302) belong to other layouts.
      case  LAYOUT_FRAGMENTCONTACTDETAILS: {
        if ("layout/fragment_contact_details_0".equals(tag)) {
          return new ContactDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_details is invalid. Received: " + tag);
      }
      // Id 78. One tag and one class.
      case  LAYOUT_FRAGMENTCONTENTPREFERENCEDIALOG: {
        if ("layout/fragment_content_preference_dialog_0".equals(tag)) {
          return new BottomSheetContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_preference_dialog is invalid. Received: " + tag);
      }
      // Id 79. Only the plain fragment_content_preferences tag is accepted.
      case  LAYOUT_FRAGMENTCONTENTPREFERENCES: {
        if ("layout/fragment_content_preferences_0".equals(tag)) {
          return new ToggleListProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_preferences is invalid. Received: " + tag);
      }
      // Id 80 builds NhsNumberDialogBinding; NhsNumberDialogBinding2 belongs to id 194.
      case  LAYOUT_FRAGMENTCUSTOMBOTTOMSHEETDIALOG: {
        if ("layout/fragment_custom_bottom_sheet_dialog_0".equals(tag)) {
          return new NhsNumberDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Id 81. One accepted tag.
      case  LAYOUT_FRAGMENTDELETEPRESCRIPTIONREQUEST: {
        if ("layout/fragment_delete_prescription_request_0".equals(tag)) {
          return new CancelRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_prescription_request is invalid. Received: " + tag);
      }
      // Id 82. Only the plain tag builds MigrationSuccessBinding.
      case  LAYOUT_FRAGMENTDONEACCOUNTMIGRATION: {
        if ("layout/fragment_done_account_migration_0".equals(tag)) {
          return new MigrationSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_done_account_migration is invalid. Received: " + tag);
      }
      // Id 83. One tag and one class.
      case  LAYOUT_FRAGMENTEDITACCOUNT: {
        if ("layout/fragment_edit_account_0".equals(tag)) {
          return new EditAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_account is invalid. Received: " + tag);
      }
      // Id 84 builds ContactDetailsEditBinding2; ContactDetailsEditBinding belongs to id 192.
      case  LAYOUT_FRAGMENTEDITCONTACTDETAILS: {
        if ("layout/fragment_edit_contact_details_0".equals(tag)) {
          return new ContactDetailsEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_contact_details is invalid. Received: " + tag);
      }
      // Id 85. Only the plain tag is accepted.
      case  LAYOUT_FRAGMENTEMAILRECOVERED: {
        if ("layout/fragment_email_recovered_0".equals(tag)) {
          return new SmsCodeVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_recovered is invalid. Received: " + tag);
      }
      // Id 86. One accepted tag.
      case  LAYOUT_FRAGMENTEMERGENCYCONTACT: {
        if ("layout/fragment_emergency_contact_0".equals(tag)) {
          return new EmergencyContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emergency_contact is invalid. Received: " + tag);
      }
      // Id 87, first of the two biometric layouts at 87 and 88.
      case  LAYOUT_FRAGMENTENABLEBIOMETRIC: {
        if ("layout/fragment_enable_biometric_0".equals(tag)) {
          return new FingerprintPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enable_biometric is invalid. Received: " + tag);
      }
      // Id 88. Only the plain tag builds TitleDescriptionBinding.
      case  LAYOUT_FRAGMENTENABLEBIOMETRICSUCCESS: {
        if ("layout/fragment_enable_biometric_success_0".equals(tag)) {
          return new TitleDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enable_biometric_success is invalid. Received: " + tag);
      }
      // Id 89. One tag and one class.
      case  LAYOUT_FRAGMENTFLUJABEVALUATION: {
        if ("layout/fragment_flujab_evaluation_0".equals(tag)) {
          return new FlowDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flujab_evaluation is invalid. Received: " + tag);
      }
      // Id 90. Only the plain fragment_flujab_questionnaire tag is accepted.
      case  LAYOUT_FRAGMENTFLUJABQUESTIONNAIRE: {
        if ("layout/fragment_flujab_questionnaire_0".equals(tag)) {
          return new WebQuestionnaireBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flujab_questionnaire is invalid. Received: " + tag);
      }
      // Id 91. One accepted tag.
      case  LAYOUT_FRAGMENTGENERATEUSERID: {
        if ("layout/fragment_generate_user_id_0".equals(tag)) {
          return new UserIdEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generate_user_id is invalid. Received: " + tag);
      }
      // Id 92. Only the plain tag builds GpServicesBinding.
      case  LAYOUT_FRAGMENTGPAPPOINTMENTSTABFRAGMENT: {
        if ("layout/fragment_gp_appointments_tab_fragment_0".equals(tag)) {
          return new GpServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gp_appointments_tab_fragment is invalid. Received: " + tag);
      }
      // Id 93 builds WelteTorBinding; WelteTorHistoryBinding is built for a different layout at id
      // 176.
      case  LAYOUT_FRAGMENTGPSHAREDRECORDSHISTORY: {
        if ("layout/fragment_gp_shared_records_history_0".equals(tag)) {
          return new WelteTorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gp_shared_records_history is invalid. Received: " + tag);
      }
      // Id 94. One tag and one class.
      case  LAYOUT_FRAGMENTHEALTHRECORDCATEGORIES: {
        if ("layout/fragment_health_record_categories_0".equals(tag)) {
          return new CategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_record_categories is invalid. Received: " + tag);
      }
      // Id 95. Only the plain fragment_home tag is accepted.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Id 96. Returns HubInfoBindingImpl.
      case  LAYOUT_FRAGMENTHUBINFO: {
        if ("layout/fragment_hub_info_0".equals(tag)) {
          return new HubInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hub_info is invalid. Received: " + tag);
      }
      // Id 97 builds AppUpdateBanner. Its name lacks the Binding suffix, but since it is returned
      // as a ViewDataBinding it must be one.
      case  LAYOUT_FRAGMENTINAPPUPDATE: {
        if ("layout/fragment_in_app_update_0".equals(tag)) {
          return new AppUpdateBanner(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_app_update is invalid. Received: " + tag);
      }
      // Id 98. Returns InitStateBindingImpl.
      case  LAYOUT_FRAGMENTINIT: {
        if ("layout/fragment_init_0".equals(tag)) {
          return new InitStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init is invalid. Received: " + tag);
      }
      // Id 99. One accepted tag.
      case  LAYOUT_FRAGMENTINSTRUCTION: {
        if ("layout/fragment_instruction_0".equals(tag)) {
          return new InstructionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instruction is invalid. Received: " + tag);
      }
      // Id 100, last case of block 1.
      case  LAYOUT_FRAGMENTLINKAGEACCOUNTDETAILS: {
        if ("layout/fragment_linkage_account_details_0".equals(tag)) {
          return new ChangeGpNhsLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_linkage_account_details is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder never passes to this method.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, following the same tag-match-or-throw rules as
   * the other switch methods.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The labels here run from LAYOUT_FRAGMENTLINKAGEPERSONALDETAILS (101) to
    // LAYOUT_FRAGMENTPHARMACYDETAILSBOTTOMSHEET (150).
    switch(internalId) {
      // Id 101, first case of block 2.
      case  LAYOUT_FRAGMENTLINKAGEPERSONALDETAILS: {
        if ("layout/fragment_linkage_personal_details_0".equals(tag)) {
          return new PersonalDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_linkage_personal_details is invalid. Received: " + tag);
      }
      // Id 102 builds RegistrationDetailsBinding; RegistrationDetailsBinding2 and
      // RegistrationDetailsBinding3 belong to ids 104 and 160.
      case  LAYOUT_FRAGMENTLINKAGEREGISTRATIONDETAILS: {
        if ("layout/fragment_linkage_registration_details_0".equals(tag)) {
          return new RegistrationDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_linkage_registration_details is invalid. Received: " + tag);
      }
      // Id 103. One tag and one class.
      case  LAYOUT_FRAGMENTLINKEDREGISTRATIONCREATEACCOUNT: {
        if ("layout/fragment_linked_registration_create_account_0".equals(tag)) {
          return new SignUpFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_linked_registration_create_account is invalid. Received: " + tag);
      }
      // Id 104 builds RegistrationDetailsBinding2.
      case  LAYOUT_FRAGMENTLINKEDREGISTRATIONPERSONALDETAILS: {
        if ("layout/fragment_linked_registration_personal_details_0".equals(tag)) {
          return new RegistrationDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_linked_registration_personal_details is invalid. Received: " + tag);
      }
      // Id 105. Only the plain fragment_location_search tag is accepted.
      case  LAYOUT_FRAGMENTLOCATIONSEARCH: {
        if ("layout/fragment_location_search_0".equals(tag)) {
          return new LocationSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_search is invalid. Received: " + tag);
      }
      // Id 106. One accepted tag.
      case  LAYOUT_FRAGMENTMEDICALPROBLEMS: {
        if ("layout/fragment_medical_problems_0".equals(tag)) {
          return new MedicalProblemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medical_problems is invalid. Received: " + tag);
      }
      // Ids 107, 108 and 109 build MedicalRecordsBinding, MedicalRecordsBinding2 and
      // MedicalRecordsBindingImpl, three distinct classes for three layouts;
      // MedicalRecordsBinding3 belongs to id 290.
      case  LAYOUT_FRAGMENTMEDICALRECORDS: {
        if ("layout/fragment_medical_records_0".equals(tag)) {
          return new MedicalRecordsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medical_records is invalid. Received: " + tag);
      }
      // Id 108 builds MedicalRecordsBinding2.
      case  LAYOUT_FRAGMENTMEDICALRECORDSTABS: {
        if ("layout/fragment_medical_records_tabs_0".equals(tag)) {
          return new MedicalRecordsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medical_records_tabs is invalid. Received: " + tag);
      }
      // Id 109 builds MedicalRecordsBindingImpl for the fragment_medical_sections tag.
      case  LAYOUT_FRAGMENTMEDICALSECTIONS: {
        if ("layout/fragment_medical_sections_0".equals(tag)) {
          return new MedicalRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medical_sections is invalid. Received: " + tag);
      }
      // Id 110. One tag and one class.
      case  LAYOUT_FRAGMENTMEDICATIONMANAGERDIALOGBOTTOMSHEET: {
        if ("layout/fragment_medication_manager_dialog_bottom_sheet_0".equals(tag)) {
          return new ModalContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medication_manager_dialog_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 111 builds ReminderBindingImpl2, separate from the ReminderBindingImpl built at id 14.
      case  LAYOUT_FRAGMENTMEDICATIONREMINDERSDASHBOARD: {
        if ("layout/fragment_medication_reminders_dashboard_0".equals(tag)) {
          return new ReminderBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medication_reminders_dashboard is invalid. Received: " + tag);
      }
      // Id 112 builds MedicationsBinding2; MedicationsBinding belongs to id 153.
      case  LAYOUT_FRAGMENTMEDICATIONS: {
        if ("layout/fragment_medications_0".equals(tag)) {
          return new MedicationsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medications is invalid. Received: " + tag);
      }
      // Id 113. Only the plain tag is accepted.
      case  LAYOUT_FRAGMENTMEDSMANAGERANDREMINDERDIALOGBOTTOMSHEET: {
        if ("layout/fragment_meds_manager_and_reminder_dialog_bottom_sheet_0".equals(tag)) {
          return new InfoCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meds_manager_and_reminder_dialog_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 114 builds MedicationDetailsBinding; MedicationDetailsBinding2 belongs to id 257.
      case  LAYOUT_FRAGMENTMEDSREMINDERMEDICATIONDETAILS: {
        if ("layout/fragment_meds_reminder_medication_details_0".equals(tag)) {
          return new MedicationDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meds_reminder_medication_details is invalid. Received: " + tag);
      }
      // Id 115. One accepted tag.
      case  LAYOUT_FRAGMENTMEDSREMINDERSELECTMEDICATION: {
        if ("layout/fragment_meds_reminder_select_medication_0".equals(tag)) {
          return new MedicationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meds_reminder_select_medication is invalid. Received: " + tag);
      }
      // Id 116. Only the plain tag builds ReminderSetupBinding.
      case  LAYOUT_FRAGMENTMEDSREMINDERSETUP: {
        if ("layout/fragment_meds_reminder_setup_0".equals(tag)) {
          return new ReminderSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meds_reminder_setup is invalid. Received: " + tag);
      }
      // Id 117 builds MedicationReminderBinding; MedicationReminderBinding3 belongs to id 162.
      case  LAYOUT_FRAGMENTMEDSREMINDERSUMMARY: {
        if ("layout/fragment_meds_reminder_summary_0".equals(tag)) {
          return new MedicationReminderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meds_reminder_summary is invalid. Received: " + tag);
      }
      // Id 118. One tag and one class.
      case  LAYOUT_FRAGMENTMESSAGEDETAILS: {
        if ("layout/fragment_message_details_0".equals(tag)) {
          return new MessageDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_details is invalid. Received: " + tag);
      }
      // Id 119. Only the plain fragment_message_popup tag is accepted.
      case  LAYOUT_FRAGMENTMESSAGEPOPUP: {
        if ("layout/fragment_message_popup_0".equals(tag)) {
          return new DialogMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_popup is invalid. Received: " + tag);
      }
      // Id 120. One accepted tag.
      case  LAYOUT_FRAGMENTMESSAGESEND: {
        if ("layout/fragment_message_send_0".equals(tag)) {
          return new MessageComposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_send is invalid. Received: " + tag);
      }
      // Id 121. Only the plain tag builds MessagesBinding.
      case  LAYOUT_FRAGMENTMESSAGESLIST: {
        if ("layout/fragment_messages_list_0".equals(tag)) {
          return new MessagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages_list is invalid. Received: " + tag);
      }
      // Id 122. Returns ProfileSettingsBindingImpl.
      case  LAYOUT_FRAGMENTMOREFEATUREOPTIONS: {
        if ("layout/fragment_more_feature_options_0".equals(tag)) {
          return new ProfileSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_feature_options is invalid. Received: " + tag);
      }
      // Id 123. One tag and one class.
      case  LAYOUT_FRAGMENTMOREINFODIALOG: {
        if ("layout/fragment_more_info_dialog_0".equals(tag)) {
          return new RegistrationLetterInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_info_dialog is invalid. Received: " + tag);
      }
      // Id 124. Returns MoreListBindingImpl.
      case  LAYOUT_FRAGMENTMORESECTION: {
        if ("layout/fragment_more_section_0".equals(tag)) {
          return new MoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_section is invalid. Received: " + tag);
      }
      // Id 125. Only the plain tag is accepted.
      case  LAYOUT_FRAGMENTNEWLINKTOGPWITHNHSLOGIN: {
        if ("layout/fragment_new_link_to_gp_with_nhs_login_0".equals(tag)) {
          return new LinkGpOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_link_to_gp_with_nhs_login is invalid. Received: " + tag);
      }
      // Id 126 builds NominatedPharmacyBinding4; the unsuffixed class and
      // NominatedPharmacyBinding3 belong to ids 155 and 131.
      case  LAYOUT_FRAGMENTNEWREQUESTNOMINATEDPHARMACY: {
        if ("layout/fragment_new_request_nominated_pharmacy_0".equals(tag)) {
          return new NominatedPharmacyBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_request_nominated_pharmacy is invalid. Received: " + tag);
      }
      // Id 127. One accepted tag.
      case  LAYOUT_FRAGMENTNHSCAREPROVIDERDETAIL: {
        if ("layout/fragment_nhs_care_provider_detail_0".equals(tag)) {
          return new PharmacyAnchorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nhs_care_provider_detail is invalid. Received: " + tag);
      }
      // Id 128 builds RegistrationCompleteBinding2, distinct from the RegistrationCompleteBinding
      // built at id 64.
      case  LAYOUT_FRAGMENTNHSGPLINKEDSUCCESSPROMPT: {
        if ("layout/fragment_nhs_gp_linked_success_prompt_0".equals(tag)) {
          return new RegistrationCompleteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nhs_gp_linked_success_prompt is invalid. Received: " + tag);
      }
      // Id 129. One tag and one class.
      case  LAYOUT_FRAGMENTNHSLINKAGECOMPLETE: {
        if ("layout/fragment_nhs_linkage_complete_0".equals(tag)) {
          return new FeatureListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nhs_linkage_complete is invalid. Received: " + tag);
      }
      // Id 130. Only the plain fragment_nhs_login_prompt tag is accepted.
      case  LAYOUT_FRAGMENTNHSLOGINPROMPT: {
        if ("layout/fragment_nhs_login_prompt_0".equals(tag)) {
          return new NhsNoGpLinkedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nhs_login_prompt is invalid. Received: " + tag);
      }
      // Id 131 builds NominatedPharmacyBinding3.
      case  LAYOUT_FRAGMENTNOMINATEDPHARMACYSECTION: {
        if ("layout/fragment_nominated_pharmacy_section_0".equals(tag)) {
          return new NominatedPharmacyBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nominated_pharmacy_section is invalid. Received: " + tag);
      }
      // Id 132 builds SelectBranchBinding2; SelectBranchBinding belongs to id 168.
      case  LAYOUT_FRAGMENTNONENGLANDLETTER: {
        if ("layout/fragment_non_england_letter_0".equals(tag)) {
          return new SelectBranchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_non_england_letter is invalid. Received: " + tag);
      }
      // Id 133. One accepted tag.
      case  LAYOUT_FRAGMENTNOTIFICATIONDIALOGBOTTOMSHEET: {
        if ("layout/fragment_notification_dialog_bottom_sheet_0".equals(tag)) {
          return new ConsentDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_dialog_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 134. Only the plain tag builds NotificationsBinding.
      case  LAYOUT_FRAGMENTNOTIFICATIONSLIST: {
        if ("layout/fragment_notifications_list_0".equals(tag)) {
          return new NotificationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications_list is invalid. Received: " + tag);
      }
      // Id 135. Returns OnBoardingBindingImpl.
      case  LAYOUT_FRAGMENTONBOARDINGEXPERIENCE: {
        if ("layout/fragment_on_boarding_experience_0".equals(tag)) {
          return new OnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_experience is invalid. Received: " + tag);
      }
      // Id 136. One tag and one class.
      case  LAYOUT_FRAGMENTONBOARDINGITEM: {
        if ("layout/fragment_on_boarding_item_0".equals(tag)) {
          return new OnBoardTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_item is invalid. Received: " + tag);
      }
      // Id 137. Returns PostCodeSearchBindingImpl; a differently named PostcodeSearchBinding is
      // built at id 171.
      case  LAYOUT_FRAGMENTONLINECAREPROVIDERLIST: {
        if ("layout/fragment_online_care_provider_list_0".equals(tag)) {
          return new PostCodeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_care_provider_list is invalid. Received: " + tag);
      }
      // Id 138 tests the layout-large tag first, building FeedListBinding, then the plain tag,
      // building ReadMenuFeedsBinding.
      case  LAYOUT_FRAGMENTPAREAD: {
        // layout-large copy of fragment_pa_read.
        if ("layout-large/fragment_pa_read_0".equals(tag)) {
          return new FeedListBinding(component, view);
        }
        // Default-folder copy of fragment_pa_read.
        if ("layout/fragment_pa_read_0".equals(tag)) {
          return new ReadMenuFeedsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pa_read is invalid. Received: " + tag);
      }
      // Id 139 tests the plain tag first, building FeedsTopicBinding, then the layout-large tag,
      // building TopicFeedsBinding.
      case  LAYOUT_FRAGMENTPAREADCATEGORYVIEW: {
        // Default-folder copy of fragment_pa_read_category_view.
        if ("layout/fragment_pa_read_category_view_0".equals(tag)) {
          return new FeedsTopicBinding(component, view);
        }
        // layout-large copy of fragment_pa_read_category_view.
        if ("layout-large/fragment_pa_read_category_view_0".equals(tag)) {
          return new TopicFeedsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pa_read_category_view is invalid. Received: " + tag);
      }
      // Id 140 builds AppointmentSummaryBinding; AppointmentSummaryBinding2 belongs to id 230.
      case  LAYOUT_FRAGMENTPATIENTCAREBOOKINGDONE: {
        if ("layout/fragment_patient_care_booking_done_0".equals(tag)) {
          return new AppointmentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_patient_care_booking_done is invalid. Received: " + tag);
      }
      // Id 141. One tag and one class.
      case  LAYOUT_FRAGMENTPATIENTCARECATEGORYSERVICE: {
        if ("layout/fragment_patient_care_category_service_0".equals(tag)) {
          return new ServiceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_patient_care_category_service is invalid. Received: " + tag);
      }
      // Id 142. Only the plain tag is accepted.
      case  LAYOUT_FRAGMENTPATIENTCAREELIGIBILITYCRITERIA: {
        if ("layout/fragment_patient_care_eligibility_criteria_0".equals(tag)) {
          return new ClosableMarkdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_patient_care_eligibility_criteria is invalid. Received: " + tag);
      }
      // Id 143. One accepted tag.
      case  LAYOUT_FRAGMENTPATIENTCARESERVICENOSEARCHRESULT: {
        if ("layout/fragment_patient_care_service_no_search_result_0".equals(tag)) {
          return new SimpleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_patient_care_service_no_search_result is invalid. Received: " + tag);
      }
      // Id 144. Only the plain tag builds CareServicesBinding.
      case  LAYOUT_FRAGMENTPATIENTCARESERVICES: {
        if ("layout/fragment_patient_care_services_0".equals(tag)) {
          return new CareServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_patient_care_services is invalid. Received: " + tag);
      }
      // Id 145. One tag and one class.
      case  LAYOUT_FRAGMENTPATIENTS: {
        if ("layout/fragment_patients_0".equals(tag)) {
          return new ProxyUserSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_patients is invalid. Received: " + tag);
      }
      // Ids 146 and 147 build PaymentListBinding and PaymentListBinding2 for two different
      // layouts.
      case  LAYOUT_FRAGMENTPAYMENTLIST: {
        if ("layout/fragment_payment_list_0".equals(tag)) {
          return new PaymentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_list is invalid. Received: " + tag);
      }
      // Id 147 builds PaymentListBinding2.
      case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
        if ("layout/fragment_payment_method_0".equals(tag)) {
          return new PaymentListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      // Id 148. Only the plain fragment_pharmacy tag is accepted.
      case  LAYOUT_FRAGMENTPHARMACY: {
        if ("layout/fragment_pharmacy_0".equals(tag)) {
          return new PharmacyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pharmacy is invalid. Received: " + tag);
      }
      // Id 149. One accepted tag.
      case  LAYOUT_FRAGMENTPHARMACYAGREEMENT: {
        if ("layout/fragment_pharmacy_agreement_0".equals(tag)) {
          return new PharmacyAgreementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pharmacy_agreement is invalid. Received: " + tag);
      }
      // Id 150, last case of block 2.
      case  LAYOUT_FRAGMENTPHARMACYDETAILSBOTTOMSHEET: {
        if ("layout/fragment_pharmacy_details_bottom_sheet_0".equals(tag)) {
          return new NominatePharmacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pharmacy_details_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 200 under the same rules as the other switch methods.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The labels here run from LAYOUT_FRAGMENTPRESCRIPTIONREQUESTDETAILS (151) to
    // LAYOUT_FRAGMENTVIDEOAPPOINTMENTABOUTVIDEOCALL (200).
    switch(internalId) {
      // Id 151, first case of block 3.
      case  LAYOUT_FRAGMENTPRESCRIPTIONREQUESTDETAILS: {
        if ("layout/fragment_prescription_request_details_0".equals(tag)) {
          return new MedicationOrderDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prescription_request_details is invalid. Received: " + tag);
      }
      // Id 152 builds PrescriptionsBinding; PrescriptionsBinding2 belongs to id 154.
      case  LAYOUT_FRAGMENTPRESCRIPTIONSCONTAINER: {
        if ("layout/fragment_prescriptions_container_0".equals(tag)) {
          return new PrescriptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prescriptions_container is invalid. Received: " + tag);
      }
      // Id 153 builds MedicationsBinding.
      case  LAYOUT_FRAGMENTPRESCRIPTIONSMEDICATIONS: {
        if ("layout/fragment_prescriptions_medications_0".equals(tag)) {
          return new MedicationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prescriptions_medications is invalid. Received: " + tag);
      }
      // Id 154 builds PrescriptionsBinding2.
      case  LAYOUT_FRAGMENTPRESCRIPTIONSREQUEST: {
        if ("layout/fragment_prescriptions_request_0".equals(tag)) {
          return new PrescriptionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prescriptions_request is invalid. Received: " + tag);
      }
      // Id 155 builds the unsuffixed NominatedPharmacyBinding.
      case  LAYOUT_FRAGMENTPROFILENOMINATEDPHARMACY: {
        if ("layout/fragment_profile_nominated_pharmacy_0".equals(tag)) {
          return new NominatedPharmacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_nominated_pharmacy is invalid. Received: " + tag);
      }
      // Id 156. One tag and one class.
      case  LAYOUT_FRAGMENTPROMOCARDITEM: {
        if ("layout/fragment_promo_card_item_0".equals(tag)) {
          return new PromoCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promo_card_item is invalid. Received: " + tag);
      }
      // Id 157. Only the plain tag is accepted.
      case  LAYOUT_FRAGMENTPROMOSECTION: {
        if ("layout/fragment_promo_section_0".equals(tag)) {
          return new BannerTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promo_section is invalid. Received: " + tag);
      }
      // Id 158. Builds FragmentRegistrationCompleteBinding, a class separate from both
      // RegistrationCompleteBinding classes.
      case  LAYOUT_FRAGMENTREGISTRATIONCOMPLETE: {
        if ("layout/fragment_registration_complete_0".equals(tag)) {
          return new FragmentRegistrationCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_complete is invalid. Received: " + tag);
      }
      // Id 159. One accepted tag.
      case  LAYOUT_FRAGMENTREGISTRATIONLETTERQUESTION: {
        if ("layout/fragment_registration_letter_question_0".equals(tag)) {
          return new RegistrationLetterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_letter_question is invalid. Received: " + tag);
      }
      // Id 160 builds RegistrationDetailsBinding3.
      case  LAYOUT_FRAGMENTREGISTRATIONPERSONALDETAILS: {
        if ("layout/fragment_registration_personal_details_0".equals(tag)) {
          return new RegistrationDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_personal_details is invalid. Received: " + tag);
      }
      // Id 161. Only the plain tag builds ProfileEditBinding.
      case  LAYOUT_FRAGMENTREGISTRATIONSUBSCRIBEFOREMAIL: {
        if ("layout/fragment_registration_subscribe_for_email_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_subscribe_for_email is invalid. Received: " + tag);
      }
      // Id 162 builds MedicationReminderBinding3.
      case  LAYOUT_FRAGMENTREMINDERDIALOGBOTTOMSHEET: {
        if ("layout/fragment_reminder_dialog_bottom_sheet_0".equals(tag)) {
          return new MedicationReminderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminder_dialog_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 163. One tag and one class.
      case  LAYOUT_FRAGMENTRESEARCHMANAGERDIALOGBOTTOMSHEET: {
        if ("layout/fragment_research_manager_dialog_bottom_sheet_0".equals(tag)) {
          return new MedicationManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_research_manager_dialog_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 164. Only the plain fragment_restricted_user tag is accepted.
      case  LAYOUT_FRAGMENTRESTRICTEDUSER: {
        if ("layout/fragment_restricted_user_0".equals(tag)) {
          return new AccountsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restricted_user is invalid. Received: " + tag);
      }
      // Id 165. One accepted tag.
      case  LAYOUT_FRAGMENTREVOKENHSCONSENTDIALOG: {
        if ("layout/fragment_revoke_nhs_consent_dialog_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_revoke_nhs_consent_dialog is invalid. Received: " + tag);
      }
      // Id 166. Only the plain tag builds ConsentRevokeBinding.
      case  LAYOUT_FRAGMENTREVOKETRIALDIALOG: {
        if ("layout/fragment_revoke_trial_dialog_0".equals(tag)) {
          return new ConsentRevokeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_revoke_trial_dialog is invalid. Received: " + tag);
      }
      // Id 167. One tag and one class.
      case  LAYOUT_FRAGMENTSELECTAPPOINTMENTTIME: {
        if ("layout/fragment_select_appointment_time_0".equals(tag)) {
          return new ClinicianSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_appointment_time is invalid. Received: " + tag);
      }
      // Id 168 builds SelectBranchBinding.
      case  LAYOUT_FRAGMENTSELECTBRANCHES: {
        if ("layout/fragment_select_branches_0".equals(tag)) {
          return new SelectBranchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_branches is invalid. Received: " + tag);
      }
      // Id 169. Only the plain tag is accepted.
      case  LAYOUT_FRAGMENTSELECTPRESCRIPTION: {
        if ("layout/fragment_select_prescription_0".equals(tag)) {
          return new MedicationSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_prescription is invalid. Received: " + tag);
      }
      // Id 170. One accepted tag.
      case  LAYOUT_FRAGMENTSERVICECAREPROVIDER: {
        if ("layout/fragment_service_care_provider_0".equals(tag)) {
          return new MapBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_care_provider is invalid. Received: " + tag);
      }
      // Id 171 builds PostcodeSearchBinding.
      case  LAYOUT_FRAGMENTSERVICECATALOGUESEARCH: {
        if ("layout/fragment_service_catalogue_search_0".equals(tag)) {
          return new PostcodeSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_catalogue_search is invalid. Received: " + tag);
      }
      // Id 172. One tag and one class.
      case  LAYOUT_FRAGMENTSERVICES: {
        if ("layout/fragment_services_0".equals(tag)) {
          return new ServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_services is invalid. Received: " + tag);
      }
      // Id 173. Only the plain fragment_services_page tag is accepted.
      case  LAYOUT_FRAGMENTSERVICESPAGE: {
        if ("layout/fragment_services_page_0".equals(tag)) {
          return new TabbedAppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_services_page is invalid. Received: " + tag);
      }
      // Id 174. One accepted tag.
      case  LAYOUT_FRAGMENTSETUPMEMWORDPROMPT: {
        if ("layout/fragment_setup_mem_word_prompt_0".equals(tag)) {
          return new SetupPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_mem_word_prompt is invalid. Received: " + tag);
      }
      // Id 175. Only the plain tag builds ShareDetailsBinding.
      case  LAYOUT_FRAGMENTSHARECLINICALCONSENTDIALOG: {
        if ("layout/fragment_share_clinical_consent_dialog_0".equals(tag)) {
          return new ShareDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_clinical_consent_dialog is invalid. Received: " + tag);
      }
      // Id 176 builds WelteTorHistoryBinding.
      case  LAYOUT_FRAGMENTSHAREDRECORDSHISTORY: {
        if ("layout/fragment_shared_records_history_0".equals(tag)) {
          return new WelteTorHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shared_records_history is invalid. Received: " + tag);
      }
      // Id 177. One tag and one class.
      case  LAYOUT_FRAGMENTSIGNOUTDIALOG: {
        if ("layout/fragment_signout_dialog_0".equals(tag)) {
          return new SignOutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signout_dialog is invalid. Received: " + tag);
      }
      // Id 178 tests the plain tag first, building PharmacyDetailsBinding, then the layout-large
      // tag, building PharmacyDetailsBinding2.
      case  LAYOUT_FRAGMENTSMARTPHARMACYDETAILS: {
        // Default-folder copy of fragment_smart_pharmacy_details.
        if ("layout/fragment_smart_pharmacy_details_0".equals(tag)) {
          return new PharmacyDetailsBinding(component, view);
        }
        // layout-large copy of fragment_smart_pharmacy_details.
        if ("layout-large/fragment_smart_pharmacy_details_0".equals(tag)) {
          return new PharmacyDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_pharmacy_details is invalid. Received: " + tag);
      }
      // Id 179. One accepted tag.
      case  LAYOUT_FRAGMENTSMARTPHARMACYSEARCH: {
        if ("layout/fragment_smart_pharmacy_search_0".equals(tag)) {
          return new PharmacySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_pharmacy_search is invalid. Received: " + tag);
      }
      // Id 180 tests the layout-large tag first, building PharmacyDetailsBinding4, then the plain
      // tag, building PharmacyDetailsBinding3.
      case  LAYOUT_FRAGMENTSMARTPHARMACYSECONDARYDETAILS: {
        // layout-large copy of fragment_smart_pharmacy_secondary_details.
        if ("layout-large/fragment_smart_pharmacy_secondary_details_0".equals(tag)) {
          return new PharmacyDetailsBinding4(component, view);
        }
        // Default-folder copy of fragment_smart_pharmacy_secondary_details.
        if ("layout/fragment_smart_pharmacy_secondary_details_0".equals(tag)) {
          return new PharmacyDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_pharmacy_secondary_details is invalid. Received: " + tag);
      }
      // Id 181. Only the plain fragment_smart_pharmacy_services tag is accepted; the activity_
      // layout of a similar name is id 6.
      case  LAYOUT_FRAGMENTSMARTPHARMACYSERVICES: {
        if ("layout/fragment_smart_pharmacy_services_0".equals(tag)) {
          return new PharmacyServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_pharmacy_services is invalid. Received: " + tag);
      }
      // Id 182. One tag and one class.
      case  LAYOUT_FRAGMENTTESTRESULTDETAILS: {
        if ("layout/fragment_test_result_details_0".equals(tag)) {
          return new TestResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_result_details is invalid. Received: " + tag);
      }
      // Id 183, first of the seven triage layouts at 183 to 189.
      case  LAYOUT_FRAGMENTTRIAGEALERT: {
        if ("layout/fragment_triage_alert_0".equals(tag)) {
          return new AlertContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_triage_alert is invalid. Received: " + tag);
      }
      // Id 184. Only the plain tag builds SuccessBinding.
      case  LAYOUT_FRAGMENTTRIAGEFORMSENT: {
        if ("layout/fragment_triage_form_sent_0".equals(tag)) {
          return new SuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_triage_form_sent is invalid. Received: " + tag);
      }
      // Id 185. One accepted tag.
      case  LAYOUT_FRAGMENTTRIAGEFORMSTART: {
        if ("layout/fragment_triage_form_start_0".equals(tag)) {
          return new TriageFormStartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_triage_form_start is invalid. Received: " + tag);
      }
      // Id 186. Only the plain tag is accepted.
      case  LAYOUT_FRAGMENTTRIAGEFORMSTARTUNAVAILABLE: {
        if ("layout/fragment_triage_form_start_unavailable_0".equals(tag)) {
          return new TriageUnavailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_triage_form_start_unavailable is invalid. Received: " + tag);
      }
      // Id 187. One tag and one class.
      case  LAYOUT_FRAGMENTTRIAGERESOURCES: {
        if ("layout/fragment_triage_resources_0".equals(tag)) {
          return new ResourceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_triage_resources is invalid. Received: " + tag);
      }
      // Id 188. Only the plain tag builds TriageSummaryBinding.
      case  LAYOUT_FRAGMENTTRIAGESUMMARY: {
        if ("layout/fragment_triage_summary_0".equals(tag)) {
          return new TriageSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_triage_summary is invalid. Received: " + tag);
      }
      // Id 189, last of the triage group.
      case  LAYOUT_FRAGMENTTRIAGETOPICS: {
        if ("layout/fragment_triage_topics_0".equals(tag)) {
          return new TopicSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_triage_topics is invalid. Received: " + tag);
      }
      // Id 190. One accepted tag.
      case  LAYOUT_FRAGMENTTURNOFFCONSENTDIALOG: {
        if ("layout/fragment_turn_off_consent_dialog_0".equals(tag)) {
          return new TurnOffDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_turn_off_consent_dialog is invalid. Received: " + tag);
      }
      // Id 191 builds ContactDetailsBinding3.
      case  LAYOUT_FRAGMENTUNTETHEREDCONTACTDETAILS: {
        if ("layout/fragment_untethered_contact_details_0".equals(tag)) {
          return new ContactDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_untethered_contact_details is invalid. Received: " + tag);
      }
      // Id 192 builds ContactDetailsEditBinding.
      case  LAYOUT_FRAGMENTUNTETHEREDEDITCONTACTDETAILS: {
        if ("layout/fragment_untethered_edit_contact_details_0".equals(tag)) {
          return new ContactDetailsEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_untethered_edit_contact_details is invalid. Received: " + tag);
      }
      // Id 193. One tag and one class.
      case  LAYOUT_FRAGMENTUPDATEREQUIRED: {
        if ("layout/fragment_update_required_0".equals(tag)) {
          return new LogoDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_required is invalid. Received: " + tag);
      }
      // Id 194 builds NhsNumberDialogBinding2.
      case  LAYOUT_FRAGMENTUSENHSDIALOGBOTTOMSHEET: {
        if ("layout/fragment_use_nhs_dialog_bottom_sheet_0".equals(tag)) {
          return new NhsNumberDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_use_nhs_dialog_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 195 tests the plain tag first, building ChangeGpBindingImpl, then the layout-large tag,
      // building GpChangeBinding.
      case  LAYOUT_FRAGMENTUSERPRACTICE: {
        // Default-folder copy of fragment_user_practice.
        if ("layout/fragment_user_practice_0".equals(tag)) {
          return new ChangeGpBindingImpl(component, view);
        }
        // layout-large copy of fragment_user_practice.
        if ("layout-large/fragment_user_practice_0".equals(tag)) {
          return new GpChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_practice is invalid. Received: " + tag);
      }
      // Id 196. One accepted tag.
      case  LAYOUT_FRAGMENTUSERSTATUS: {
        if ("layout/fragment_user_status_0".equals(tag)) {
          return new ProxyUserAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_status is invalid. Received: " + tag);
      }
      // Id 197. Only the plain tag builds VaccinationCardBinding.
      case  LAYOUT_FRAGMENTVACCINATIONDETAIL: {
        if ("layout/fragment_vaccination_detail_0".equals(tag)) {
          return new VaccinationCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vaccination_detail is invalid. Received: " + tag);
      }
      // Id 198. One tag and one class.
      case  LAYOUT_FRAGMENTVERIFYEMAILWARNING: {
        if ("layout/fragment_verify_email_warning_0".equals(tag)) {
          return new TrendingMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_email_warning is invalid. Received: " + tag);
      }
      // Id 199. Only the plain fragment_verify_phone tag is accepted.
      case  LAYOUT_FRAGMENTVERIFYPHONE: {
        if ("layout/fragment_verify_phone_0".equals(tag)) {
          return new VerifyPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_phone is invalid. Received: " + tag);
      }
      // Id 200, last case of block 3.
      case  LAYOUT_FRAGMENTVIDEOAPPOINTMENTABOUTVIDEOCALL: {
        if ("layout/fragment_video_appointment_about_video_call_0".equals(tag)) {
          return new VideoCallsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_appointment_about_video_call is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 200.
    return null;
  }

  /**
   * Builds bindings for internal ids 201 to 250 under the same rules as the other switch methods.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The labels here run from LAYOUT_FRAGMENTVIDEOAPPOINTMENTERROR (201) to
    // LAYOUT_ITEMMEDICALRECORDOPTION (250).
    switch(internalId) {
      // Id 201, first case of block 4.
      case  LAYOUT_FRAGMENTVIDEOAPPOINTMENTERROR: {
        if ("layout/fragment_video_appointment_error_0".equals(tag)) {
          return new FragmentVideoAppointmentErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_appointment_error is invalid. Received: " + tag);
      }
      // Id 202. One tag and one class.
      case  LAYOUT_FRAGMENTVIDEOAPPOINTMENTREJOIN: {
        if ("layout/fragment_video_appointment_rejoin_0".equals(tag)) {
          return new RejoinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_appointment_rejoin is invalid. Received: " + tag);
      }
      // Id 203. The accepted tag and the error text both use the mibevo_call file name, which must
      // match the R.layout field paired with this id in the static block.
      case  LAYOUT_FRAGMENTVIDEOAPPOINTMENTVIDYOCALL: {
        if ("layout/fragment_video_appointment_mibevo_call_0".equals(tag)) {
          return new VideoCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_appointment_mibevo_call is invalid. Received: " + tag);
      }
      // Id 204. Only the plain tag is accepted.
      case  LAYOUT_FRAGMENTVIDEOAPPOINTMENTWAITINGROOM: {
        if ("layout/fragment_video_appointment_waiting_room_0".equals(tag)) {
          return new WaitingRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_appointment_waiting_room is invalid. Received: " + tag);
      }
      // Id 205. One accepted tag.
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      // Id 206. Only the plain googlepay_button tag builds VisibilityBinding.
      case  LAYOUT_GOOGLEPAYBUTTON: {
        if ("layout/googlepay_button_0".equals(tag)) {
          return new VisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for googlepay_button is invalid. Received: " + tag);
      }
      // Id 207 builds AppointmentCardBinding2, first of the eight home_section layouts at 207 to
      // 214.
      case  LAYOUT_HOMESECTIONAPPOINTMENT: {
        if ("layout/home_section_appointment_0".equals(tag)) {
          return new AppointmentCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_section_appointment is invalid. Received: " + tag);
      }
      // Id 208. One tag and one class.
      case  LAYOUT_HOMESECTIONMESSAGES: {
        if ("layout/home_section_messages_0".equals(tag)) {
          return new HomeMessagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_section_messages is invalid. Received: " + tag);
      }
      // Id 209. Only the plain tag is accepted.
      case  LAYOUT_HOMESECTIONNOVALUE: {
        if ("layout/home_section_no_value_0".equals(tag)) {
          return new NoValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_section_no_value is invalid. Received: " + tag);
      }
      // Id 210. One accepted tag.
      case  LAYOUT_HOMESECTIONPRESCRIPTION: {
        if ("layout/home_section_prescription_0".equals(tag)) {
          return new PrescriptionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_section_prescription is invalid. Received: " + tag);
      }
      // Id 211 builds TopicsBinding; its list-item layout at id 212 builds TopicsBinding2.
      case  LAYOUT_HOMESECTIONTRENDINGTOPICS: {
        if ("layout/home_section_trending_topics_0".equals(tag)) {
          return new TopicsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_section_trending_topics is invalid. Received: " + tag);
      }
      // Id 212 builds TopicsBinding2.
      case  LAYOUT_HOMESECTIONTRENDINGTOPICSITEM: {
        if ("layout/home_section_trending_topics_item_0".equals(tag)) {
          return new TopicsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_section_trending_topics_item is invalid. Received: " + tag);
      }
      // Id 213. Only the plain tag builds TriageSearchBinding.
      case  LAYOUT_HOMESECTIONTRIAGE: {
        if ("layout/home_section_triage_0".equals(tag)) {
          return new TriageSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_section_triage is invalid. Received: " + tag);
      }
      // Id 214, last of the home_section group.
      case  LAYOUT_HOMESECTIONVIDEOAPPOINTMENT: {
        if ("layout/home_section_video_appointment_0".equals(tag)) {
          return new HomeSectionVideoAppointmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_section_video_appointment is invalid. Received: " + tag);
      }
      // Id 215 matches the belvelix_section_vaccination tag, and the error text uses the same file
      // name.
      case  LAYOUT_IMMUNISATIONSECTIONVACCINATION: {
        if ("layout/belvelix_section_vaccination_0".equals(tag)) {
          return new ViewDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for belvelix_section_vaccination is invalid. Received: " + tag);
      }
      // Id 216. The literal keeps the double underscore after item; a single underscore would not
      // match and would throw.
      case  LAYOUT_ITEMASKNHSNUMBERINREPEATMEDS: {
        if ("layout/item__ask_nhs_number_in_repeat_meds_0".equals(tag)) {
          return new MessageTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item__ask_nhs_number_in_repeat_meds is invalid. Received: " + tag);
      }
      // Id 217 builds AppointmentTypeBinding2; AppointmentTypeBinding belongs to id 293.
      case  LAYOUT_ITEMAPPOINTMENTBOOKTYPE: {
        if ("layout/item_appointment_book_type_0".equals(tag)) {
          return new AppointmentTypeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_book_type is invalid. Received: " + tag);
      }
      // Id 218. One tag and one class.
      case  LAYOUT_ITEMAPPOINTMENTCALLBACKNUMBER: {
        if ("layout/item_appointment_callback_number_0".equals(tag)) {
          return new ConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_callback_number is invalid. Received: " + tag);
      }
      // Id 219. Only the plain tag is accepted.
      case  LAYOUT_ITEMAPPOINTMENTFILTER: {
        if ("layout/item_appointment_filter_0".equals(tag)) {
          return new RadioButtonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_filter is invalid. Received: " + tag);
      }
      // Id 220. One accepted tag.
      case  LAYOUT_ITEMAPPOINTMENTHEADER: {
        if ("layout/item_appointment_header_0".equals(tag)) {
          return new AppointmentRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_header is invalid. Received: " + tag);
      }
      // Id 221 builds MedicationItemBinding2; MedicationItemBinding and MedicationItemBindingImpl
      // belong to ids 255 and 260.
      case  LAYOUT_ITEMARCHIVEDMEDICATIONORDER: {
        if ("layout/item_archived_medication_order_0".equals(tag)) {
          return new MedicationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_archived_medication_order is invalid. Received: " + tag);
      }
      // Id 222. Returns ArchivedPeriodBindingImpl.
      case  LAYOUT_ITEMARCHIVEDPRESCRIPTIONDESCRIPTION: {
        if ("layout/item_archived_prescription_description_0".equals(tag)) {
          return new ArchivedPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_archived_prescription_description is invalid. Received: " + tag);
      }
      // Id 223. One tag and one class.
      case  LAYOUT_ITEMARTICLEMORE: {
        if ("layout/item_article_more_0".equals(tag)) {
          return new SeeMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_more is invalid. Received: " + tag);
      }
      // Id 224. Only the plain item_articles tag is accepted.
      case  LAYOUT_ITEMARTICLES: {
        if ("layout/item_articles_0".equals(tag)) {
          return new TrendingTopicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_articles is invalid. Received: " + tag);
      }
      // Id 225. One accepted tag.
      case  LAYOUT_ITEMBASEOPTION: {
        if ("layout/item_base_option_0".equals(tag)) {
          return new DetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_option is invalid. Received: " + tag);
      }
      // Id 226. Only the plain tag builds DeliveryMethodBinding.
      case  LAYOUT_ITEMCAREPROVIDER: {
        if ("layout/item_care_provider_0".equals(tag)) {
          return new DeliveryMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_care_provider is invalid. Received: " + tag);
      }
      // Id 227. One tag and one class.
      case  LAYOUT_ITEMCAREPROVIDERTIMESLOT: {
        if ("layout/item_care_provider_time_slot_0".equals(tag)) {
          return new ItemCareProviderTimeSlotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_care_provider_time_slot is invalid. Received: " + tag);
      }
      // Id 228. The literal spells item_clinical_other_stuides_description exactly as the R.layout
      // field does, and it must match character for character.
      case  LAYOUT_ITEMCLINICALOTHERSTUIDESDESCRIPTION: {
        if ("layout/item_clinical_other_stuides_description_0".equals(tag)) {
          return new AllStudiesMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clinical_other_stuides_description is invalid. Received: " + tag);
      }
      // Id 229. One accepted tag.
      case  LAYOUT_ITEMCLINICIANFILTER: {
        if ("layout/item_clinician_filter_0".equals(tag)) {
          return new ClinicianFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clinician_filter is invalid. Received: " + tag);
      }
      // Id 230 builds AppointmentSummaryBinding2.
      case  LAYOUT_ITEMCONSULTATION: {
        if ("layout/item_consultation_0".equals(tag)) {
          return new AppointmentSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consultation is invalid. Received: " + tag);
      }
      // Id 231. Only the plain tag is accepted.
      case  LAYOUT_ITEMCONSULTATIONDETAILS: {
        if ("layout/item_consultation_details_0".equals(tag)) {
          return new DetailsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consultation_details is invalid. Received: " + tag);
      }
      // Id 232. One tag and one class.
      case  LAYOUT_ITEMDATE: {
        if ("layout/item_date_0".equals(tag)) {
          return new DayItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
      }
      // Id 233. Only the plain item_document tag is accepted.
      case  LAYOUT_ITEMDOCUMENT: {
        if ("layout/item_document_0".equals(tag)) {
          return new DocumentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
      }
      // Id 234. Returns DrugReminderCardBindingImpl.
      case  LAYOUT_ITEMDRUG: {
        if ("layout/item_drug_0".equals(tag)) {
          return new DrugReminderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug is invalid. Received: " + tag);
      }
      // Id 235. One accepted tag.
      case  LAYOUT_ITEMEDITABLEPAYMENTSOURCE: {
        if ("layout/item_editable_payment_source_0".equals(tag)) {
          return new PaymentSourceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_editable_payment_source is invalid. Received: " + tag);
      }
      // Id 236. Only the plain tag builds TextEmailBinding.
      case  LAYOUT_ITEMEMAIL: {
        if ("layout/item_email_0".equals(tag)) {
          return new TextEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_email is invalid. Received: " + tag);
      }
      // Id 237 tests the layout-large tag first, building PromoCardsBinding, then the plain tag,
      // building CardSectionBinding.
      case  LAYOUT_ITEMFORYOUFEED: {
        // layout-large copy of item_for_you_feed.
        if ("layout-large/item_for_you_feed_0".equals(tag)) {
          return new PromoCardsBinding(component, view);
        }
        // Default-folder copy of item_for_you_feed.
        if ("layout/item_for_you_feed_0".equals(tag)) {
          return new CardSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_for_you_feed is invalid. Received: " + tag);
      }
      // Id 238. One tag and one class.
      case  LAYOUT_ITEMGOOGLEPAYSOURCE: {
        if ("layout/item_google_pay_source_0".equals(tag)) {
          return new PaymentCardBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_google_pay_source is invalid. Received: " + tag);
      }
      // Id 239. Only the plain tag is accepted.
      case  LAYOUT_ITEMGPSHAREDRECORD: {
        if ("layout/item_gp_shared_record_0".equals(tag)) {
          return new DetailTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gp_shared_record is invalid. Received: " + tag);
      }
      // Id 240. One accepted tag.
      case  LAYOUT_ITEMHEALTHRECORD: {
        if ("layout/item_health_record_0".equals(tag)) {
          return new ItemDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_record is invalid. Received: " + tag);
      }
      // Id 241. Only the plain tag builds CategoryBinding.
      case  LAYOUT_ITEMHEALTHRECORDCATEGORY: {
        if ("layout/item_health_record_category_0".equals(tag)) {
          return new CategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_record_category is invalid. Received: " + tag);
      }
      // Id 242. Returns HomeTriageErrorBindingImpl.
      case  LAYOUT_ITEMHOMETRIAGEERROR: {
        if ("layout/item_home_triage_error_0".equals(tag)) {
          return new HomeTriageErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_triage_error is invalid. Received: " + tag);
      }
      // Id 243. One tag and one class.
      case  LAYOUT_ITEMHOMETRIAGETOPIC: {
        if ("layout/item_home_triage_topic_0".equals(tag)) {
          return new TwoLineTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_triage_topic is invalid. Received: " + tag);
      }
      // Id 244. Only the plain tag is accepted.
      case  LAYOUT_ITEMHOMETRIAGEVIEWALLTOPIC: {
        if ("layout/item_home_triage_view_all_topic_0".equals(tag)) {
          return new TriageHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_triage_view_all_topic is invalid. Received: " + tag);
      }
      // Id 245. One accepted tag.
      case  LAYOUT_ITEMHUBINFOARTICLE: {
        if ("layout/item_hub_info_article_0".equals(tag)) {
          return new ReadMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hub_info_article is invalid. Received: " + tag);
      }
      // Id 246. Returns MedicalRecordsItemBindingImpl.
      case  LAYOUT_ITEMINACTIVESHAREDRECORDHISTORY: {
        if ("layout/item_inactive_shared_record_history_0".equals(tag)) {
          return new MedicalRecordsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inactive_shared_record_history is invalid. Received: " + tag);
      }
      // Id 247. Returns ArticleItemBindingImpl.
      case  LAYOUT_ITEMLATESTHUBINFOARTICLE: {
        if ("layout/item_latest_hub_info_article_0".equals(tag)) {
          return new ArticleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_latest_hub_info_article is invalid. Received: " + tag);
      }
      // Id 248. Returns LocationItemBindingImpl.
      case  LAYOUT_ITEMLOCATION: {
        if ("layout/item_location_0".equals(tag)) {
          return new LocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
      // Id 249. Only the plain item_location_view tag is accepted.
      case  LAYOUT_ITEMLOCATIONVIEW: {
        if ("layout/item_location_view_0".equals(tag)) {
          return new ProviderAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_view is invalid. Received: " + tag);
      }
      // Id 250, last case of block 4.
      case  LAYOUT_ITEMMEDICALRECORDOPTION: {
        if ("layout/item_medical_record_option_0".equals(tag)) {
          return new MedicalRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medical_record_option is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 201 to 250.
    return null;
  }

  /**
   * Builds bindings for internal ids 251 to 300 under the same rules as the other switch methods.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The labels here run from LAYOUT_ITEMMEDICALRECORDSTESTRESULT (251) to LAYOUT_ITEMTITLE
    // (300).
    switch(internalId) {
      // Id 251, first case of block 5.
      case  LAYOUT_ITEMMEDICALRECORDSTESTRESULT: {
        if ("layout/item_medical_records_test_result_0".equals(tag)) {
          return new TestResultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medical_records_test_result is invalid. Received: " + tag);
      }
      // Id 252. One tag and one class.
      case  LAYOUT_ITEMMEDICALRECORDSTESTRESULTHISTORY: {
        if ("layout/item_medical_records_test_result_history_0".equals(tag)) {
          return new AbnormalResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medical_records_test_result_history is invalid. Received: " + tag);
      }
      // Id 253. Only the plain tag is accepted.
      case  LAYOUT_ITEMMEDICALSECTION: {
        if ("layout/item_medical_section_0".equals(tag)) {
          return new CheckableSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medical_section is invalid. Received: " + tag);
      }
      // Id 254. One accepted tag.
      case  LAYOUT_ITEMMEDICALTOOLTIP: {
        if ("layout/item_medical_tooltip_0".equals(tag)) {
          return new BelvelixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medical_tooltip is invalid. Received: " + tag);
      }
      // Id 255 builds MedicationItemBinding.
      case  LAYOUT_ITEMMEDICATION: {
        if ("layout/item_medication_0".equals(tag)) {
          return new MedicationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medication is invalid. Received: " + tag);
      }
      // Id 256. One tag and one class.
      case  LAYOUT_ITEMMEDICATIONFEEDBACKLINK: {
        if ("layout/item_medication_feedback_link_0".equals(tag)) {
          return new FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medication_feedback_link is invalid. Received: " + tag);
      }
      // Id 257 builds MedicationDetailsBinding2.
      case  LAYOUT_ITEMMEDICATIONTOSELECT: {
        if ("layout/item_medication_to_select_0".equals(tag)) {
          return new MedicationDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medication_to_select is invalid. Received: " + tag);
      }
      // Id 258 builds MessageTextBinding; MessageTextBinding2 belongs to id 216.
      case  LAYOUT_ITEMMEDSREMINDERINREPEATMEDS: {
        if ("layout/item_meds_reminder_in_repeat_meds_0".equals(tag)) {
          return new MessageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meds_reminder_in_repeat_meds is invalid. Received: " + tag);
      }
      // Id 259. Returns StatusBindingImpl.
      case  LAYOUT_ITEMMEDSREMINDERMEDICATION: {
        if ("layout/item_meds_reminder_medication_0".equals(tag)) {
          return new StatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meds_reminder_medication is invalid. Received: " + tag);
      }
      // Id 260 builds MedicationItemBindingImpl.
      case  LAYOUT_ITEMMEDSREMINDERMEDICATIONEMPTY: {
        if ("layout/item_meds_reminder_medication_empty_0".equals(tag)) {
          return new MedicationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meds_reminder_medication_empty is invalid. Received: " + tag);
      }
      // Id 261. Returns MedicationTypeBindingImpl.
      case  LAYOUT_ITEMMEDSREMINDERMEDICATIONTITLE: {
        if ("layout/item_meds_reminder_medication_title_0".equals(tag)) {
          return new MedicationTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meds_reminder_medication_title is invalid. Received: " + tag);
      }
      // Id 262. Only the plain tag is accepted.
      case  LAYOUT_ITEMMEDSREMINDERMODIFIEDMEDICATION: {
        if ("layout/item_meds_reminder_modified_medication_0".equals(tag)) {
          return new MedicationBulletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meds_reminder_modified_medication is invalid. Received: " + tag);
      }
      // Id 263 builds DrugItemBinding2.
      case  LAYOUT_ITEMMEDSREMINDERNOTIFICATIONDRUG: {
        if ("layout/item_meds_reminder_notification_drug_0".equals(tag)) {
          return new DrugItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meds_reminder_notification_drug is invalid. Received: " + tag);
      }
      // Id 264. One tag and one class.
      case  LAYOUT_ITEMMESSAGEBIGPREVIEW: {
        if ("layout/item_message_big_preview_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_big_preview is invalid. Received: " + tag);
      }
      // Id 265. Only the plain item_message_home tag is accepted.
      case  LAYOUT_ITEMMESSAGEHOME: {
        if ("layout/item_message_home_0".equals(tag)) {
          return new ResultCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_home is invalid. Received: " + tag);
      }
      // Id 266. One accepted tag.
      case  LAYOUT_ITEMMESSAGEPREVIEW: {
        if ("layout/item_message_preview_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_preview is invalid. Received: " + tag);
      }
      // Id 267. Only the plain tag builds ArrowListItemBinding.
      case  LAYOUT_ITEMMORE: {
        if ("layout/item_more_0".equals(tag)) {
          return new ArrowListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more is invalid. Received: " + tag);
      }
      // Id 268. One tag and one class.
      case  LAYOUT_ITEMMOREFEATUREOPTION: {
        if ("layout/item_more_feature_option_0".equals(tag)) {
          return new ReplyIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_feature_option is invalid. Received: " + tag);
      }
      // Id 269. Only the plain tag is accepted.
      case  LAYOUT_ITEMNEWPAYMENT: {
        if ("layout/item_new_payment_0".equals(tag)) {
          return new PaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_payment is invalid. Received: " + tag);
      }
      // Id 270 builds TextBindingImpl; the literal spells pharamacy exactly as the R.layout field
      // does. TextBindingImpl2 belongs to id 300.
      case  LAYOUT_ITEMNONPAPPHARAMACYDESCRIPTION: {
        if ("layout/item_non_pap_pharamacy_description_0".equals(tag)) {
          return new TextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_non_pap_pharamacy_description is invalid. Received: " + tag);
      }
      // Id 271. One accepted tag.
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new DeleteMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      // Id 272. Returns LabelBindingImpl.
      case  LAYOUT_ITEMPATIENT: {
        if ("layout/item_patient_0".equals(tag)) {
          return new LabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_patient is invalid. Received: " + tag);
      }
      // Id 273. Returns PaymentCardItemBindingImpl.
      case  LAYOUT_ITEMPAYMENTSOURCE: {
        if ("layout/item_payment_source_0".equals(tag)) {
          return new PaymentCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_source is invalid. Received: " + tag);
      }
      // Id 274. Returns ItemDetailBindingImpl.
      case  LAYOUT_ITEMPHARMACY: {
        if ("layout/item_pharmacy_0".equals(tag)) {
          return new ItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pharmacy is invalid. Received: " + tag);
      }
      // Id 275. One tag and one class.
      case  LAYOUT_ITEMPRESCRIPTIONORDER: {
        if ("layout/item_prescription_order_0".equals(tag)) {
          return new MedicationOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_order is invalid. Received: " + tag);
      }
      // Id 276. Only the plain tag is accepted.
      case  LAYOUT_ITEMPRODUCTAFFILIATEPROVIDER: {
        if ("layout/item_product_affiliate_provider_0".equals(tag)) {
          return new CareProviderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_affiliate_provider is invalid. Received: " + tag);
      }
      // Id 277. One accepted tag.
      case  LAYOUT_ITEMPROMOSECTION: {
        if ("layout/item_promo_section_0".equals(tag)) {
          return new ArticleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promo_section is invalid. Received: " + tag);
      }
      // Id 278. Only the plain tag builds MenuItemBinding.
      case  LAYOUT_ITEMREADMENU: {
        if ("layout/item_read_menu_0".equals(tag)) {
          return new MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_menu is invalid. Received: " + tag);
      }
      // Id 279. One tag and one class.
      case  LAYOUT_ITEMRECENTBOOKING: {
        if ("layout/item_recent_booking_0".equals(tag)) {
          return new AppointmentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_booking is invalid. Received: " + tag);
      }
      // Id 280. Only the plain item_reminder_time tag is accepted.
      case  LAYOUT_ITEMREMINDERTIME: {
        if ("layout/item_reminder_time_0".equals(tag)) {
          return new TimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reminder_time is invalid. Received: " + tag);
      }
      // Id 281. One accepted tag.
      case  LAYOUT_ITEMREPLYBIGPREVIEW: {
        if ("layout/item_reply_big_preview_0".equals(tag)) {
          return new MessageBubbleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_big_preview is invalid. Received: " + tag);
      }
      // Id 282. Only the plain tag builds DrugStatusBinding.
      case  LAYOUT_ITEMREQUESTEDMEDICATIONDRUG: {
        if ("layout/item_requested_medication_drug_0".equals(tag)) {
          return new DrugStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_requested_medication_drug is invalid. Received: " + tag);
      }
      // Id 283. Returns ReminderItemBindingImpl.
      case  LAYOUT_ITEMRESEARCHSTUDY: {
        if ("layout/item_research_study_0".equals(tag)) {
          return new ReminderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_research_study is invalid. Received: " + tag);
      }
      // Id 284. One tag and one class.
      case  LAYOUT_ITEMSEARCHCATEGORYMENU: {
        if ("layout/item_search_category_menu_0".equals(tag)) {
          return new CategoryNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_category_menu is invalid. Received: " + tag);
      }
      // Id 285 builds LocationDetailsBinding3; LocationDetailsBinding and LocationDetailsBinding2
      // are the two folder variants of id 326.
      case  LAYOUT_ITEMSEARCHEDLOCATION: {
        if ("layout/item_searched_location_0".equals(tag)) {
          return new LocationDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_searched_location is invalid. Received: " + tag);
      }
      // Id 286. Returns AppointmentTypeItemBindingImpl.
      case  LAYOUT_ITEMSELECTBRANCH: {
        if ("layout/item_select_branch_0".equals(tag)) {
          return new AppointmentTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_branch is invalid. Received: " + tag);
      }
      // Id 287. Returns ServiceItemBinding2Impl.
      case  LAYOUT_ITEMSERVICE: {
        if ("layout/item_service_0".equals(tag)) {
          return new ServiceItemBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service is invalid. Received: " + tag);
      }
      // Id 288. One accepted tag.
      case  LAYOUT_ITEMSERVICEHEADER: {
        if ("layout/item_service_header_0".equals(tag)) {
          return new PharmacyDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_header is invalid. Received: " + tag);
      }
      // Id 289. Only the plain tag is accepted.
      case  LAYOUT_ITEMSERVICESEARCHRESULT: {
        if ("layout/item_service_search_result_0".equals(tag)) {
          return new ServiceSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_search_result is invalid. Received: " + tag);
      }
      // Id 290 builds MedicalRecordsBinding3.
      case  LAYOUT_ITEMSHAREDRECORDHISTORY: {
        if ("layout/item_shared_record_history_0".equals(tag)) {
          return new MedicalRecordsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shared_record_history is invalid. Received: " + tag);
      }
      // Id 291. One tag and one class.
      case  LAYOUT_ITEMSHAREDRECORDOPTION: {
        if ("layout/item_shared_record_option_0".equals(tag)) {
          return new MedicalRecordOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shared_record_option is invalid. Received: " + tag);
      }
      // Id 292. Only the plain tag builds RecordTextBinding.
      case  LAYOUT_ITEMSHAREDRECORDVIEW: {
        if ("layout/item_shared_record_view_0".equals(tag)) {
          return new RecordTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shared_record_view is invalid. Received: " + tag);
      }
      // Id 293 builds AppointmentTypeBinding.
      case  LAYOUT_ITEMSKIPBRANCH: {
        if ("layout/item_skip_branch_0".equals(tag)) {
          return new AppointmentTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skip_branch is invalid. Received: " + tag);
      }
      // Id 294. One accepted tag.
      case  LAYOUT_ITEMSMARTPHARMACY: {
        if ("layout/item_smart_pharmacy_0".equals(tag)) {
          return new PharmacyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_pharmacy is invalid. Received: " + tag);
      }
      // Id 295. Only the plain tag is accepted.
      case  LAYOUT_ITEMSMARTPHARMACYVIEWALLSERVICE: {
        if ("layout/item_smart_pharmacy_view_all_service_0".equals(tag)) {
          return new ViewAllServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_pharmacy_view_all_service is invalid. Received: " + tag);
      }
      // Id 296. Returns SubHubBindingImpl.
      case  LAYOUT_ITEMSUBHUB: {
        if ("layout/item_sub_hub_0".equals(tag)) {
          return new SubHubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_hub is invalid. Received: " + tag);
      }
      // Id 297. One tag and one class.
      case  LAYOUT_ITEMTIMEGROUP: {
        if ("layout/item_time_group_0".equals(tag)) {
          return new TimeSlotGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_group is invalid. Received: " + tag);
      }
      // Id 298. Only the plain item_time_holder tag is accepted.
      case  LAYOUT_ITEMTIMEHOLDER: {
        if ("layout/item_time_holder_0".equals(tag)) {
          return new StatusTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_holder is invalid. Received: " + tag);
      }
      // Id 299. Returns RadioItemBindingImpl.
      case  LAYOUT_ITEMTIMESLOT: {
        if ("layout/item_time_slot_0".equals(tag)) {
          return new RadioItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_slot is invalid. Received: " + tag);
      }
      // Id 300, last case of block 5, builds TextBindingImpl2.
      case  LAYOUT_ITEMTITLE: {
        if ("layout/item_title_0".equals(tag)) {
          return new TextBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 251 to 300.
    return null;
  }

  /**
   * Builds bindings for internal ids 301 to 335, the only block with fewer than 50 cases, under
   * the same rules as the other switch methods.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The labels here run from LAYOUT_ITEMTOGGLELIST (301) to LAYOUT_WIDGETBOTTOMSHEETDIALOG
    // (335).
    switch(internalId) {
      // Id 301, first case of block 6.
      case  LAYOUT_ITEMTOGGLELIST: {
        if ("layout/item_toggle_list_0".equals(tag)) {
          return new ToggleSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toggle_list is invalid. Received: " + tag);
      }
      // Id 302 builds ContactDetailsBinding.
      case  LAYOUT_ITEMTRIAGESUMMARY: {
        if ("layout/item_triage_summary_0".equals(tag)) {
          return new ContactDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_triage_summary is invalid. Received: " + tag);
      }
      // Id 303. One tag and one class.
      case  LAYOUT_ITEMVACCINE: {
        if ("layout/item_vaccine_0".equals(tag)) {
          return new VaccineSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vaccine is invalid. Received: " + tag);
      }
      // Id 304. Only the plain tag is accepted.
      case  LAYOUT_ITEMVACCINEEMPTY: {
        if ("layout/item_vaccine_empty_0".equals(tag)) {
          return new VaccineEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vaccine_empty is invalid. Received: " + tag);
      }
      // Id 305. One accepted tag.
      case  LAYOUT_ITEMVIEWMEDICATIONREMINDER: {
        if ("layout/item_view_medication_reminder_0".equals(tag)) {
          return new ReminderStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_medication_reminder is invalid. Received: " + tag);
      }
      // Id 306. Only the plain masked_payment_card_view tag builds CardSummaryBinding.
      case  LAYOUT_MASKEDPAYMENTCARDVIEW: {
        if ("layout/masked_payment_card_view_0".equals(tag)) {
          return new CardSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for masked_payment_card_view is invalid. Received: " + tag);
      }
      // Id 307. Returns NhsLinkBannerBindingImpl.
      case  LAYOUT_NHSLINKGPPERSISTENTMSGCARD: {
        if ("layout/nhs_linkgp_persistent_msg_card_0".equals(tag)) {
          return new NhsLinkBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nhs_linkgp_persistent_msg_card is invalid. Received: " + tag);
      }
      // Id 308. Returns RelatedResourcesBindingImpl.
      case  LAYOUT_TRIAGEITEMRELATEDRESOURCE: {
        if ("layout/triage_item_related_resource_0".equals(tag)) {
          return new RelatedResourcesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for triage_item_related_resource is invalid. Received: " + tag);
      }
      // Id 309 tests the plain tag first, building AppointmentModeBinding3, then the
      // layout-sw390dp tag, building AppointmentModeButtonsBinding.
      case  LAYOUT_VIEWAPPOINTMENTMODE: {
        // Default-folder copy of view_appointment_mode.
        if ("layout/view_appointment_mode_0".equals(tag)) {
          return new AppointmentModeBinding3(component, view);
        }
        // Copy in the layout-sw390dp folder.
        if ("layout-sw390dp/view_appointment_mode_0".equals(tag)) {
          return new AppointmentModeButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_appointment_mode is invalid. Received: " + tag);
      }
      // Id 310. One tag and one class.
      case  LAYOUT_VIEWCAREPROVIDERSERVICESEARCH: {
        if ("layout/view_care_provider_service_search_0".equals(tag)) {
          return new RenriZaSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_care_provider_service_search is invalid. Received: " + tag);
      }
      // Id 311. Only the plain tag is accepted.
      case  LAYOUT_VIEWCUSTOMDIALOG: {
        if ("layout/view_custom_dialog_0".equals(tag)) {
          return new ViewCustomDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_dialog is invalid. Received: " + tag);
      }
      // Id 312. One accepted tag.
      case  LAYOUT_VIEWDATE: {
        if ("layout/view_date_0".equals(tag)) {
          return new DateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_date is invalid. Received: " + tag);
      }
      // Id 313. Only the plain tag builds LinearContainerBinding.
      case  LAYOUT_VIEWDELIVERYMETHOD: {
        if ("layout/view_delivery_method_0".equals(tag)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_delivery_method is invalid. Received: " + tag);
      }
      // Id 314 builds TextInputBinding2.
      case  LAYOUT_VIEWEDITTEXTVALIDATED: {
        if ("layout/view_edit_text_validated_0".equals(tag)) {
          return new TextInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_edit_text_validated is invalid. Received: " + tag);
      }
      // Id 315 builds ErrorStateBinding.
      case  LAYOUT_VIEWERRORSTATE: {
        if ("layout/view_error_state_0".equals(tag)) {
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error_state is invalid. Received: " + tag);
      }
      // Id 316 builds PersonalDetailsBinding2; PersonalDetailsBinding belongs to id 101.
      case  LAYOUT_VIEWLINKAGELETTERREGISTRATIONPERSONALDETAILS: {
        if ("layout/view_linkage_letter_registration_personal_details_0".equals(tag)) {
          return new PersonalDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_linkage_letter_registration_personal_details is invalid. Received: " + tag);
      }
      // Id 317 builds SearchBarBinding3.
      case  LAYOUT_VIEWLOCATIONSEARCH: {
        if ("layout/view_location_search_0".equals(tag)) {
          return new SearchBarBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_location_search is invalid. Received: " + tag);
      }
      // Id 318. Returns LorbeRixBindingImpl.
      case  LAYOUT_VIEWMEDICATIONREMINDERDESCRIPTION: {
        if ("layout/view_medication_reminder_description_0".equals(tag)) {
          return new LorbeRixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_medication_reminder_description is invalid. Received: " + tag);
      }
      // Id 319. One tag and one class.
      case  LAYOUT_VIEWMIGRATIONMESSAGE: {
        if ("layout/view_migration_message_0".equals(tag)) {
          return new MigrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_migration_message is invalid. Received: " + tag);
      }
      // Id 320. Only the plain tag is accepted.
      case  LAYOUT_VIEWNAVIGATIONPANEL: {
        if ("layout/view_navigation_panel_0".equals(tag)) {
          return new NavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_navigation_panel is invalid. Received: " + tag);
      }
      // Id 321 matches the view_news_letter_dialog tag with an underscore inside news_letter,
      // while id 322 matches view_newsletter_banner without one; each literal must keep its own
      // spelling.
      case  LAYOUT_VIEWNEWSLETTERDIALOG: {
        if ("layout/view_news_letter_dialog_0".equals(tag)) {
          return new EmailSignupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_letter_dialog is invalid. Received: " + tag);
      }
      // Id 322. One accepted tag.
      case  LAYOUT_VIEWNEWSLETTERBANNER: {
        if ("layout/view_newsletter_banner_0".equals(tag)) {
          return new JoinNowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_newsletter_banner is invalid. Received: " + tag);
      }
      // Id 323 builds PharmacyDetailsBinding6.
      case  LAYOUT_VIEWNOMINATEDPHARMACY: {
        if ("layout/view_nominated_pharmacy_0".equals(tag)) {
          return new PharmacyDetailsBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for view_nominated_pharmacy is invalid. Received: " + tag);
      }
      // Id 324. One tag and one class.
      case  LAYOUT_VIEWORDERPROGRESS: {
        if ("layout/view_order_progress_0".equals(tag)) {
          return new ViewOrderProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_progress is invalid. Received: " + tag);
      }
      // Id 325. Only the plain tag is accepted.
      case  LAYOUT_VIEWPRESCRIPTIONREQUEST: {
        if ("layout/view_prescription_request_0".equals(tag)) {
          return new PrescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_prescription_request is invalid. Received: " + tag);
      }
      // Id 326 tests the layout-large tag first, building LocationDetailsBinding2, then the plain
      // tag, building LocationDetailsBinding.
      case  LAYOUT_VIEWPROFILELOCATION: {
        // layout-large copy of view_profile_location.
        if ("layout-large/view_profile_location_0".equals(tag)) {
          return new LocationDetailsBinding2(component, view);
        }
        // Default-folder copy of view_profile_location.
        if ("layout/view_profile_location_0".equals(tag)) {
          return new LocationDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_location is invalid. Received: " + tag);
      }
      // Id 327. One accepted tag.
      case  LAYOUT_VIEWPROGRESSFLOW: {
        if ("layout/view_progress_flow_0".equals(tag)) {
          return new FlowProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progress_flow is invalid. Received: " + tag);
      }
      // Id 328. Returns AppointmentScheduleBindingImpl.
      case  LAYOUT_VIEWSCHEDULE: {
        if ("layout/view_schedule_0".equals(tag)) {
          return new AppointmentScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule is invalid. Received: " + tag);
      }
      // Id 329. One tag and one class.
      case  LAYOUT_VIEWSETMEDICATIONREMINDERS: {
        if ("layout/view_set_medication_reminders_0".equals(tag)) {
          return new MedicationRemindersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_set_medication_reminders is invalid. Received: " + tag);
      }
      // Id 330. Only the plain tag is accepted.
      case  LAYOUT_VIEWSHAREDRECORDHISTORYTOP: {
        if ("layout/view_shared_record_history_top_0".equals(tag)) {
          return new RecordViewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shared_record_history_top is invalid. Received: " + tag);
      }
      // Id 331. Returns ScheduleBindingImpl.
      case  LAYOUT_VIEWSMARTPHARMSCHEDULE: {
        if ("layout/view_smart_pharm_schedule_0".equals(tag)) {
          return new ScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_smart_pharm_schedule is invalid. Received: " + tag);
      }
      // Id 332. Returns CheckBoxStatusBindingImpl.
      case  LAYOUT_VIEWTESTRESULTABNORMALSTATUS: {
        if ("layout/view_test_result_abnormal_status_0".equals(tag)) {
          return new CheckBoxStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_test_result_abnormal_status is invalid. Received: " + tag);
      }
      // Id 333. One accepted tag.
      case  LAYOUT_VIEWTOAST: {
        if ("layout/view_toast_0".equals(tag)) {
          return new ToastMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toast is invalid. Received: " + tag);
      }
      // Id 334 builds ToggleListBinding2.
      case  LAYOUT_VIEWTOGGLELIST: {
        if ("layout/view_toggle_list_0".equals(tag)) {
          return new ToggleListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toggle_list is invalid. Received: " + tag);
      }
      // Id 335, the last case of the highest block. A layout appended as id 336 would add its case
      // here, since (336 - 1) / 50 is still 6.
      case  LAYOUT_WIDGETBOTTOMSHEETDIALOG: {
        if ("layout/widget_bottom_sheet_dialog_0".equals(tag)) {
          return new WidgetOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_bottom_sheet_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 301 to 335.
    return null;
  }

  /**
   * Returns null for every localId; this mapper supplies no names for binding variable ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Returns a new list on each call holding one mapper, the base-adapters DataBinderMapperImpl
   * from androidx.databinding.library, so the library also has that mapper to consult. The list is
   * sized 1 because exactly one element is added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because its simple name, DataBinderMapperImpl, is the same as
    // this class's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main entry point. It turns layoutId into an internal id, rejects an untagged view, and routes
   * the id to the switch method for its block of 50. It returns null for a layout not in
   * INTERNAL_LAYOUT_ID_LOOKUP, and otherwise either a new binding or an IllegalArgumentException
   * from the chosen case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table yields 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Stored ids run from 1 to 335, so a value above 0 means the layout is one of this class's
    // own. For any other layoutId the tag is never read and the method falls through to return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the chosen case compares the same object that was
      // null-checked here.
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a folder variant, so the call fails here with a
      // RuntimeException, before any switch method would report an IllegalArgumentException for a
      // wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50: (1 - 1) / 50 through (50 - 1) / 50 all give 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100: for example (75 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150: for example (138 - 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200: for example (178 - 1) / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 250: for example (215 - 1) / 50 = 4.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Ids 251 to 300: for example (300 - 1) / 50 = 5.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        // Ids 301 to 335: (335 - 1) / 50 = 6 is the highest quotient the table can produce, so no
        // case 7 is needed.
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layoutId. It would also be reached for a quotient with no case, which
    // the 1-to-335 range rules out.
    return null;
  }

  /**
   * Handles a layout given as several root views. It checks only whether views[0] has a tag for a
   * known layout, and no binding is built for any layoutId: every path returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when the
    // array has at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not in this class's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is checked. If views[0] itself is null, this call throws
      // NullPointerException rather than the RuntimeException below.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts alike end here with null once the tag check passes.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout value, returning 0 for a null or unrecognised tag.
   * Several tags can give the same value: both "layout/fragment_article_0" and
   * "layout-large/fragment_article_0" return R.layout.fragment_article.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched also means a null tag does not trigger loading of
    // LayoutTagLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagLookup.tagToLayoutId loads that nested class and runs its
    // static block. The 348-entry map is therefore built on the first non-null call, not when
    // DataBinderMapperImpl itself loads.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // The explicit null test comes before unboxing; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps each layout tag (including qualified variants) to its layout resource id
  private static class LayoutTagLookup {
    /**
     * The capacity of 348 equals 335 plain tags plus 13 qualified ones. HashMap rounds that up to
     * 512 buckets, with a resize threshold of 384 at the default 0.75 load factor, so every put
     * fits without rehashing. The map is filled during class initialisation, which the JVM runs
     * once under its own lock, and after that it is only read.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(348);

    static {
      // Each key must equal, character for character, the literal its switch case compares. Each
      // value is the same R.layout value the outer static block maps to an internal id, so a tag
      // found here leads getDataBinder to the case that accepts it.
      tagToLayoutId.put("layout/activity_appointment_detail_0", R.layout.activity_appointment_detail);
      tagToLayoutId.put("layout/activity_progress_flow_0", R.layout.activity_progress_flow);
      tagToLayoutId.put("layout/activity_relogin_0", R.layout.activity_relogin);
      tagToLayoutId.put("layout/activity_request_prescription_0", R.layout.activity_request_prescription);
      tagToLayoutId.put("layout/activity_search_0", R.layout.activity_search);
      tagToLayoutId.put("layout/activity_smart_pharmacy_services_0", R.layout.activity_smart_pharmacy_services);
      tagToLayoutId.put("layout/activity_sso_0", R.layout.activity_sso);
      tagToLayoutId.put("layout/activity_sso_end_session_0", R.layout.activity_sso_end_session);
      tagToLayoutId.put("layout/activity_startup_0", R.layout.activity_startup);
      tagToLayoutId.put("layout/activity_user_session_0", R.layout.activity_user_session);
      // Plain layout-folder tags like this one make up 335 of the 348 entries, one for each layout
      // in INTERNAL_LAYOUT_ID_LOOKUP.
      tagToLayoutId.put("layout/alternate_login_message_0", R.layout.alternate_login_message);
      tagToLayoutId.put("layout/bottom_sheet_meds_reminder_date_picker_0", R.layout.bottom_sheet_meds_reminder_date_picker);
      tagToLayoutId.put("layout/bottom_sheet_meds_reminder_days_spinner_0", R.layout.bottom_sheet_meds_reminder_days_spinner);
      tagToLayoutId.put("layout/bottom_sheet_meds_reminder_details_0", R.layout.bottom_sheet_meds_reminder_details);
      tagToLayoutId.put("layout/bottom_sheet_meds_reminder_notification_0", R.layout.bottom_sheet_meds_reminder_notification);
      tagToLayoutId.put("layout/bottom_sheet_meds_reminder_time_picker_0", R.layout.bottom_sheet_meds_reminder_time_picker);
      tagToLayoutId.put("layout/bottom_sheet_meds_reminder_times_spinner_0", R.layout.bottom_sheet_meds_reminder_times_spinner);
      tagToLayoutId.put("layout/bottom_sheet_meds_select_frequency_0", R.layout.bottom_sheet_meds_select_frequency);
      // A tag missing from this map makes getLayoutId return 0 for it, even though getDataBinder
      // could still bind the view if its case accepts that tag.
      tagToLayoutId.put("layout/card_appointment_0", R.layout.card_appointment);
      tagToLayoutId.put("layout/card_drug_details_0", R.layout.card_drug_details);
      tagToLayoutId.put("layout/card_medical_records_message_0", R.layout.card_medical_records_message);
      tagToLayoutId.put("layout/card_medication_repeat_dispensing_message_0", R.layout.card_medication_repeat_dispensing_message);
      tagToLayoutId.put("layout/card_pa_support_message_0", R.layout.card_pa_support_message);
      tagToLayoutId.put("layout/card_practice_message_0", R.layout.card_practice_message);
      tagToLayoutId.put("layout/card_referral_appt_cancellation_0", R.layout.card_referral_appt_cancellation);
      // Both folder variants of card_service_available resolve to the same R.layout value; the
      // class difference is decided only in internalGetViewDataBinding0.
      tagToLayoutId.put("layout-large/card_service_available_0", R.layout.card_service_available);
      tagToLayoutId.put("layout/card_service_available_0", R.layout.card_service_available);
      tagToLayoutId.put("layout/card_triage_resource_0", R.layout.card_triage_resource);
      tagToLayoutId.put("layout/card_triage_topic_0", R.layout.card_triage_topic);
      tagToLayoutId.put("layout/change_gp_nhs_login_msg_card_0", R.layout.change_gp_nhs_login_msg_card);
      tagToLayoutId.put("layout/dialog_clinical_research_studies_0", R.layout.dialog_clinical_research_studies);
      tagToLayoutId.put("layout/dialog_delete_reminder_0", R.layout.dialog_delete_reminder);
      tagToLayoutId.put("layout/dialog_meds_reminder_deleted_medication_0", R.layout.dialog_meds_reminder_deleted_medication);
      tagToLayoutId.put("layout/dialog_schedule_0", R.layout.dialog_schedule);
      tagToLayoutId.put("layout/dialog_smart_to_nonsmart_nomination_0", R.layout.dialog_smart_to_nonsmart_nomination);
      tagToLayoutId.put("layout/fragment_account_deletion_confirm_pwd_0", R.layout.fragment_account_deletion_confirm_pwd);
      tagToLayoutId.put("layout/fragment_account_deletion_nhs_msg_0", R.layout.fragment_account_deletion_nhs_msg);
      tagToLayoutId.put("layout/fragment_account_deletion_prompt_0", R.layout.fragment_account_deletion_prompt);
      tagToLayoutId.put("layout/fragment_account_deletion_success_0", R.layout.fragment_account_deletion_success);
      tagToLayoutId.put("layout/fragment_account_details_0", R.layout.fragment_account_details);
      tagToLayoutId.put("layout/fragment_account_migration_0", R.layout.fragment_account_migration);
      tagToLayoutId.put("layout/fragment_activate_smart_pharmacy_0", R.layout.fragment_activate_smart_pharmacy);
      tagToLayoutId.put("layout/fragment_add_payment_0", R.layout.fragment_add_payment);
      tagToLayoutId.put("layout/fragment_advance_features_0", R.layout.fragment_advance_features);
      tagToLayoutId.put("layout/fragment_affiliates_care_provider_detail_0", R.layout.fragment_affiliates_care_provider_detail);
      tagToLayoutId.put("layout/fragment_agreement_0", R.layout.fragment_agreement);
      tagToLayoutId.put("layout/fragment_appointment_book_callback_0", R.layout.fragment_appointment_book_callback);
      tagToLayoutId.put("layout/fragment_appointment_book_confirm_0", R.layout.fragment_appointment_book_confirm);
      tagToLayoutId.put("layout/fragment_appointment_book_done_0", R.layout.fragment_appointment_book_done);
      tagToLayoutId.put("layout/fragment_appointment_cancel_0", R.layout.fragment_appointment_cancel);
      tagToLayoutId.put("layout/fragment_appointment_details_0", R.layout.fragment_appointment_details);
      tagToLayoutId.put("layout/fragment_appointment_filter_0", R.layout.fragment_appointment_filter);
      // Plain and layout-large fragment_article tags map to one value; the tag alone then chooses
      // ArticleBinding or ArticleBinding2.
      tagToLayoutId.put("layout/fragment_article_0", R.layout.fragment_article);
      tagToLayoutId.put("layout-large/fragment_article_0", R.layout.fragment_article);
      tagToLayoutId.put("layout/fragment_base_article_0", R.layout.fragment_base_article);
      tagToLayoutId.put("layout/fragment_base_filterable_list_0", R.layout.fragment_base_filterable_list);
      tagToLayoutId.put("layout/fragment_base_options_0", R.layout.fragment_base_options);
      tagToLayoutId.put("layout/fragment_base_shared_medical_records_0", R.layout.fragment_base_shared_medical_records);
      tagToLayoutId.put("layout/fragment_biometric_login_confirmation_dialog_0", R.layout.fragment_biometric_login_confirmation_dialog);
      tagToLayoutId.put("layout/fragment_booking_summary_0", R.layout.fragment_booking_summary);
      tagToLayoutId.put("layout/fragment_bottom_sheet_toggle_list_0", R.layout.fragment_bottom_sheet_toggle_list);
      // The sw390dp variant on the next line shares this value, and the two are told apart only in
      // internalGetViewDataBinding1.
      tagToLayoutId.put("layout/fragment_care_provider_detail_0", R.layout.fragment_care_provider_detail);
      tagToLayoutId.put("layout-sw390dp/fragment_care_provider_detail_0", R.layout.fragment_care_provider_detail);
      tagToLayoutId.put("layout/fragment_care_provider_time_group_0", R.layout.fragment_care_provider_time_group);
      tagToLayoutId.put("layout/fragment_care_providers_list_0", R.layout.fragment_care_providers_list);
      tagToLayoutId.put("layout/fragment_category_service_section_0", R.layout.fragment_category_service_section);
      // fragment_change_gp_complete appears twice, plain and layout-large, with the same value.
      tagToLayoutId.put("layout/fragment_change_gp_complete_0", R.layout.fragment_change_gp_complete);
      tagToLayoutId.put("layout-large/fragment_change_gp_complete_0", R.layout.fragment_change_gp_complete);
      // fragment_change_gp_dialog appears twice, layout-large first; the order of puts has no
      // effect on lookup because the keys differ.
      tagToLayoutId.put("layout-large/fragment_change_gp_dialog_0", R.layout.fragment_change_gp_dialog);
      tagToLayoutId.put("layout/fragment_change_gp_dialog_0", R.layout.fragment_change_gp_dialog);
      tagToLayoutId.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      tagToLayoutId.put("layout/fragment_client_settings_retry_0", R.layout.fragment_client_settings_retry);
      tagToLayoutId.put("layout/fragment_clinical_information_0", R.layout.fragment_clinical_information);
      tagToLayoutId.put("layout/fragment_clinical_permisson_0", R.layout.fragment_clinical_permisson);
      tagToLayoutId.put("layout/fragment_clinical_research_details_container_0", R.layout.fragment_clinical_research_details_container);
      tagToLayoutId.put("layout/fragment_clinical_research_trails_0", R.layout.fragment_clinical_research_trails);
      tagToLayoutId.put("layout/fragment_clinical_sponsor_0", R.layout.fragment_clinical_sponsor);
      tagToLayoutId.put("layout/fragment_comment_step_0", R.layout.fragment_comment_step);
      tagToLayoutId.put("layout/fragment_communication_preference_0", R.layout.fragment_communication_preference);
      tagToLayoutId.put("layout/fragment_confirm_prescription_request_0", R.layout.fragment_confirm_prescription_request);
      tagToLayoutId.put("layout/fragment_consultation_detail_0", R.layout.fragment_consultation_detail);
      tagToLayoutId.put("layout/fragment_contact_details_0", R.layout.fragment_contact_details);
      tagToLayoutId.put("layout/fragment_content_preference_dialog_0", R.layout.fragment_content_preference_dialog);
      tagToLayoutId.put("layout/fragment_content_preferences_0", R.layout.fragment_content_preferences);
      tagToLayoutId.put("layout/fragment_custom_bottom_sheet_dialog_0", R.layout.fragment_custom_bottom_sheet_dialog);
      tagToLayoutId.put("layout/fragment_delete_prescription_request_0", R.layout.fragment_delete_prescription_request);
      tagToLayoutId.put("layout/fragment_done_account_migration_0", R.layout.fragment_done_account_migration);
      tagToLayoutId.put("layout/fragment_edit_account_0", R.layout.fragment_edit_account);
      tagToLayoutId.put("layout/fragment_edit_contact_details_0", R.layout.fragment_edit_contact_details);
      tagToLayoutId.put("layout/fragment_email_recovered_0", R.layout.fragment_email_recovered);
      tagToLayoutId.put("layout/fragment_emergency_contact_0", R.layout.fragment_emergency_contact);
      tagToLayoutId.put("layout/fragment_enable_biometric_0", R.layout.fragment_enable_biometric);
      tagToLayoutId.put("layout/fragment_enable_biometric_success_0", R.layout.fragment_enable_biometric_success);
      tagToLayoutId.put("layout/fragment_flujab_evaluation_0", R.layout.fragment_flujab_evaluation);
      tagToLayoutId.put("layout/fragment_flujab_questionnaire_0", R.layout.fragment_flujab_questionnaire);
      tagToLayoutId.put("layout/fragment_generate_user_id_0", R.layout.fragment_generate_user_id);
      tagToLayoutId.put("layout/fragment_gp_appointments_tab_fragment_0", R.layout.fragment_gp_appointments_tab_fragment);
      tagToLayoutId.put("layout/fragment_gp_shared_records_history_0", R.layout.fragment_gp_shared_records_history);
      tagToLayoutId.put("layout/fragment_health_record_categories_0", R.layout.fragment_health_record_categories);
      // Keys are compared with String.equals, so a tag with different letter case would not be
      // found and getLayoutId would return 0.
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_hub_info_0", R.layout.fragment_hub_info);
      tagToLayoutId.put("layout/fragment_in_app_update_0", R.layout.fragment_in_app_update);
      tagToLayoutId.put("layout/fragment_init_0", R.layout.fragment_init);
      tagToLayoutId.put("layout/fragment_instruction_0", R.layout.fragment_instruction);
      tagToLayoutId.put("layout/fragment_linkage_account_details_0", R.layout.fragment_linkage_account_details);
      tagToLayoutId.put("layout/fragment_linkage_personal_details_0", R.layout.fragment_linkage_personal_details);
      tagToLayoutId.put("layout/fragment_linkage_registration_details_0", R.layout.fragment_linkage_registration_details);
      tagToLayoutId.put("layout/fragment_linked_registration_create_account_0", R.layout.fragment_linked_registration_create_account);
      tagToLayoutId.put("layout/fragment_linked_registration_personal_details_0", R.layout.fragment_linked_registration_personal_details);
      tagToLayoutId.put("layout/fragment_location_search_0", R.layout.fragment_location_search);
      tagToLayoutId.put("layout/fragment_medical_problems_0", R.layout.fragment_medical_problems);
      tagToLayoutId.put("layout/fragment_medical_records_0", R.layout.fragment_medical_records);
      tagToLayoutId.put("layout/fragment_medical_records_tabs_0", R.layout.fragment_medical_records_tabs);
      tagToLayoutId.put("layout/fragment_medical_sections_0", R.layout.fragment_medical_sections);
      tagToLayoutId.put("layout/fragment_medication_manager_dialog_bottom_sheet_0", R.layout.fragment_medication_manager_dialog_bottom_sheet);
      tagToLayoutId.put("layout/fragment_medication_reminders_dashboard_0", R.layout.fragment_medication_reminders_dashboard);
      tagToLayoutId.put("layout/fragment_medications_0", R.layout.fragment_medications);
      tagToLayoutId.put("layout/fragment_meds_manager_and_reminder_dialog_bottom_sheet_0", R.layout.fragment_meds_manager_and_reminder_dialog_bottom_sheet);
      tagToLayoutId.put("layout/fragment_meds_reminder_medication_details_0", R.layout.fragment_meds_reminder_medication_details);
      tagToLayoutId.put("layout/fragment_meds_reminder_select_medication_0", R.layout.fragment_meds_reminder_select_medication);
      tagToLayoutId.put("layout/fragment_meds_reminder_setup_0", R.layout.fragment_meds_reminder_setup);
      tagToLayoutId.put("layout/fragment_meds_reminder_summary_0", R.layout.fragment_meds_reminder_summary);
      tagToLayoutId.put("layout/fragment_message_details_0", R.layout.fragment_message_details);
      tagToLayoutId.put("layout/fragment_message_popup_0", R.layout.fragment_message_popup);
      tagToLayoutId.put("layout/fragment_message_send_0", R.layout.fragment_message_send);
      tagToLayoutId.put("layout/fragment_messages_list_0", R.layout.fragment_messages_list);
      tagToLayoutId.put("layout/fragment_more_feature_options_0", R.layout.fragment_more_feature_options);
      tagToLayoutId.put("layout/fragment_more_info_dialog_0", R.layout.fragment_more_info_dialog);
      tagToLayoutId.put("layout/fragment_more_section_0", R.layout.fragment_more_section);
      tagToLayoutId.put("layout/fragment_new_link_to_gp_with_nhs_login_0", R.layout.fragment_new_link_to_gp_with_nhs_login);
      tagToLayoutId.put("layout/fragment_new_request_nominated_pharmacy_0", R.layout.fragment_new_request_nominated_pharmacy);
      tagToLayoutId.put("layout/fragment_nhs_care_provider_detail_0", R.layout.fragment_nhs_care_provider_detail);
      tagToLayoutId.put("layout/fragment_nhs_gp_linked_success_prompt_0", R.layout.fragment_nhs_gp_linked_success_prompt);
      tagToLayoutId.put("layout/fragment_nhs_linkage_complete_0", R.layout.fragment_nhs_linkage_complete);
      tagToLayoutId.put("layout/fragment_nhs_login_prompt_0", R.layout.fragment_nhs_login_prompt);
      tagToLayoutId.put("layout/fragment_nominated_pharmacy_section_0", R.layout.fragment_nominated_pharmacy_section);
      tagToLayoutId.put("layout/fragment_non_england_letter_0", R.layout.fragment_non_england_letter);
      tagToLayoutId.put("layout/fragment_notification_dialog_bottom_sheet_0", R.layout.fragment_notification_dialog_bottom_sheet);
      tagToLayoutId.put("layout/fragment_notifications_list_0", R.layout.fragment_notifications_list);
      tagToLayoutId.put("layout/fragment_on_boarding_experience_0", R.layout.fragment_on_boarding_experience);
      tagToLayoutId.put("layout/fragment_on_boarding_item_0", R.layout.fragment_on_boarding_item);
      tagToLayoutId.put("layout/fragment_online_care_provider_list_0", R.layout.fragment_online_care_provider_list);
      // fragment_pa_read has a layout-large and a plain entry, both resolving to one value.
      tagToLayoutId.put("layout-large/fragment_pa_read_0", R.layout.fragment_pa_read);
      tagToLayoutId.put("layout/fragment_pa_read_0", R.layout.fragment_pa_read);
      // fragment_pa_read_category_view has a plain and a layout-large entry sharing one value.
      tagToLayoutId.put("layout/fragment_pa_read_category_view_0", R.layout.fragment_pa_read_category_view);
      tagToLayoutId.put("layout-large/fragment_pa_read_category_view_0", R.layout.fragment_pa_read_category_view);
      tagToLayoutId.put("layout/fragment_patient_care_booking_done_0", R.layout.fragment_patient_care_booking_done);
      tagToLayoutId.put("layout/fragment_patient_care_category_service_0", R.layout.fragment_patient_care_category_service);
      tagToLayoutId.put("layout/fragment_patient_care_eligibility_criteria_0", R.layout.fragment_patient_care_eligibility_criteria);
      tagToLayoutId.put("layout/fragment_patient_care_service_no_search_result_0", R.layout.fragment_patient_care_service_no_search_result);
      tagToLayoutId.put("layout/fragment_patient_care_services_0", R.layout.fragment_patient_care_services);
      tagToLayoutId.put("layout/fragment_patients_0", R.layout.fragment_patients);
      tagToLayoutId.put("layout/fragment_payment_list_0", R.layout.fragment_payment_list);
      tagToLayoutId.put("layout/fragment_payment_method_0", R.layout.fragment_payment_method);
      tagToLayoutId.put("layout/fragment_pharmacy_0", R.layout.fragment_pharmacy);
      tagToLayoutId.put("layout/fragment_pharmacy_agreement_0", R.layout.fragment_pharmacy_agreement);
      tagToLayoutId.put("layout/fragment_pharmacy_details_bottom_sheet_0", R.layout.fragment_pharmacy_details_bottom_sheet);
      tagToLayoutId.put("layout/fragment_prescription_request_details_0", R.layout.fragment_prescription_request_details);
      tagToLayoutId.put("layout/fragment_prescriptions_container_0", R.layout.fragment_prescriptions_container);
      tagToLayoutId.put("layout/fragment_prescriptions_medications_0", R.layout.fragment_prescriptions_medications);
      tagToLayoutId.put("layout/fragment_prescriptions_request_0", R.layout.fragment_prescriptions_request);
      tagToLayoutId.put("layout/fragment_profile_nominated_pharmacy_0", R.layout.fragment_profile_nominated_pharmacy);
      tagToLayoutId.put("layout/fragment_promo_card_item_0", R.layout.fragment_promo_card_item);
      tagToLayoutId.put("layout/fragment_promo_section_0", R.layout.fragment_promo_section);
      tagToLayoutId.put("layout/fragment_registration_complete_0", R.layout.fragment_registration_complete);
      tagToLayoutId.put("layout/fragment_registration_letter_question_0", R.layout.fragment_registration_letter_question);
      tagToLayoutId.put("layout/fragment_registration_personal_details_0", R.layout.fragment_registration_personal_details);
      tagToLayoutId.put("layout/fragment_registration_subscribe_for_email_0", R.layout.fragment_registration_subscribe_for_email);
      tagToLayoutId.put("layout/fragment_reminder_dialog_bottom_sheet_0", R.layout.fragment_reminder_dialog_bottom_sheet);
      tagToLayoutId.put("layout/fragment_research_manager_dialog_bottom_sheet_0", R.layout.fragment_research_manager_dialog_bottom_sheet);
      tagToLayoutId.put("layout/fragment_restricted_user_0", R.layout.fragment_restricted_user);
      tagToLayoutId.put("layout/fragment_revoke_nhs_consent_dialog_0", R.layout.fragment_revoke_nhs_consent_dialog);
      tagToLayoutId.put("layout/fragment_revoke_trial_dialog_0", R.layout.fragment_revoke_trial_dialog);
      tagToLayoutId.put("layout/fragment_select_appointment_time_0", R.layout.fragment_select_appointment_time);
      tagToLayoutId.put("layout/fragment_select_branches_0", R.layout.fragment_select_branches);
      tagToLayoutId.put("layout/fragment_select_prescription_0", R.layout.fragment_select_prescription);
      tagToLayoutId.put("layout/fragment_service_care_provider_0", R.layout.fragment_service_care_provider);
      tagToLayoutId.put("layout/fragment_service_catalogue_search_0", R.layout.fragment_service_catalogue_search);
      tagToLayoutId.put("layout/fragment_services_0", R.layout.fragment_services);
      tagToLayoutId.put("layout/fragment_services_page_0", R.layout.fragment_services_page);
      tagToLayoutId.put("layout/fragment_setup_mem_word_prompt_0", R.layout.fragment_setup_mem_word_prompt);
      tagToLayoutId.put("layout/fragment_share_clinical_consent_dialog_0", R.layout.fragment_share_clinical_consent_dialog);
      tagToLayoutId.put("layout/fragment_shared_records_history_0", R.layout.fragment_shared_records_history);
      tagToLayoutId.put("layout/fragment_signout_dialog_0", R.layout.fragment_signout_dialog);
      // fragment_smart_pharmacy_details has plain and layout-large entries sharing one value.
      tagToLayoutId.put("layout/fragment_smart_pharmacy_details_0", R.layout.fragment_smart_pharmacy_details);
      tagToLayoutId.put("layout-large/fragment_smart_pharmacy_details_0", R.layout.fragment_smart_pharmacy_details);
      tagToLayoutId.put("layout/fragment_smart_pharmacy_search_0", R.layout.fragment_smart_pharmacy_search);
      // fragment_smart_pharmacy_secondary_details has layout-large and plain entries sharing one
      // value.
      tagToLayoutId.put("layout-large/fragment_smart_pharmacy_secondary_details_0", R.layout.fragment_smart_pharmacy_secondary_details);
      tagToLayoutId.put("layout/fragment_smart_pharmacy_secondary_details_0", R.layout.fragment_smart_pharmacy_secondary_details);
      tagToLayoutId.put("layout/fragment_smart_pharmacy_services_0", R.layout.fragment_smart_pharmacy_services);
      tagToLayoutId.put("layout/fragment_test_result_details_0", R.layout.fragment_test_result_details);
      tagToLayoutId.put("layout/fragment_triage_alert_0", R.layout.fragment_triage_alert);
      tagToLayoutId.put("layout/fragment_triage_form_sent_0", R.layout.fragment_triage_form_sent);
      tagToLayoutId.put("layout/fragment_triage_form_start_0", R.layout.fragment_triage_form_start);
      tagToLayoutId.put("layout/fragment_triage_form_start_unavailable_0", R.layout.fragment_triage_form_start_unavailable);
      tagToLayoutId.put("layout/fragment_triage_resources_0", R.layout.fragment_triage_resources);
      tagToLayoutId.put("layout/fragment_triage_summary_0", R.layout.fragment_triage_summary);
      tagToLayoutId.put("layout/fragment_triage_topics_0", R.layout.fragment_triage_topics);
      tagToLayoutId.put("layout/fragment_turn_off_consent_dialog_0", R.layout.fragment_turn_off_consent_dialog);
      tagToLayoutId.put("layout/fragment_untethered_contact_details_0", R.layout.fragment_untethered_contact_details);
      tagToLayoutId.put("layout/fragment_untethered_edit_contact_details_0", R.layout.fragment_untethered_edit_contact_details);
      tagToLayoutId.put("layout/fragment_update_required_0", R.layout.fragment_update_required);
      tagToLayoutId.put("layout/fragment_use_nhs_dialog_bottom_sheet_0", R.layout.fragment_use_nhs_dialog_bottom_sheet);
      // fragment_user_practice has plain and layout-large entries sharing one value.
      tagToLayoutId.put("layout/fragment_user_practice_0", R.layout.fragment_user_practice);
      tagToLayoutId.put("layout-large/fragment_user_practice_0", R.layout.fragment_user_practice);
      tagToLayoutId.put("layout/fragment_user_status_0", R.layout.fragment_user_status);
      tagToLayoutId.put("layout/fragment_vaccination_detail_0", R.layout.fragment_vaccination_detail);
      tagToLayoutId.put("layout/fragment_verify_email_warning_0", R.layout.fragment_verify_email_warning);
      tagToLayoutId.put("layout/fragment_verify_phone_0", R.layout.fragment_verify_phone);
      tagToLayoutId.put("layout/fragment_video_appointment_about_video_call_0", R.layout.fragment_video_appointment_about_video_call);
      tagToLayoutId.put("layout/fragment_video_appointment_error_0", R.layout.fragment_video_appointment_error);
      tagToLayoutId.put("layout/fragment_video_appointment_rejoin_0", R.layout.fragment_video_appointment_rejoin);
      // The key uses the mibevo_call file name, the same string the case for id 203 compares
      // against.
      tagToLayoutId.put("layout/fragment_video_appointment_mibevo_call_0", R.layout.fragment_video_appointment_mibevo_call);
      tagToLayoutId.put("layout/fragment_video_appointment_waiting_room_0", R.layout.fragment_video_appointment_waiting_room);
      tagToLayoutId.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      tagToLayoutId.put("layout/googlepay_button_0", R.layout.googlepay_button);
      tagToLayoutId.put("layout/home_section_appointment_0", R.layout.home_section_appointment);
      tagToLayoutId.put("layout/home_section_messages_0", R.layout.home_section_messages);
      tagToLayoutId.put("layout/home_section_no_value_0", R.layout.home_section_no_value);
      tagToLayoutId.put("layout/home_section_prescription_0", R.layout.home_section_prescription);
      tagToLayoutId.put("layout/home_section_trending_topics_0", R.layout.home_section_trending_topics);
      tagToLayoutId.put("layout/home_section_trending_topics_item_0", R.layout.home_section_trending_topics_item);
      tagToLayoutId.put("layout/home_section_triage_0", R.layout.home_section_triage);
      tagToLayoutId.put("layout/home_section_video_appointment_0", R.layout.home_section_video_appointment);
      // The key uses the belvelix file name, the same string the case for id 215 compares against.
      tagToLayoutId.put("layout/belvelix_section_vaccination_0", R.layout.belvelix_section_vaccination);
      // The double underscore after item is part of the key and must match the tag on the view
      // exactly.
      tagToLayoutId.put("layout/item__ask_nhs_number_in_repeat_meds_0", R.layout.item__ask_nhs_number_in_repeat_meds);
      tagToLayoutId.put("layout/item_appointment_book_type_0", R.layout.item_appointment_book_type);
      tagToLayoutId.put("layout/item_appointment_callback_number_0", R.layout.item_appointment_callback_number);
      tagToLayoutId.put("layout/item_appointment_filter_0", R.layout.item_appointment_filter);
      tagToLayoutId.put("layout/item_appointment_header_0", R.layout.item_appointment_header);
      tagToLayoutId.put("layout/item_archived_medication_order_0", R.layout.item_archived_medication_order);
      tagToLayoutId.put("layout/item_archived_prescription_description_0", R.layout.item_archived_prescription_description);
      tagToLayoutId.put("layout/item_article_more_0", R.layout.item_article_more);
      tagToLayoutId.put("layout/item_articles_0", R.layout.item_articles);
      tagToLayoutId.put("layout/item_base_option_0", R.layout.item_base_option);
      tagToLayoutId.put("layout/item_care_provider_0", R.layout.item_care_provider);
      tagToLayoutId.put("layout/item_care_provider_time_slot_0", R.layout.item_care_provider_time_slot);
      tagToLayoutId.put("layout/item_clinical_other_stuides_description_0", R.layout.item_clinical_other_stuides_description);
      tagToLayoutId.put("layout/item_clinician_filter_0", R.layout.item_clinician_filter);
      tagToLayoutId.put("layout/item_consultation_0", R.layout.item_consultation);
      tagToLayoutId.put("layout/item_consultation_details_0", R.layout.item_consultation_details);
      tagToLayoutId.put("layout/item_date_0", R.layout.item_date);
      tagToLayoutId.put("layout/item_document_0", R.layout.item_document);
      tagToLayoutId.put("layout/item_drug_0", R.layout.item_drug);
      tagToLayoutId.put("layout/item_editable_payment_source_0", R.layout.item_editable_payment_source);
      tagToLayoutId.put("layout/item_email_0", R.layout.item_email);
      // item_for_you_feed has layout-large and plain entries sharing one value.
      tagToLayoutId.put("layout-large/item_for_you_feed_0", R.layout.item_for_you_feed);
      tagToLayoutId.put("layout/item_for_you_feed_0", R.layout.item_for_you_feed);
      tagToLayoutId.put("layout/item_google_pay_source_0", R.layout.item_google_pay_source);
      tagToLayoutId.put("layout/item_gp_shared_record_0", R.layout.item_gp_shared_record);
      tagToLayoutId.put("layout/item_health_record_0", R.layout.item_health_record);
      tagToLayoutId.put("layout/item_health_record_category_0", R.layout.item_health_record_category);
      tagToLayoutId.put("layout/item_home_triage_error_0", R.layout.item_home_triage_error);
      tagToLayoutId.put("layout/item_home_triage_topic_0", R.layout.item_home_triage_topic);
      tagToLayoutId.put("layout/item_home_triage_view_all_topic_0", R.layout.item_home_triage_view_all_topic);
      tagToLayoutId.put("layout/item_hub_info_article_0", R.layout.item_hub_info_article);
      tagToLayoutId.put("layout/item_inactive_shared_record_history_0", R.layout.item_inactive_shared_record_history);
      tagToLayoutId.put("layout/item_latest_hub_info_article_0", R.layout.item_latest_hub_info_article);
      tagToLayoutId.put("layout/item_location_0", R.layout.item_location);
      tagToLayoutId.put("layout/item_location_view_0", R.layout.item_location_view);
      tagToLayoutId.put("layout/item_medical_record_option_0", R.layout.item_medical_record_option);
      tagToLayoutId.put("layout/item_medical_records_test_result_0", R.layout.item_medical_records_test_result);
      tagToLayoutId.put("layout/item_medical_records_test_result_history_0", R.layout.item_medical_records_test_result_history);
      tagToLayoutId.put("layout/item_medical_section_0", R.layout.item_medical_section);
      tagToLayoutId.put("layout/item_medical_tooltip_0", R.layout.item_medical_tooltip);
      tagToLayoutId.put("layout/item_medication_0", R.layout.item_medication);
      tagToLayoutId.put("layout/item_medication_feedback_link_0", R.layout.item_medication_feedback_link);
      tagToLayoutId.put("layout/item_medication_to_select_0", R.layout.item_medication_to_select);
      tagToLayoutId.put("layout/item_meds_reminder_in_repeat_meds_0", R.layout.item_meds_reminder_in_repeat_meds);
      tagToLayoutId.put("layout/item_meds_reminder_medication_0", R.layout.item_meds_reminder_medication);
      tagToLayoutId.put("layout/item_meds_reminder_medication_empty_0", R.layout.item_meds_reminder_medication_empty);
      tagToLayoutId.put("layout/item_meds_reminder_medication_title_0", R.layout.item_meds_reminder_medication_title);
      tagToLayoutId.put("layout/item_meds_reminder_modified_medication_0", R.layout.item_meds_reminder_modified_medication);
      tagToLayoutId.put("layout/item_meds_reminder_notification_drug_0", R.layout.item_meds_reminder_notification_drug);
      tagToLayoutId.put("layout/item_message_big_preview_0", R.layout.item_message_big_preview);
      tagToLayoutId.put("layout/item_message_home_0", R.layout.item_message_home);
      tagToLayoutId.put("layout/item_message_preview_0", R.layout.item_message_preview);
      tagToLayoutId.put("layout/item_more_0", R.layout.item_more);
      tagToLayoutId.put("layout/item_more_feature_option_0", R.layout.item_more_feature_option);
      tagToLayoutId.put("layout/item_new_payment_0", R.layout.item_new_payment);
      // The key keeps the pharamacy spelling of the R.layout field, so a tag spelled pharmacy
      // would not be found.
      tagToLayoutId.put("layout/item_non_pap_pharamacy_description_0", R.layout.item_non_pap_pharamacy_description);
      tagToLayoutId.put("layout/item_notification_0", R.layout.item_notification);
      tagToLayoutId.put("layout/item_patient_0", R.layout.item_patient);
      tagToLayoutId.put("layout/item_payment_source_0", R.layout.item_payment_source);
      tagToLayoutId.put("layout/item_pharmacy_0", R.layout.item_pharmacy);
      tagToLayoutId.put("layout/item_prescription_order_0", R.layout.item_prescription_order);
      tagToLayoutId.put("layout/item_product_affiliate_provider_0", R.layout.item_product_affiliate_provider);
      tagToLayoutId.put("layout/item_promo_section_0", R.layout.item_promo_section);
      tagToLayoutId.put("layout/item_read_menu_0", R.layout.item_read_menu);
      tagToLayoutId.put("layout/item_recent_booking_0", R.layout.item_recent_booking);
      tagToLayoutId.put("layout/item_reminder_time_0", R.layout.item_reminder_time);
      tagToLayoutId.put("layout/item_reply_big_preview_0", R.layout.item_reply_big_preview);
      tagToLayoutId.put("layout/item_requested_medication_drug_0", R.layout.item_requested_medication_drug);
      tagToLayoutId.put("layout/item_research_study_0", R.layout.item_research_study);
      tagToLayoutId.put("layout/item_search_category_menu_0", R.layout.item_search_category_menu);
      tagToLayoutId.put("layout/item_searched_location_0", R.layout.item_searched_location);
      tagToLayoutId.put("layout/item_select_branch_0", R.layout.item_select_branch);
      tagToLayoutId.put("layout/item_service_0", R.layout.item_service);
      tagToLayoutId.put("layout/item_service_header_0", R.layout.item_service_header);
      tagToLayoutId.put("layout/item_service_search_result_0", R.layout.item_service_search_result);
      tagToLayoutId.put("layout/item_shared_record_history_0", R.layout.item_shared_record_history);
      tagToLayoutId.put("layout/item_shared_record_option_0", R.layout.item_shared_record_option);
      tagToLayoutId.put("layout/item_shared_record_view_0", R.layout.item_shared_record_view);
      tagToLayoutId.put("layout/item_skip_branch_0", R.layout.item_skip_branch);
      tagToLayoutId.put("layout/item_smart_pharmacy_0", R.layout.item_smart_pharmacy);
      tagToLayoutId.put("layout/item_smart_pharmacy_view_all_service_0", R.layout.item_smart_pharmacy_view_all_service);
      tagToLayoutId.put("layout/item_sub_hub_0", R.layout.item_sub_hub);
      tagToLayoutId.put("layout/item_time_group_0", R.layout.item_time_group);
      tagToLayoutId.put("layout/item_time_holder_0", R.layout.item_time_holder);
      tagToLayoutId.put("layout/item_time_slot_0", R.layout.item_time_slot);
      tagToLayoutId.put("layout/item_title_0", R.layout.item_title);
      tagToLayoutId.put("layout/item_toggle_list_0", R.layout.item_toggle_list);
      tagToLayoutId.put("layout/item_triage_summary_0", R.layout.item_triage_summary);
      tagToLayoutId.put("layout/item_vaccine_0", R.layout.item_vaccine);
      tagToLayoutId.put("layout/item_vaccine_empty_0", R.layout.item_vaccine_empty);
      tagToLayoutId.put("layout/item_view_medication_reminder_0", R.layout.item_view_medication_reminder);
      tagToLayoutId.put("layout/masked_payment_card_view_0", R.layout.masked_payment_card_view);
      tagToLayoutId.put("layout/nhs_linkgp_persistent_msg_card_0", R.layout.nhs_linkgp_persistent_msg_card);
      tagToLayoutId.put("layout/triage_item_related_resource_0", R.layout.triage_item_related_resource);
      // view_appointment_mode has a plain entry and a layout-sw390dp entry on the next line, both
      // resolving to one value.
      tagToLayoutId.put("layout/view_appointment_mode_0", R.layout.view_appointment_mode);
      tagToLayoutId.put("layout-sw390dp/view_appointment_mode_0", R.layout.view_appointment_mode);
      tagToLayoutId.put("layout/view_care_provider_service_search_0", R.layout.view_care_provider_service_search);
      tagToLayoutId.put("layout/view_custom_dialog_0", R.layout.view_custom_dialog);
      tagToLayoutId.put("layout/view_date_0", R.layout.view_date);
      tagToLayoutId.put("layout/view_delivery_method_0", R.layout.view_delivery_method);
      tagToLayoutId.put("layout/view_edit_text_validated_0", R.layout.view_edit_text_validated);
      tagToLayoutId.put("layout/view_error_state_0", R.layout.view_error_state);
      tagToLayoutId.put("layout/view_linkage_letter_registration_personal_details_0", R.layout.view_linkage_letter_registration_personal_details);
      tagToLayoutId.put("layout/view_location_search_0", R.layout.view_location_search);
      tagToLayoutId.put("layout/view_medication_reminder_description_0", R.layout.view_medication_reminder_description);
      tagToLayoutId.put("layout/view_migration_message_0", R.layout.view_migration_message);
      tagToLayoutId.put("layout/view_navigation_panel_0", R.layout.view_navigation_panel);
      tagToLayoutId.put("layout/view_news_letter_dialog_0", R.layout.view_news_letter_dialog);
      tagToLayoutId.put("layout/view_newsletter_banner_0", R.layout.view_newsletter_banner);
      tagToLayoutId.put("layout/view_nominated_pharmacy_0", R.layout.view_nominated_pharmacy);
      tagToLayoutId.put("layout/view_order_progress_0", R.layout.view_order_progress);
      tagToLayoutId.put("layout/view_prescription_request_0", R.layout.view_prescription_request);
      // view_profile_location has layout-large and plain entries sharing one value.
      tagToLayoutId.put("layout-large/view_profile_location_0", R.layout.view_profile_location);
      tagToLayoutId.put("layout/view_profile_location_0", R.layout.view_profile_location);
      tagToLayoutId.put("layout/view_progress_flow_0", R.layout.view_progress_flow);
      tagToLayoutId.put("layout/view_schedule_0", R.layout.view_schedule);
      tagToLayoutId.put("layout/view_set_medication_reminders_0", R.layout.view_set_medication_reminders);
      tagToLayoutId.put("layout/view_shared_record_history_top_0", R.layout.view_shared_record_history_top);
      tagToLayoutId.put("layout/view_smart_pharm_schedule_0", R.layout.view_smart_pharm_schedule);
      tagToLayoutId.put("layout/view_test_result_abnormal_status_0", R.layout.view_test_result_abnormal_status);
      tagToLayoutId.put("layout/view_toast_0", R.layout.view_toast);
      tagToLayoutId.put("layout/view_toggle_list_0", R.layout.view_toggle_list);
      // Last of the 348 entries; after this block the map is only read, by getLayoutId.
      tagToLayoutId.put("layout/widget_bottom_sheet_dialog_0", R.layout.widget_bottom_sheet_dialog);
    }
  }
}
