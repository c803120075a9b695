// Stand-in for Amplify's com.amplifyframework.storage.StorageException: a failed storage call.
package com.amplifyframework.storage;

/**
 * Unlike Amplify's, this extends Exception, not AmplifyException.
 */
public final class StorageException extends Exception {
    private final String recoverySuggestion;

    public StorageException(String message, Throwable cause, String recoverySuggestion) {
        super(message, cause);
        this.recoverySuggestion = recoverySuggestion;
    }

    public String getRecoverySuggestion() {
        return recoverySuggestion;
    }
}
