// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * The text drawn in the chart's bottom right corner; empty draws nothing.
 */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
