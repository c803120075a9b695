/*
 * Reports empty-response errors. getLocalizedMessage puts (Parser Error) before the message, so
 * "no body" reads as (Parser Error) no body.
 */
package app.error;


public final class EmptyResponseException extends SocketDisabledException {

    public EmptyResponseException(String message) {
        super(message);
    }

    @Override
    public String getLocalizedMessage() {
        return new StringBuilder("(Parser Error) ")
                .append(getMessage())
                .toString();
    }
}
