/*
 * Builds the medication reminder setup screen and keeps its views in step with the reminder form
 * held in the shared ReminderViewModel. Each change to formState runs onReminderChanged, which
 * picks the sections to show for the frequency type, restores the day checkboxes, fills the time
 * list and labels, and works out whether Save is enabled. Day toggles write the checked days back
 * into the form and re-check Save. The repeat, frequency, time and date controls open child bottom
 * sheets, and Save logs an analytics event before opening the summary screen. The binding must be
 * inflated before setupListeners runs, because every handler and the observer go through it.
 */
package app.medication.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import analytics2.AnalyticsTracker.ScreenName as EventValue
import app.payment.SnackbarFragment
import app.databinding.SettingsSectionBinding
import app.dates.ReminderUtil
import app.reminders.AddTimeAdapter
import lorberix.FrequencyType
import lorberix.SetReminderModel
import lorberix.sheets.ReminderDatePickerFragment
import lorberix.sheets.ReminderDaysSpinnerFragment
import lorberix.sheets.ReminderTimePickerSheet
import lorberix.sheets.ReminderTimesSpinnerSheet
import app.di.ReminderViewModel
import app.util.ScreenTracker
import uk.co.patient.rennevo.R
import java.util.Locale
import javax.inject.Inject

class LorbeRixSetupFragment : SnackbarFragment(){

  @Inject lateinit var rxRouter: ScreenTracker


  private lateinit var binding: SettingsSectionBinding

  /**
   * ViewModelProviders.of(activity) scopes the view model to the host activity, so fragments of
   * the same activity share this form state; the !! throws if it is first read while the fragment
   * is detached.
   */
  private val viewModel: ReminderViewModel by lazy {
    ViewModelProviders.of(activity!!, viewModelFactory).get(ReminderViewModel::class.java)
  }

  private val addTimeAdapter:AddTimeAdapter by lazy {
    // The adapter reports the tapped row's position, which is handed to the time editor so that
    // one entry is edited.
    AddTimeAdapter {
      showTimeEditor(it) }
  }

  // <editor-fold desc=" Static Factory ">
  companion object {
    fun create():Fragment{
      return LorbeRixSetupFragment()
    }
  }
  // </editor-fold>


  private val reminderObserver = Observer<SetReminderModel>{ reminder->
    onReminderChanged(reminder)
  }

  override fun showLoading() {}
  override fun hideLoading() {}
  override fun onInfoMessage(value: String?){}





  // <editor-fold desc=" Main Work ">

  // <editor-fold desc=" Appearance ">

  private fun updateSummaryViews(){
    // Re-read on every onStart; the dosage line collapses with GONE when the dosage is empty, so
    // no blank row is left.
    binding.label6Text.text = viewModel.reminderSettings.name
    val subtitle = viewModel.reminderSettings.dosage
    binding.label2Text.text = subtitle
    binding.label2Text.visibility = if (subtitle.length > 0) View.VISIBLE else View.GONE
  }


  private fun saveSelectedDays() {
    // Days are added in Monday-to-Sunday order as localized strings, and restoreSelectedDays
    // matches against these same strings.
    val selectedDays = ArrayList<String>()
    if(binding.footerCheck.isChecked){selectedDays.add(getString(R.string.text_day_monday))}
    if(binding.errorCheck.isChecked){selectedDays.add(getString(R.string.text_day_tuesday))}
    if(binding.hintCheck.isChecked){selectedDays.add(getString(R.string.text_day_wednesday))}
    if(binding.progressCheck.isChecked){selectedDays.add(getString(R.string.text_day_thursday))}
    if(binding.headerCheck.isChecked){selectedDays.add(getString(R.string.text_day_friday))}
    if(binding.dividerCheck.isChecked){selectedDays.add(getString(R.string.text_day_saturday))}
    if(binding.emptyCheck.isChecked){selectedDays.add(getString(R.string.text_day_sunday))}
    // If formState has no value yet the list is dropped, but isSaving is still set to true.
    viewModel.formState.value?.dayList = selectedDays
    // When isRecurring, Save stays disabled until this flag is set, so a day toggle or a save is
    // needed before it can be enabled.
    viewModel.isSaving = true
  }

