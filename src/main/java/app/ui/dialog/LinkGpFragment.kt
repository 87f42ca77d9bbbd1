/*
 * A screen fragment whose single button logs the link-your-GP click to analytics and then opens
 * LinkedRegistrationActivity. The intent comes from createRegistrationCompleteIntent. The view is
 * inflated fresh in each onCreateView, and the click handler is attached there.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics2.AnalyticsTracker
import app.databinding.HomeLinkGpBinding
import app.payment.BaseScreenFragment
import com.rennevo.registration.activity.LinkedRegistrationActivity

class LinkGpFragment : BaseScreenFragment() {

    /**
     * Every newInstance call constructs a new fragment.
     */
    companion object Factory {
        private var instance: LinkGpFragment? = null

        @JvmStatic
        fun newInstance(): Fragment {
            return LinkGpFragment()
        }
        }

    lateinit var binding: HomeLinkGpBinding

    private fun openLinkedRegistration() {
        // Both flags are passed as false, and the fragment's activity serves as the context.
        val intent = LinkedRegistrationActivity.createRegistrationCompleteIntent(activity, false, false)
        startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeLinkGpBinding.inflate(inflater, container, false)

        // Tracking runs first, then navigation, and both run on every tap.
        binding.btnLinkGpPractice.setOnClickListener {
            AnalyticsTracker.trackEvent(
                AnalyticsTracker.EventCategory.LINK_YOUR_GP,
                AnalyticsTracker.EventName.CLICK_LINK_YOUR_GP
            )
            openLinkedRegistration()
        }

        return binding.root
    }
}
