/*
 * Base for dialog fragments whose window background is transparent and which can't be dismissed by
 * a back press or an outside touch. Dagger fills the injected fields, such as coordinator, in
 * onAttach.
 */
package app.payment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.util.CustomTabsLauncher;

import dagger.android.support.AndroidSupportInjection;

/**
 * Base class for dialog fragments with a transparent window background.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public CustomTabsLauncher coordinator;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach means the fields are set before any attach work in the
        // superclass runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