  private fun updateSaveButton(){
    val somethingSelected = binding.footerCheck.isChecked || binding.errorCheck.isChecked ||
        binding.hintCheck.isChecked || binding.progressCheck.isChecked
        || binding.headerCheck.isChecked || binding.dividerCheck.isChecked || binding.emptyCheck.isChecked
    if(somethingSelected){
      val timeSelected = (viewModel.formState.value?.selectedReminderTime?.length ?: 0) > 0
      // Example: days and time chosen, isRecurring true and isSaving false gives disabled; with
      // isRecurring false the same input gives enabled.
      binding.saveButton.isEnabled = timeSelected && if(viewModel.isRecurring) viewModel.isSaving else true
    }else{
      binding.saveButton.isEnabled = false
    }
  }

  private fun restoreSelectedDays(selectedDays:List<String>, resetDays:Boolean){
    // An empty list only resets to the default when resetDays is true; an empty list without it
    // changes nothing.
    if(selectedDays.isEmpty() and resetDays){
      // Default View
      binding.setShowDivider(true)
      // Default state: Monday checked with its show flag on, and the other six show flags off.
      binding.footerCheck.isChecked = true
      binding.setShowHint(false)
      binding.setShowSaveButton(false)
      binding.setShowCancel(false)
      binding.setShowFooter(false)
      binding.setShowProgress(false)
      binding.setShowError(false)
    }else{
      // Only sets boxes to checked: a day missing from the list keeps whatever state its box
      // already has, and a string matching no day is ignored.
      for(day in selectedDays){
        when(day){
          getString(R.string.text_day_monday)->{
            binding.setShowDivider(true)
            binding.footerCheck.isChecked = true
          }
          getString(R.string.text_day_tuesday) ->{
            binding.setShowHint(true)
            binding.errorCheck.isChecked = true
          }
          getString(R.string.text_day_wednesday)->{
            binding.setShowSaveButton(true)
            binding.hintCheck.isChecked = true
          }
          getString(R.string.text_day_thursday)->{
            binding.setShowCancel(true)
            binding.progressCheck.isChecked = true
          }
          getString(R.string.text_day_friday)->{
            binding.setShowFooter(true)
            binding.headerCheck.isChecked = true
          }
          getString(R.string.text_day_saturday)->{
            binding.setShowProgress(true)
            binding.dividerCheck.isChecked = true
          }
          getString(R.string.text_day_sunday)->{
            binding.setShowError(true)
            binding.emptyCheck.isChecked = true
          }
        }
      }
    }
    // Whatever this sets can be replaced by the Save rule at the end of onReminderChanged, which
    // runs after this call.
    updateSaveButton()
  }

  private fun updateFrequencyLabel(frequencyType: FrequencyType){
    // Frequency
    binding.label3Text.text = when(frequencyType){
      is FrequencyType.AtSpecificIntervalFrequency ->{
        binding.itemList.visibility = View.GONE
        binding.bodyLayout.visibility = View.VISIBLE
        binding.footerContainer.visibility = View.VISIBLE
        binding.scrollContainer.visibility = View.GONE
        getString(R.string.txt_regular_frequency)
      }
      is FrequencyType.AtSpecificDaysOfWeekFrequency->{
        binding.itemList.visibility = View.GONE
        binding.bodyLayout.visibility = View.VISIBLE
        binding.footerContainer.visibility = View.GONE
        binding.scrollContainer.visibility = View.VISIBLE
        getString(R.string.txt_specific_frequency_title)
      }
      else->{
        binding.itemList.visibility = View.VISIBLE
        binding.bodyLayout.visibility = View.GONE
        binding.footerContainer.visibility = View.VISIBLE
        binding.scrollContainer.visibility = View.GONE
        getString(R.string.txt_daily_frequency)
      }
    }

  }

