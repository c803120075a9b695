package app.error;

import app.util.CommonUtils;

public final class EmptyResponseException extends SocketDisabledException {

    public EmptyResponseException(String message) {
        super(message);
    }

    /**
     * The message is reported after a "(Parser Error) " prefix.
     */
    @Override
    public String getLocalizedMessage() {
        return CommonUtils.newBuilderWithString("(Parser Error) ")
                .append(getMessage())
                .toString();
    }
}
