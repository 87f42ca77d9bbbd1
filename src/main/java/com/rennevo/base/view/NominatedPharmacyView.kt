/*
 * Fills a pharmacy card from an ExtendedRecord: setPharmacy sets the name, then the schedule,
 * phone, location, notice and consent parts. Each part sets its own visibility and click
 * listeners, so calling setPharmacy again replaces the earlier listeners. The consent link
 * forwards true to the consumer stored by setAction, which is read at click time, so setAction may
 * come before or after setPharmacy. setTimeComponentPadding and hideNhsConsent change layout or
 * visibility after binding.
 */
package com.rennevo.base.view

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.articles.StringUtils
import app.contact.ExtendedRecord
import app.databinding.ViewNominatedPharmacyBinding
import app.schedule.dialog.ScheduleDialog
import display.DisplayUtils
import ui.adapters.ValueConsumer
import app.ui3.SnackbarHelper
import app.util.AndroidUtils
import app.util.MapUtils
import uk.co.patient.rennevo.R

class NominatedPharmacyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding = ViewNominatedPharmacyBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Until setAction is called, clicks on the consent link do nothing.
     */
    private var nhsConsentAction: ValueConsumer<Boolean>? = null

    fun setAction(showNhsConsentPrompt: ValueConsumer<Boolean>) {
        nhsConsentAction = showNhsConsentPrompt
    }

    fun setPharmacy(data: ExtendedRecord) {
        binding.pharmacyNameText.text = data.pharmacyName
        setSchedule(data)
        setPhoneNumber(data)
        setLocation(data)
        updateNoticeVisibility(data)
        bindNhsConsent(data)
    }

    private fun setLocation(data: ExtendedRecord) {
        binding.pharmacyLocationText.text = data.locationLabel
        binding.getDirections.setOnClickListener {
            openMap(data)
        }
    }

    /**
     * The trailing lambda shows the no-map message as a neutral snackbar; openDirections decides
     * when it runs.
     */
    private fun openMap(data: ExtendedRecord) {
        MapUtils.openDirections(
                context,
                data.address,
                data.locationLabel
        ) {
            SnackbarHelper.showNeutral(
                    this,
                    context.getString(R.string.error_no_map)
            ).show()
        }
    }

    /**
     * Null and empty numbers both hide the number and its icon. Otherwise the accessibility text
     * is the mobile-number label followed by the number, and a tap dials it, with the no-dial
     * message as a fallback.
     */
    private fun setPhoneNumber(extendedRecord: ExtendedRecord) {
        if (extendedRecord.phoneNumber.isNullOrEmpty()) {
            binding.phoneText.visibility = View.GONE
            binding.phoneIcon.visibility = View.GONE
        } else {
            binding.phoneText.visibility = View.VISIBLE
            binding.phoneIcon.visibility = View.VISIBLE
            binding.phoneText.text = extendedRecord.phoneNumber
            binding.phoneText.contentDescription =
                context.getString(R.string.desc_mobile_number) + extendedRecord.phoneNumber
            binding.phoneText.setOnClickListener {
                AndroidUtils.dialPhone(context, extendedRecord.phoneNumber) {
                    SnackbarHelper.showNeutral(
                        this,
                        context.getString(R.string.error_message_no_dial_action)
                    ).show()
                }
            }
        }
    }

    /**
     * Only true changes anything: the arrow sits 8dp after the time text, with its top and bottom
     * tied to the text's, the top with a 4dp margin. False leaves the constraints from the layout
     * or an earlier call.
     */
    fun setTimeComponentPadding(isNotArticle: Boolean) {
        if (isNotArticle) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.container)

            constraintSet.connect(
                binding.scheduleArrow.id,
                ConstraintSet.START,
                binding.pharmacyTimeText.id,
                ConstraintSet.END,
                DisplayUtils.dpToPx(8f).toInt()
            )
            constraintSet.connect(
                binding.scheduleArrow.id,
                ConstraintSet.TOP,
                binding.pharmacyTimeText.id,
                ConstraintSet.TOP,
                DisplayUtils.dpToPx(4f).toInt()
            )
            constraintSet.connect(binding.scheduleArrow.id, ConstraintSet.BOTTOM, binding.pharmacyTimeText.id, ConstraintSet.BOTTOM)

            constraintSet.applyTo(binding.container)
        }
    }

    private fun setSchedule(extendedRecord: ExtendedRecord) {
        // scheduleSlots is only checked for emptiness; the dialog lists scheduleWithSlash instead.
        val scheduleText = extendedRecord.scheduleText.toString()
        val schedulePanelSlots = extendedRecord.scheduleSlots
        // With no slots the arrow is hidden and this call sets no click listeners.
        if (schedulePanelSlots.isNullOrEmpty()) {
            binding.pharmacyTimeText.text = context.getString(R.string.text_opening_hours_not_available)
            binding.scheduleArrow.visibility = View.GONE
            return
        }
        binding.scheduleArrow.visibility = View.VISIBLE
        // Empty text or the day-off string gives the closed label with the schedule string;
        // anything else gives the open label, " : " and the text itself.
        val scheduleLabel = SpannableString(if (StringUtils.isEmpty(scheduleText) || scheduleText == context.getString(R.string.text_home_location_hours_schedule_day_off)) {
            context.getString(R.string.text_home_location_hours_closed) + " : " + context.getString(R.string.text_home_location_hours_schedule)
        } else {
            context.getString(R.string.text_home_location_hours_open) + " : " + scheduleText
        })
        binding.pharmacyTimeText.text = scheduleLabel
        val content = scheduleLabel.toString()
        // For screen readers "9:00 - 17:00" becomes "9:00 to 17:00"; every hyphen is replaced and
        // no spaces are added.
        val newstring = content.replace("-", "to")
        binding.pharmacyTimeText.contentDescription = newstring

        binding.scheduleArrow.setOnClickListener {
            showScheduleDialog(extendedRecord.scheduleWithSlash)
        }

        binding.pharmacyTimeText.setOnClickListener {
            showScheduleDialog(extendedRecord.scheduleWithSlash)
        }
    }

    /**
     * The view's context must be an AppCompatActivity, or the cast throws; the dialog's class name
     * is its fragment tag.
     */
    private fun showScheduleDialog(
            schedulePanelSlots: List<SpannableString>
    ) {
        ScheduleDialog().apply {
            this.setItems(
                schedulePanelSlots
            )
        }.show(
                (context as AppCompatActivity).supportFragmentManager,
                ScheduleDialog::class.java.name
        )
    }

    private fun updateNoticeVisibility(extendedRecord: ExtendedRecord) {
        binding.alvoNiaText.visibility = if (extendedRecord.isActive) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun bindNhsConsent(extendedRecord: ExtendedRecord) {
        // The link shows only when the record asks for consent, is active and has consent enabled;
        // any one false hides it.
        val isVisible = extendedRecord.isActive
        binding.enableAlvoNiaUpdates.visibility = if (
                !extendedRecord.askNhsNumberConsent() ||
                !isVisible ||
                !extendedRecord.isConsentEnabled
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.enableAlvoNiaUpdates.setOnClickListener {
            nhsConsentAction?.accept(true)
        }
    }

    /**
     * Stays hidden until the next setPharmacy runs bindNhsConsent again.
     */
    fun hideNhsConsent() {
        binding.enableAlvoNiaUpdates.visibility = View.GONE
    }
}
