package app.http2;

/**
 * Posted on the event bus when the API refuses the session's access token (HTTP 401). Listeners
 * (StartupPresenter.checkSession, ToolbarActivity) end the session.
 */
public class UnauthorizedException extends RuntimeException {

    public UnauthorizedException() {
        super("The session's access token was refused");
    }
}
