/*
 * Base of this package's error types. It extends Throwable, not Exception, so catch (Exception e)
 * does not catch it.
 */
package app.error;


public class SocketDisabledException extends Throwable {

    public SocketDisabledException(String message) {
        super(message);
    }

    public SocketDisabledException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public SocketDisabledException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Subclasses replace this (Generic Error) prefix. Throwable.toString prints this text, so
     * logged errors show the prefix.
     */
    @Override
    public String getLocalizedMessage() {
        return new StringBuilder("(Generic Error) ")
                .append(getMessage())
                .toString();
    }
}
