package app.error;

import app.util.CommonUtils;

public final class ServerMessageException extends SocketDisabledException {


    public ServerMessageException(String message) {
        super(message);
    }

    /**
     * Shares the "(Server Error) " prefix with NetworkFailureException, so the two read alike.
     */
    @Override
    public String getLocalizedMessage() {
        return CommonUtils.newBuilderWithString("(Server Error) ")
                .append(getMessage())
                .toString();
    }
}
