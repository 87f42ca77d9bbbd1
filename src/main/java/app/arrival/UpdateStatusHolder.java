package app.arrival;

/**
 * Bus event: the user acted on the update banner (closed it, asked for the update, or asked to
 * install the downloaded one).
 */
public class UpdateStatusHolder {

    private final UpdateStep status;

    public UpdateStatusHolder(UpdateStep status) {
        this.status = status;
    }

    public UpdateStep getStatus() {
        return status;
    }
}
