package appointment.mvp;

import app.schedule.dialog.LoadingView;

/**
 * Loading view that adds only a consultation finished state.
 */
public interface ConsultationView extends LoadingView {

    void showConsultationFinished();

}
