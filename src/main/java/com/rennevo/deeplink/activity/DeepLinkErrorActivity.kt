/*
 * Shows an error screen with a single button that sends the user back to the signed-in dashboard.
 * onCreate inflates the layout and wires the button to the injected router with the
 * DASHBOARD_SCREEN key. The navigator returned by getScreenProvider turns that key into a
 * UserSessionActivity intent. The navigator builds no fragments, so the only way out that this
 * class defines is a jump to another activity.
 */
package com.rennevo.deeplink.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ui3.FragmentBackNavigator
import app.util.ScreenTracker
import com.rennevo.base.BaseActivity
import com.rennevo.usersession.UserSessionActivity
import javax.inject.Inject
import uk.co.patient.rennevo.R

class DeepLinkErrorActivity : BaseActivity() {

    /**
     * Returning null means no screen is pushed on start, so the container stays as the layout
     * defines it.
     */
    override fun getStartScreen(): String? {
        return null
    }

    override fun getScreenProvider(): ru.terrakok.cicerone.Navigator = navigator


    @Inject
    lateinit var router: ScreenTracker

    private val navigator: ru.terrakok.cicerone.Navigator = object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {

        // Every fragment key is rejected because this screen only ever leaves to another activity.
        override fun createFragment(screenKey: String, arguments: Any?): Fragment {
            throw IllegalArgumentException("Screen doesn't exist: $screenKey")
        }

        // DASHBOARD_SCREEN is the only key mapped to an intent; any other key yields null.
        override fun createActivityIntent(screenKey: String, arguments: Any?): Intent? {
            return when (screenKey) {
                DeepLinkErrorActivity_Screens.DASHBOARD_SCREEN -> {
                    UserSessionActivity.createIntent(this@DeepLinkErrorActivity)
                }
                else -> {
                    null
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_deep_link_error

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, DeepLinkErrorActivity::class.java)
        }
    }

    object DeepLinkErrorActivity_Screens {
        const val DASHBOARD_SCREEN = "DASHBOARD_SCREEN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // The router field is lateinit and is read only when the button is tapped, so it must be
        // injected by then.
        findViewById<Button>(R.id.btn_go_home).setOnClickListener {
            router.navigateTo(DeepLinkErrorActivity_Screens.DASHBOARD_SCREEN)
        }
    }
}
