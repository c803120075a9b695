// Stand-in for the UXCam session-recording SDK (not served): no recording; the user identity,
// properties, recording state and hidden views are kept in memory.
package com.uxcam;

import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UXCam {
    private static String userIdentity;
    private static final Map<String, String> userProperties = new HashMap<>();
    private static final List<View> occludedViews = new ArrayList<>();
    private static boolean recordingPaused;

    private UXCam() {
    }

    public static void setUserIdentity(String identity) {
        userIdentity = identity;
    }

    public static void setUserProperty(String key, String value) {
        userProperties.put(key, value);
    }

    public static void occludeSensitiveView(View view) {
        occludedViews.add(view);
    }

    public static void pauseScreenRecording() {
        recordingPaused = true;
    }

    public static void resumeScreenRecording() {
        recordingPaused = false;
    }
}
