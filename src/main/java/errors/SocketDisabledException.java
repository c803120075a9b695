package errors;

/** Raised by the chat client's REST layer (see SettingsRestClient). */
public final class SocketDisabledException extends Exception {
    public SocketDisabledException(String message) {
        super(message);
    }
}
