/*
 * Reports an error whose message carries the prefix (Server Error), the same prefix
 * NetworkFailureException uses, so the two read alike.
 */
package app.error;


public final class ServerMessageException extends SocketDisabledException {


    public ServerMessageException(String message) {
        super(message);
    }

    @Override
    public String getLocalizedMessage() {
        return new StringBuilder("(Server Error) ")
                .append(getMessage())
                .toString();
    }
}
