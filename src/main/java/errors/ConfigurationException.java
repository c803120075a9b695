package errors;

/** Raised by the chat client's REST layer (see SettingsRestClient). */
public final class ConfigurationException extends Exception {
    public ConfigurationException(String message) {
        super(message);
    }
}
