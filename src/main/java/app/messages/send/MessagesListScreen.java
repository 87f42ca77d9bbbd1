package app.messages.send;

/**
 * List screen opened with MessageSendArgs. It reuses MessageSendFragment and only changes the
 * reported key.
 */
public class MessagesListScreen extends MessageSendFragment {

    /**
     * Creates a new instance whose arguments are built from the given args.
     *
     * @param args MessageSendArgs
     * @return an instance of {@link MessagesListScreen}.
     */
    public static MessagesListScreen newInstance(MessageSendArgs args) {
        MessagesListScreen fragment = new MessagesListScreen();
        fragment.setArguments(createArguments(args));
        return fragment;
    }

    @Override
    public String getErrorCode() {
        return "MESSAGES_VIEW_LIST_SCREEN";
    }
}
