// Stand-in for Amplify's com.amplifyframework.core.Amplify (Amplify Storage / S3 is not served
// here): only the Storage category the app calls.
package com.amplifyframework.core;

import com.amplifyframework.storage.StorageCategory;

public final class Amplify {
    public static final StorageCategory Storage = new StorageCategory();

    private Amplify() { }
}
