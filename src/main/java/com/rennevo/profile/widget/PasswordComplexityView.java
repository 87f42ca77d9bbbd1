/*
 * Builds a row of three weighted bars and a label in the constructor, then setComplexity recolours
 * them for a PasswordStrength. The constructor ends by passing NO_VALUE, so the view starts hidden
 * until a WEAK, MEDIUM or STRONG value arrives.
 */
package com.rennevo.profile.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contact.PasswordStrength;

import uk.co.patient.rennevo.R;

/**
 * Shows a password's strength as three bars (one for weak, two for medium, three for strong, in
 * red, orange and green) with a label. No value hides it.
 */
public class PasswordComplexityView extends LinearLayout {

    private static final int BAR_COUNT = 3;
    private static final int EMPTY_COLOR = Color.parseColor("#E0E0E0");

    private final View[] bars = new View[BAR_COUNT];
    private final TextView label;

    public PasswordComplexityView(Context context) {
        this(context, null);
    }

    public PasswordComplexityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        // Each bar has zero width and weight 1, so the three take equal shares of the row. All are
        // 4 dp tall, and the bars after the first have a 4 dp start margin.
        for (int i = 0; i < BAR_COUNT; i++) {
            bars[i] = new View(context);
            LayoutParams params = new LayoutParams(0, (int) (4 * density), 1f);
            if (i > 0) {
                params.setMarginStart((int) (4 * density));
            }
            row.addView(bars[i], params);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setComplexity(PasswordStrength.NO_VALUE);
    }

    /**
     * Any other value, null included, hides the view and returns before touching the bars or
     * label. They keep the colours of the last strength shown.
     */
    public void setComplexity(PasswordStrength strength) {
        int filled;
        int color;
        int text;
        if (strength == PasswordStrength.WEAK) {
            filled = 1;
            color = Color.parseColor("#C62828");
            text = R.string.text_password_strength_weak;
        } else if (strength == PasswordStrength.MEDIUM) {
            filled = 2;
            color = Color.parseColor("#EF6C00");
            text = R.string.text_password_strength_medium;
        } else if (strength == PasswordStrength.STRONG) {
            filled = 3;
            color = Color.parseColor("#2E7D32");
            text = R.string.text_password_strength_strong;
        } else {
            setVisibility(GONE);
            return;
        }
        // Bars below the filled count take the strength's colour and the rest take the grey empty
        // colour: MEDIUM makes bars 0 and 1 orange and leaves bar 2 grey.
        for (int i = 0; i < BAR_COUNT; i++) {
            bars[i].setBackgroundColor(i < filled ? color : EMPTY_COLOR);
        }
        label.setText(text);
        // The label is tinted with the same colour as the filled bars.
        label.setTextColor(color);
        setVisibility(VISIBLE);
    }
}
