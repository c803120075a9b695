/*
 * Reports configuration errors, keeps their cause, and shows the message with the prefix (SDK
 * Error) in front.
 */
package app.error;


public final class ConfigurationException extends SocketDisabledException {
    public ConfigurationException(String message, Throwable throwable) {
        super(message, throwable);
    }

    @Override
    public String getLocalizedMessage() {
        return new StringBuilder("(SDK Error) ")
                .append(getMessage())
                .toString();
    }
}
