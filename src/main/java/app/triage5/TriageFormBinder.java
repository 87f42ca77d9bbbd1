/*
 * Assigns the given RxBus to the activity's rxBus field and does nothing else.
 */
package app.triage5;

import com.rennevo.triage.activity.TriageFormActivity;

import app.articles.RxBus;

public final class TriageFormBinder {

    public static void bindFormModel (TriageFormActivity activity, RxBus rxBus) {
        activity.rxBus = rxBus;
    }
}
