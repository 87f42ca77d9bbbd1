/*
 * Abstract data binding that holds typed references to the views of a layout with a button, two
 * images, two linear layouts, a constraint layout and three texts. It declares no bindable
 * variables, so it does not push data into these views. Every field is final, marked non-null and
 * assigned once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AppModule extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnReAuthSignIn;
    @NonNull
    public final android.widget.ImageView icNhsProvidingServices;
    @NonNull
    public final android.widget.ImageView imgPatientAccessLogo;
    @NonNull
    public final android.widget.LinearLayout layoutEndSessionMsg;
    @NonNull
    public final android.widget.LinearLayout layoutFooter;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout card;
    @NonNull
    public final android.widget.TextView tvEndSessionSupport;
    @NonNull
    public final android.widget.TextView tvReAuthenticate;
    @NonNull
    public final android.widget.TextView tvReAuthenticateMsg;

    /**
     * ViewDataBinding gets the binding component, the root view and the count of locally observed
     * fields before any field is set, which Java requires. The nine view arguments then map by
     * position. Three are TextViews, two are ImageViews and two are LinearLayouts, so a swapped
     * pair of the same type compiles yet binds the wrong views.
     */
    protected AppModule(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnReAuthSignIn
        , android.widget.ImageView icNhsProvidingServices
        , android.widget.ImageView imgPatientAccessLogo
        , android.widget.LinearLayout layoutEndSessionMsg
        , android.widget.LinearLayout layoutFooter
        , androidx.constraintlayout.widget.ConstraintLayout card
        , android.widget.TextView tvEndSessionSupport
        , android.widget.TextView tvReAuthenticate
        , android.widget.TextView tvReAuthenticateMsg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReAuthSignIn = btnReAuthSignIn;
        this.icNhsProvidingServices = icNhsProvidingServices;
        this.imgPatientAccessLogo = imgPatientAccessLogo;
        this.layoutEndSessionMsg = layoutEndSessionMsg;
        this.layoutFooter = layoutFooter;
        this.card = card;
        this.tvEndSessionSupport = tvEndSessionSupport;
        this.tvReAuthenticate = tvReAuthenticate;
        this.tvReAuthenticateMsg = tvReAuthenticateMsg;
    }
}
