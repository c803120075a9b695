package errors;

/** A REST call of the chat client failed on the network; wraps the cause. */
public final class NetworkFailureException extends Exception {
    public NetworkFailureException(Throwable cause) {
        super(cause);
    }
}
