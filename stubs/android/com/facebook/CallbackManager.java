// Stand-in for the Facebook SDK's com.facebook.CallbackManager (Facebook sign-in is not available
// here): routes an activity result to the callback registered for its request code.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
