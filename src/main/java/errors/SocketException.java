package errors;

/** An error reported by the chat socket (a session:error event); its message is the error type. */
public class SocketException extends Exception {
    public SocketException(String message) {
        super(message);
    }

    /** An error the user may get past by running {@link #action} (offered by the chat screen). */
    public static class Recoverable extends SocketException {
        public final Runnable action;

        public Recoverable(String message, Runnable action) {
            super(message);
            this.action = action;
        }
    }
}
