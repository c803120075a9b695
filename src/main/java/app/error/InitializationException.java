/*
 * Reports a failure to start chat with a fixed message. It carries retryAction for whoever catches
 * it; the action may be null and is not run here.
 */
package app.error;


public final class InitializationException extends SocketDisabledException {
    public final Runnable retryAction;

    public InitializationException(Runnable retryAction) {
        super("Error starting chat");
        this.retryAction = retryAction;
    }

    @Override
    public String getLocalizedMessage() {
        return new StringBuilder("(Initialization Error) ")
                .append(getMessage())
                .toString();
    }
}