  private fun onReminderChanged(reminderModel:SetReminderModel){
    binding.label14Text.text = getString(if(reminderModel.frequencyType is FrequencyType.AtSpecificIntervalFrequency) R.string.txt_remind_me_every else R.string.txt_daily_frequency_dropdown_title)
    updateFrequencyLabel(reminderModel.frequencyType)
    // Runs before the Save rule below, because the days-of-week case reads the checkbox states
    // this sets.
    restoreSelectedDays(reminderModel.dayList, reminderModel.canResetDays)
    binding.setShowEmptyState(reminderModel.selectedReminderTime.isEmpty())
    binding.label1Text.text = reminderModel.selectedReminderTime.uppercase(Locale.getDefault()).ifEmpty { getString(R.string.txt_add_time) }
    binding.label11Text.text = reminderModel.startDate.ifEmpty { ReminderUtil.todayDate() }
    // An empty time list is shown as one blank entry, so the list always has a row to tap.
    addTimeAdapter.setTimeList(reminderModel.reminderTimeList.ifEmpty { mutableListOf("") })
    // Interval types show the day interval and other types show the times interval, each falling
    // back to its default text when empty.
    binding.label5Text.text = if(reminderModel.frequencyType is FrequencyType.AtSpecificIntervalFrequency) reminderModel.selectedDayInterval.ifEmpty { getString(R.string.txt_regular_spinner_default) } else reminderModel.selectedTimesInterval.ifEmpty { getString(R.string.txt_daily_spinner_default) }
    binding.saveButton.isEnabled = when(reminderModel.frequencyType){
      // Every time slot must be filled: ["08:00", ""] disables Save, ["08:00"] enables it.
      FrequencyType.DailyFrequency->{reminderModel.reminderTimeList.isNotEmpty() && !reminderModel.reminderTimeList.contains("")}
      FrequencyType.AtSpecificIntervalFrequency->{(reminderModel.selectedReminderTime.isNotEmpty())}
      FrequencyType.AtSpecificDaysOfWeekFrequency->{(binding.footerCheck.isChecked || binding.errorCheck.isChecked ||
          binding.hintCheck.isChecked || binding.progressCheck.isChecked
          || binding.headerCheck.isChecked || binding.dividerCheck.isChecked || binding.emptyCheck.isChecked) && (reminderModel.selectedReminderTime.isNotEmpty())}
      else->false
    } && if(viewModel.isRecurring) viewModel.isSaving else true
  }

  // </editor-fold>



  // <editor-fold desc=" Actions ">

  // <editor-fold desc=" Frequency Type ">

  private fun showRepeatPicker(sender: View?) {
    val sheet = FrequencySheetFragment.newInstance()
    sheet.show(childFragmentManager,FrequencySheetFragment::class.java.name)
  }


 private fun onFrequencyClicked(sender:View?){
   // With no form value yet, a fresh SetReminderModel decides the sheet; days-of-week and any
   // other type open nothing.
   when((viewModel.formState.value ?: SetReminderModel()).frequencyType){
     is FrequencyType.AtSpecificIntervalFrequency->{
       ReminderDaysSpinnerFragment.newInstance().show(childFragmentManager,ReminderDaysSpinnerFragment::class.java.name)
     }
     is FrequencyType.DailyFrequency->{
       ReminderTimesSpinnerSheet.newInstance().show(childFragmentManager, ReminderTimesSpinnerSheet::class.java.name)
     }
     else -> {}
   }
 }

  // </editor-fold>

  // <editor-fold desc=" Specific Days ">

  private fun onMondayToggled(sender: CheckedTextView){
    // The show flag takes the new state, computed before the flip; CheckedTextView does not toggle
    // itself, so the flip is done here before saveSelectedDays reads the boxes.
    binding.setShowDivider(!sender.isChecked)
    sender.isChecked = !sender.isChecked
    saveSelectedDays()
    updateSaveButton()
  }

  private fun onTuesdayToggled(sender: CheckedTextView){
    // Same flip, save and re-check order as Monday; the same holds for the other days below.
    binding.setShowHint(!sender.isChecked)
    sender.isChecked = !sender.isChecked
    saveSelectedDays()
    updateSaveButton()
  }

  private fun onWednesdayToggled(sender: CheckedTextView){
    binding.setShowSaveButton(!sender.isChecked)
    sender.isChecked = !sender.isChecked
    saveSelectedDays()
    updateSaveButton()
  }

  private fun onThursdayToggled(sender: CheckedTextView){
    binding.setShowCancel(!sender.isChecked)
    sender.isChecked = !sender.isChecked
    saveSelectedDays()
    updateSaveButton()
  }

