/*
 * Assembles the numbered steps a user goes through to book each cached consultation, keyed by
 * consultation id, and saves the result as the current Availability. For each consultation,
 * addSteps adds an optional callback step and then either a branch-selection step or a direct
 * clinician assignment. It follows with a time step, an optional reason step and a confirmation
 * step. When the consultation cache is empty, only one consultation is processed. BranchLoader
 * later reads the saved Availability.
 */
package app.booking2;

import com.rennevo.network.UserSessionApiService;

import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.config.UserAccount;
import app.model7.Availability;
import app.model7.Clinician;
import app.model7.Consultation;
import app.repo.CacheManager;
import app.repo.EntityCache;

/**
 * Builds the ordered booking steps for each cached consultation and stores the resulting availability.
 */
public class BookingFlowLoader extends BaseUseCase<Observable<Availability>, Consultation> {

    public BookingFlowLoader(UserSessionApiService apiClient, CacheManager cacheManager) {
        super(apiClient, cacheManager);
    }

    public Observable<Availability> execute(final Consultation identifier) {
        // The flow is built only on subscription, so it reflects the caches at that moment.
        return Observable.fromCallable(() -> buildFlow(identifier));
    }

    private Availability buildFlow(Consultation selectedCompanion) throws Exception {
        final EntityCache<Consultation> companionCache =
                ServiceLocator.getCache(Consultation.class);
        final List<Consultation> siblingCompanions =
                new ArrayList<>(companionCache.getAll());
        final HashMap<String, List<Availability.Step>> companionMap = new HashMap<String, List<Availability.Step>>();
        final HashMap<String, Clinician> assignmentMap = new HashMap<String, Clinician>();
        // Requires a registered account with an access level; a verified level adds the reason
        // step.
        final boolean termsAccepted =
                ServiceLocator.get(UserAccount.class).getAccessLevel().isVerified();
        // Never changed here, and addSteps receives its own copy, so each consultation's numbering
        // starts at 1.
        int stepCursor = 1;

        if (siblingCompanions.size() > 0) {
            for (Consultation companion : siblingCompanions) {
                final List<Availability.Step> stepSequence = new ArrayList<Availability.Step>();

                this.addSteps(companion, termsAccepted, assignmentMap, stepSequence, stepCursor);
                companionMap.put(companion.getId(), stepSequence);
            }
        } else {
            // Uses the first cached consultation if one has appeared since the copy was taken,
            // otherwise the consultation passed to execute.
            selectedCompanion = companionCache.getAll().isEmpty()
                    ? selectedCompanion
                    : (Consultation) companionCache.getAll().toArray()[0];

            final List<Availability.Step> stepSequence = new ArrayList<Availability.Step>();

            this.addSteps(selectedCompanion, termsAccepted, assignmentMap, stepSequence, stepCursor);
            companionMap.put(selectedCompanion.getId(), stepSequence);
        }

        // False only when exactly one consultation is cached; zero or several enable the control.
        final boolean showReassignControl = siblingCompanions.size() == 1 ? false : true;
        final Availability loadedAvailability = new Availability(
                companionMap, selectedCompanion, assignmentMap, showReassignControl);

        ServiceLocator.save(loadedAvailability);

        return loadedAvailability;
    }

    /**
     * Numbers steps upward from stepCursor. For a telephone consultation with several matching
     * branches and a verified user, the steps are callback 1, branch 2, time 3, reason 4 and
     * confirmation 5. Branches match when a clinician's id is in the consultation's languages
     * list.
     */
    private void addSteps(
            final Consultation selectedCompanion,
            final boolean termsAccepted,
            final HashMap<String, Clinician> assignmentMap,
            final List<Availability.Step> stepSequence,
            int stepCursor) {
        if (selectedCompanion.getTiming() == Consultation.Status.TELEPHONE) {
            stepSequence.add(new Availability.Step(Availability.StepType.CALLBACK, stepCursor++));
        }

        final EntityCache<Clinician> resourceCache =
                ServiceLocator.getCache(Clinician.class);
        final Collection<Clinician> siteResources = resourceCache.findAll(resource ->
                selectedCompanion.getLanguages().contains(resource.getId()));

        // Several branches need a selection step; a single branch is assigned directly.
        if (siteResources.size() > 1) {
            stepSequence.add(new Availability.Step(Availability.StepType.SELECT_BRANCH, stepCursor++));
        } else {
            final List<Clinician> siteList = new ArrayList<Clinician>(siteResources);
            // With no matching clinician this get throws, so at least one match is expected on
            // this path.
            final Clinician matchedResource = siteList.get(0);

            assignmentMap.put(selectedCompanion.getId(), matchedResource);
        }

        stepSequence.add(new Availability.Step(Availability.StepType.SELECT_TIME, stepCursor++));

        if (termsAccepted) {
            stepSequence.add(new Availability.Step(Availability.StepType.REASON, stepCursor++));
        }

        // Confirmation takes the current number without incrementing, since no step follows it.
        stepSequence.add(new Availability.Step(Availability.StepType.CONFIRMATION, stepCursor));
    }

}
