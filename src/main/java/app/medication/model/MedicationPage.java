/*
 * Immutable page model grouping a title, medication groups and a list of summaries, all set once
 * by the constructor. The summaries list is stored by reference, so later changes the caller makes
 * to it appear through getSummaries.
 */
package app.medication.model;

import java.util.List;

public final class MedicationPage {
    private final String title;
    private final MedicationGroups groups;
    private final List<MedicationSummary> summaries;

    public MedicationPage(String title, MedicationGroups groups, List<MedicationSummary> summaries) {
        this.title = title;
        this.groups = groups;
        this.summaries = summaries;
    }

    public final MedicationGroups getGroups() {
        return groups;
    }

    public final List<MedicationSummary> getSummaries() {
        return summaries;
    }

    public final String getTitle() {
        return title;
    }
}
