/*
 * Hosts a screen flow that starts on a web questionnaire, loaded from a URL passed in the
 * launching intent, and can switch to a flu jab fragment. The navigator turns a screen name into a
 * fragment and sets questionnaireMode as it does so. The back callback reads that flag to choose
 * between asking for confirmation and going straight back through presenter, which must be
 * injected before the first back press.
 */
package com.rennevo.cdswidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.cds.ui.CdsWebFragment;
import app.cds.ui.FluJabFragment;
import app.navigation.args.DialogArguments;
import app.payment.CustomDialogFragment;
import app.ui3.FragmentBackNavigator;
import app.util.ScreenTracker;
import com.rennevo.base.SessionActivity;
import uk.co.patient.rennevo.R;

public class CdsWidgetActivity extends SessionActivity {

    ScreenTracker presenter;
    boolean questionnaireMode = false;

    /**
     * Returns the URL extra that createIntent stores, or an empty string when the intent carries
     * no such extra.
     */
    private String getCdsUrl() {
        if (getIntent().hasExtra(KEY_CDS_URL)) {
            return getIntent().getStringExtra(KEY_CDS_URL);
        }

        return "";
    }

    private static final String KEY_CDS_URL = "KEY_CDS_URL";

    /**
     * Maps screen names to fragments shown in container_fragment; setting the mode flag here makes
     * back handling follow the fragment most recently built, unless setQuestionnaireMode changes
     * it later.
     */
    private ru.terrakok.cicerone.Navigator navigator = new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
        @Override
        protected Fragment createFragment(final String screenName, Object args) {
            switch (screenName) {
                case "CDS_WIDGET_QUESTIONNAIRE":
                    questionnaireMode = true;
                    return CdsWebFragment.newInstance(getCdsUrl());
                case "FLU_JAB_EVALUATION":
                    questionnaireMode = false;
                    return FluJabFragment.newInstance();
            }

            // Any other name, including a misspelt one from a caller, fails at once instead of
            // showing nothing.
            throw new IllegalArgumentException("Screen doesn't exist: " + screenName);
        }

        @Override
        protected Intent createActivityIntent(String s, Object o) {
            return null;
        }
    };

    public void setQuestionnaireMode(boolean questionnaireMode) {
        this.questionnaireMode = questionnaireMode;
    }

    /**
     * While questionnaireMode is true, back opens a confirmation dialog whose primary button runs
     * goBack and whose secondary button has no action; otherwise it navigates back at once.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if(questionnaireMode) {
                DialogArguments dialogArguments = new DialogArguments();
                dialogArguments.setTitle(getString(R.string.cds_prevent_close_dialog_title));
                dialogArguments.setButtonText(getString(R.string.cds_prevent_close_dialog_positive_button));
                dialogArguments.setSecondaryButtonText(getString(R.string.cds_prevent_close_dialog_negative_button));
                CustomDialogFragment dialogFragment = new CustomDialogFragment();
                dialogFragment.setDialogData(dialogArguments, this::goBack, null);
                dialogFragment.show(getSupportFragmentManager(), CustomDialogFragment.class.getName());
            } else {
                presenter.goBack();
            }
        }

        private void goBack() {
            presenter.goBack();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered against this activity as lifecycle owner, so the callback only intercepts
        // back presses while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    public static Intent createIntent(Context context, String url) {
        return new Intent(context, CdsWidgetActivity.class).putExtra(KEY_CDS_URL, url);
    }

    @Override
    protected String getStartScreen() {
        // Matches the questionnaire case in createFragment, so the first fragment built turns
        // questionnaireMode on.
        return "CDS_WIDGET_QUESTIONNAIRE";
    }

    @Override
    protected ru.terrakok.cicerone.Navigator getScreenProvider() {
        return navigator;
    }

}
