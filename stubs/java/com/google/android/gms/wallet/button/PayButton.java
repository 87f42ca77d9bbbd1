// Stand-in for Google Pay's PayButton (com.google.android.gms:play-services-wallet, not served): only the members the app calls.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The "Pay with Google Pay" button: a plain clickable container here.
 */
public class PayButton extends FrameLayout {

    public PayButton(Context context) {
        this(context, null);
    }

    public PayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }
}
