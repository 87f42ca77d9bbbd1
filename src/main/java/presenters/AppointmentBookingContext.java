package presenters;

import java.util.LinkedHashMap;
import java.util.Map;

import app.model3.ContentState;
import com.rennevo.appointments.model.BookingStep;
import navigation.StateView;
import navigation2.PresenterProvider;

/**
 * Presenter of the GP booking flow (AppointmentBookActivity). It keeps the flow's steps by screen
 * key (branches), opens the first one once they are loaded, and moves between them as the steps
 * report on the flow's bus.
 */
public abstract class AppointmentBookingContext
        extends PresenterProvider<AppointmentBookingContext.BookingFlowView, BookingStep> {

    /**
     * The flow screen of the booking.
     */
    public interface BookingFlowView extends StateView {

        void clearBranches();

        void clearSteps();

        /**
         * Title and notes of the appointment type being booked.
         */
        void showHeader(String title, String notes);

        /**
         * The practice does not allow this patient to book online.
         */
        void showForbidden();

        void showLoadComplete();

        void showBranchCount(int count);

        /**
         * Opens the step's screen; back is true when the user returns to a step already passed.
         */
        void showScreen(String screen, boolean back);
    }

    protected LinkedHashMap<String, BookingStep> branches = new LinkedHashMap<>();

    public abstract void load(ContentState config);

    public abstract void reload();

    @Override
    public void onParamsReady(ContentState contentState) {
        load(contentState);
    }

    /**
     * Keeps the steps and opens the first one.
     */
    protected void showSteps(LinkedHashMap<String, BookingStep> steps) {
        branches = steps == null ? new LinkedHashMap<>() : steps;
        setItemMap(branches);
        BookingFlowView view = getView();
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showStepCount(branches.size());
        for (Map.Entry<String, BookingStep> first : branches.entrySet()) {
            view.showStep(first.getValue());
            view.showScreen(first.getKey(), false);
            break;
        }
    }

    protected void showError(Throwable throwable) {
        handleError(throwable);
    }
}
