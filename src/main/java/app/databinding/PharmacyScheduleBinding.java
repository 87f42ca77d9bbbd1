/*
 * Abstract MedsListBinding subtype that adds no fields or logic; its constructor passes the
 * container and the primary and secondary text views to the parent unchanged.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import java.util.List;

public abstract class PharmacyScheduleBinding extends MedsListBinding {

    protected PharmacyScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount, container, primaryText, secondaryText);
    }
}
