/*
 * Reports a server failure built from a status, a message or a cause, and shows it with the prefix
 * (Server Error).
 */
package app.error;


public final class NetworkFailureException extends SocketDisabledException {

    /**
     * The status becomes the decimal message, so 503 reads as (Server Error) 503.
     */
    public NetworkFailureException(int status) {
        super(String.valueOf(status));
    }

    public NetworkFailureException(String message) {
        super(message);
    }

    /**
     * Given only a cause, Throwable uses cause.toString() as the message, or null when the cause
     * is null.
     */
    public NetworkFailureException(Throwable throwable) {
        super(throwable);
    }

    @Override
    public String getLocalizedMessage() {
        return new StringBuilder("(Server Error) ")
                .append(getMessage())
                .toString();
    }
}
