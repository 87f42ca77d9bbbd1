/*
 * Takes a build variant from an intent extra, stores it in settings and in the shared environment
 * key, then opens authorization and closes itself. The first launch and every later intent take
 * the same path.
 */
package com.rennevo

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.repo.PreferenceKeys
import app.util.SettingsStore
import com.rennevo.authorization.AuthorizationActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

internal class BuildPreferenceActivity : AppCompatActivity() {

    @Inject
    lateinit var prefsHelper: SettingsStore

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before applyBuildVariant, which writes to the injected settings
        // store.
        AndroidInjection.inject(this)
        applyBuildVariant(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        applyBuildVariant(intent)
    }

    private fun applyBuildVariant(intent: Intent) {
        // A missing extra or extras bundle stores null in both places.
        prefsHelper.buildVariant = intent.extras?.getString("buildVariant")
        PreferenceKeys.ENVIRONMENT = intent.extras?.getString("buildVariant")
        startActivity(AuthorizationActivity.createIntent(this))
        finish()
    }
}
