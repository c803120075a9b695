// Stand-in for Amplify's com.amplifyframework.core.Consumer (Amplify Storage is not served here):
// a callback that receives one value.
package com.amplifyframework.core;

public interface Consumer<T> {
    void accept(T value);
}
