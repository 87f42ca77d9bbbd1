/*
 * Static setters that place a NotePresenter and a SimpleDateFormat into
 * TestResultDetailsFragment's package-visible fields.
 */
package app.medicalrecords;

import java.text.SimpleDateFormat;

import app.presenter5.NotePresenter;

public final class TestResultDetailsInjector {
    public static void injectPresenter(TestResultDetailsFragment target, NotePresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectDateFormat(TestResultDetailsFragment target, SimpleDateFormat dateFormat) {
        target.dateFormat = dateFormat;
    }
}
