/*
 * Shows a confirmation screen whose title is filled with a period number from the arguments. Its
 * single button restarts UserSessionActivity in a fresh task. newInstance stores the period, and
 * getPeriod reads it back, giving 0 when there are no arguments.
 */
package app.triage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TwoTextButtonBinding
import app.payment.BaseScreenFragment
import app.ui3.DebouncedClickListener
import app.util.ScreenTracker
import com.rennevo.usersession.UserSessionActivity
import java.text.MessageFormat
import javax.inject.Inject
import uk.co.patient.rennevo.R

public class TriageFormSentFragment : BaseScreenFragment() {
    @Inject
    public lateinit var router3: ScreenTracker
    lateinit var binding: TwoTextButtonBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_triage_form_sent, container, false)
        // The double-bang throws if the inflated layout has no data binding.
        binding = DataBindingUtil.bind<TwoTextButtonBinding>(inflate)!!
        setupViews()
        return inflate
    }

    private fun setupViews() {
        // MessageFormat fills the resource's placeholder with the number and uses locale grouping,
        // so a period of 1000 shows as "1,000" in an English locale.
        binding.title.text = MessageFormat.format(getString(R.string.text_for_submitted_advice), getPeriod())
        binding.button.setOnClickListener(object : DebouncedClickListener() {
			override fun onSingleClick(v: View) {
                val createIntent: Intent = UserSessionActivity.createIntent(activity)
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                createIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // With CLEAR_TASK set, starting this activity finishes every activity in the
                // current task, including this screen's host.
                startActivity(createIntent)
            }
        })
    }

    private fun getPeriod(): Int {
        return arguments?.getInt(KEY_PERIOD) ?: 0
    }

    public companion object FACTORY {
        private const val KEY_PERIOD = "KEY_PERIOD"

        public fun newInstance(period: Int): TriageFormSentFragment {
            return TriageFormSentFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_PERIOD, period)
                }
            }
        }
    }
}
