/*
 * Chooses which linkage step to open for a flow step type, with null and unlisted steps falling
 * back to practice search.
 */
package app.mapper4;

import com.rennevo.profile.activity.LinkageFlowActivity;

import app.mapper3.Mapper;

import app.contact.LinkageStep;
import app.flow.StepFlow;

public final class EntryPointMapper extends Mapper<StepFlow.StepType, LinkageStep.StepType> {

    // Reverse mapping is not supported.
    @Override
    public StepFlow.StepType reverse(LinkageStep.StepType step) {
        return null;
    }

    @Override
    public LinkageStep.StepType map2(StepFlow.StepType step) {
        // Handled before the switch, because switching on a null enum throws.
        if (step == null) {
            return LinkageStep.StepType.SEARCH_PRACTICE;
        }
        switch (step) {
            case SEARCH_PRACTICE:
                // When the activity's no-practice flag is set, practice search is replaced by
                // patient search; the flag is read on every call, so the same input can map
                // differently over time.
                return !LinkageFlowActivity.Companion.isNoPracticeFlag()
                        ? LinkageStep.StepType.SEARCH_PRACTICE
                        : LinkageStep.StepType.SEARCH_PATIENT;
            case REGISTRATION_DETAILS:
                return LinkageStep.StepType.REGISTRATION_DETAILS;
            case ACCOUNT_DETAILS:
                return LinkageStep.StepType.ACCOUNT_DETAILS;
        }
        // Any step type without a case above also starts at practice search.
        return LinkageStep.StepType.SEARCH_PRACTICE;
    }
}