  private fun onFridayToggled(sender: CheckedTextView){
    binding.setShowFooter(!sender.isChecked)
    sender.isChecked = !sender.isChecked
    saveSelectedDays()
    updateSaveButton()
  }

  private fun onSaturdayToggled(sender: CheckedTextView){
    binding.setShowProgress(!sender.isChecked)
    sender.isChecked = !sender.isChecked
    saveSelectedDays()
    updateSaveButton()
  }

  private fun onSundayToggled(sender: CheckedTextView){
    binding.setShowError(!sender.isChecked)
    sender.isChecked = !sender.isChecked
    saveSelectedDays()
    updateSaveButton()
  }

  // </editor-fold>

  private fun showInfoSheet(sender: View?) {
    ReminderDatePickerFragment.newInstance().show(childFragmentManager,ReminderDatePickerFragment::class.java.name)
  }

  private fun onSaveClicked(sender: View?){
    // Only days-of-week keeps days; every other type saves an empty day list.
    if(viewModel.formState.value?.frequencyType is FrequencyType.AtSpecificDaysOfWeekFrequency) saveSelectedDays()
    else viewModel.formState.value?.dayList = ArrayList()
    val params = HashMap<EventParameter, String>()
    params[EventParameter.PAGE_NAME] = EventValue.SET_MEDICATION_REMINDER.value
    params[EventParameter.ROUTE] = EventValue.CONFIRM_MEDICATION_REMINDER.value
    // The event is logged before navigation and carries the setup page name and the confirm route.
    AnalyticsTracker.trackEventWithParams(EventCategory.MEDICATION_REMINDERS, EventName.MEDICATION_REMINDERS, params)
    // Nothing is persisted here; the summary screen receives the form through the shared view
    // model.
    rxRouter.openScreen("MEDS_REMINDER_SUMMARY")
  }

  private fun showNewTimeDialog(sender: View?){
    ReminderTimePickerSheet.newInstance().show(childFragmentManager, ReminderTimePickerSheet::class.java.name)
  }

  // </editor-fold>



  // <editor-fold desc=" Initialisation ">

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflated before setupListeners, since it binds views and reads the view model.
    binding =  DataBindingUtil.inflate(inflater,R.layout.fragment_meds_reminder_setup,container,false)
    setupListeners()
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start so name and dosage changes made elsewhere show up on return.
    updateSummaryViews()
  }

  private fun showTimeEditor(position:Int){
    val sheet = ReminderTimePickerSheet.newInstance(position)
    sheet.show(childFragmentManager, ReminderTimePickerSheet::class.java.name)
  }

  private fun setupListeners(){

    // The header is shown only for recurring reminders, and this is set once when the view is
    // created.
    binding.setShowHeader(viewModel.isRecurring)
    binding.itemList.layoutManager = LinearLayoutManager(activity)
    binding.itemList.adapter = addTimeAdapter

    // Observers
    viewModel.formState.observe(viewLifecycleOwner, reminderObserver)

    // Helper Clicks
    binding.contentLayout.setOnClickListener(::showRepeatPicker)
    binding.headerContainer.setOnClickListener(::onFrequencyClicked)
    binding.bodyLayout.setOnClickListener(::showNewTimeDialog)

    // Days of Week Clicks
    binding.footerCheck.apply { setOnClickListener { onMondayToggled(this) } }
    // Each checkbox passes itself as sender, so the handler flips that box.
    binding.errorCheck.apply { setOnClickListener { onTuesdayToggled(this) } }
    binding.hintCheck.apply { setOnClickListener { onWednesdayToggled(this) } }
    binding.progressCheck.apply { setOnClickListener { onThursdayToggled(this) } }
    binding.headerCheck.apply { setOnClickListener { onFridayToggled(this) } }
    binding.dividerCheck.apply { setOnClickListener { onSaturdayToggled(this) } }
    binding.emptyCheck.apply { setOnClickListener { onSundayToggled(this) } }

    // Date Click
    binding.headerLayout.setOnClickListener(::showInfoSheet)
    // The button's enabled state comes from the rules in updateSaveButton and onReminderChanged;
    // the click handler does not check it again.
    binding.saveButton.setOnClickListener(::onSaveClicked)
  }



  // </editor-fold>



  // </editor-fold>


}
