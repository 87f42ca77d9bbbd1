/*
 * Shows a re-login screen with an error message taken from the start intent, or a default string
 * when there is none, and a debounced button that forwards to the presenter. The presenter is
 * attached in onStart and detached in onDestroy. It reaches back through navigateToAuthorization,
 * which opens AuthorizationActivity and finishes this screen.
 */
package com.rennevo.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.articles.StringUtils
import app.auth.contract.ReLoginPresenter
import app.auth.contract.ReLoginView
import app.databinding.IconButtonBinding
import app.schedule.dialog.BaseView
import app.ui3.DebouncedClickListener
import app.util.ScreenTracker
import app.util.SettingsStore
import dagger.android.AndroidInjection
import javax.inject.Inject
import uk.co.patient.rennevo.R

class ReLoginActivity : AppCompatActivity(), ReLoginView {

    @JvmField
    @Inject
    var appNavigator: ScreenTracker? = null

    @JvmField
    @Inject
    var analyticsTracker: SettingsStore? = null

    @Inject
    lateinit var presenter: ReLoginPresenter
    lateinit var binding: IconButtonBinding

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context, errorMessage: String): Intent {
            val intent = Intent(context, ReLoginActivity::class.java)
            intent.putExtra("EXTRA_ERROR_MESSAGE", errorMessage)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }
    /**
     * Returns the extra only when it is present and non-empty; a missing, empty or unreadable
     * extra yields the default re-login message.
     */
    private fun resolveErrorMessage(): String {
        return try {
            if (intent.hasExtra("EXTRA_ERROR_MESSAGE") && StringUtils.isNotEmpty(intent.getStringExtra("EXTRA_ERROR_MESSAGE"))) intent.getStringExtra(
                "EXTRA_ERROR_MESSAGE"
            ) ?: "" else getString(R.string.text_re_login_message)
        } catch (e: Exception) {
            getString(R.string.text_re_login_message)
        }
    }
    private fun init() {
        binding.labelText.text = resolveErrorMessage()
        // Each tap is only delegated to the presenter; navigation happens later through
        // navigateToAuthorization.
        binding.actionButton.setOnClickListener(object : DebouncedClickListener() {
            public override fun onSingleClick(v: View) {
                presenter.onReLoginClicked()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as dagger-android expects for activities, so the
        // presenter is set before init wires the button to it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_relogin)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_relogin)
        init()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun navigateToAuthorization() {
        val intent: Intent = AuthorizationActivity.createStartIntent(this, "sso_logout_screen")
        startActivity(intent)
        // Finishing removes the re-login screen, so back navigation cannot return to it.
        finish()
    }

    override fun showAlert(alertMsg: String?) {}
    override fun showError(errorModel: BaseView.ErrorModel?) {}
}
