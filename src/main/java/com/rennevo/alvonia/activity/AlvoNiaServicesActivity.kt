/*
 * Shows a pharmacy services fragment built from a care provider id and a post code passed as
 * intent extras, inside a layout whose binding supplies the toolbar. The navigator answers only
 * the start screen key with a fragment and never launches another activity. onCreate must bind the
 * layout before setupToolbar runs, since the toolbar comes from that binding. Toolbar up clicks
 * are fed into the back dispatcher, and the registered callback passes every back press to the
 * injected rxRouter.
 */
package com.rennevo.alvonia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.rennevo.base.SessionActivity
import app.databinding.ToolbarBinding
import model.SmartPharmacyServicesArgs
import app.ui3.FragmentBackNavigator
import app.util.ScreenTracker
import app.alvonia.ui.AlvoNiaServicesFragment
import uk.co.patient.rennevo.R
import javax.inject.Inject

class AlvoNiaServicesActivity : SessionActivity() {

    /**
     * Must be injected before the first back press, because backCallback dereferences this
     * lateinit field.
     */
    @Inject
    lateinit var rxRouter: ScreenTracker

    /**
     * Assigned in onCreate, so setupToolbar and anything else that reads it must run after that
     * assignment.
     */
    private lateinit var activityBinding: ToolbarBinding

    private val navigator = object : FragmentBackNavigator(this, supportFragmentManager, R.id.fragmentContainer) {
        override fun createFragment(screenKey: String, o: Any?): Fragment? {
            if (screenKey == "PHARMACY_SERVICES_FULL") {
                // The extras are read when the fragment is built; a missing or null extra becomes
                // an empty string.
                return AlvoNiaServicesFragment.newInstance(
                    SmartPharmacyServicesArgs(readCareProviderId(), readPostCode())
                )
            }
            return null
        }

        override fun createActivityIntent(screenKey: String, o: Any?): Intent? {
            return null
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            rxRouter.goBack()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(activityBinding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(shouldShowHomeUp())
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
        // Sending clicks through the dispatcher means backCallback handles the toolbar arrow
        // exactly like the system back button.
        activityBinding.toolbar.setNavigationOnClickListener { v ->
            onBackPressedDispatcher.onBackPressed()
        }
        // Makes keyboard and D-pad focus skip the navigation button; if the lookup finds nothing,
        // this step is skipped.
        activityBinding.toolbar.findNavigationIcon()?.run {
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    // Finds the navigation button view by temporarily tagging it with a content description.
    private fun Toolbar.findNavigationIcon(): View? {
        // An existing navigation description is reused as the search text; otherwise a temporary
        // marker description is set so the button can be found.
        val hadContentDescription = !TextUtils.isEmpty(this.getNavigationContentDescription())
        val contentDescription =
            if (!hadContentDescription) "navigationIcon" else this.getNavigationContentDescription().toString()
        setNavigationContentDescription(contentDescription)
        val potentialViews = ArrayList<View>()
        // Collects descendant views whose content description contains the text, ignoring case, so
        // the first match is taken as the navigation button.
        findViewsWithText(
            potentialViews,
            contentDescription,
            View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        val navIconView: View? =
            if (potentialViews.size > 0) potentialViews[0] else null
        // The temporary marker is removed again, so only the lookup ever sees it.
        if (!hadContentDescription) {
            setNavigationContentDescription(null)
        }
        return navIconView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding =
            DataBindingUtil.setContentView(this, getLayoutId())
        setupToolbar()
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    private fun readCareProviderId(): String {
        val stringExtra = "EXTRA_CARE_PROVIDER_ID"
        // A missing key and a key holding null both give an empty string.
        return if (intent.hasExtra(stringExtra) && intent.getStringExtra(stringExtra) != null) {
            intent.getStringExtra(stringExtra) ?: ""
        } else {
            ""
        }
    }

    private fun readPostCode(): String {
        val stringExtra = "EXTRA_POST_CODE"
        return if (intent.hasExtra(stringExtra) && intent.getStringExtra(stringExtra) != null) {
            intent.getStringExtra(stringExtra) ?: ""
        } else {
            ""
        }
    }

    override fun shouldShowHomeUp(): Boolean = true

    override fun shouldHideActionBar() = true

    override fun getStartScreen(): String = "PHARMACY_SERVICES_FULL"

    override fun getLayoutId(): Int = R.layout.activity_smart_pharmacy_services

    override fun getScreenProvider(): ru.terrakok.cicerone.Navigator = navigator

    companion object {

        @JvmStatic
        fun createIntent(context: Context, args: SmartPharmacyServicesArgs): Intent {
            val alvoNiaIntent = Intent(context, AlvoNiaServicesActivity::class.java)
                .putExtra("EXTRA_CARE_PROVIDER_ID", args.careProviderId)
                .putExtra("EXTRA_POST_CODE", args.postCode)
            // CLEAR_TOP removes the activities above an existing instance of this activity in the
            // task, instead of stacking a second copy on top.
            alvoNiaIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return alvoNiaIntent
        }
    }
}
