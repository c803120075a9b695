// Stand-in for Amplify's com.amplifyframework.storage.options.StorageUploadFileOptions: the app
// only uses the defaults.
package com.amplifyframework.storage.options;

public final class StorageUploadFileOptions {
    private static final StorageUploadFileOptions DEFAULT = new StorageUploadFileOptions();

    private StorageUploadFileOptions() { }

    public static StorageUploadFileOptions defaultInstance() {
        return DEFAULT;
    }
}
