package errors;

/** Raised by the chat client's REST layer (see SettingsRestClient). */
public final class EmptyResponseException extends Exception {
    public EmptyResponseException(String message) {
        super(message);
    }
}
