// Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * The list of data set labels drawn under the chart while enabled.
 */
public class Legend extends ComponentBase {
}
