// Stand-in for the Facebook SDK's AppEventsLogger (facebook-core not on the class path here): app
// events are kept in memory and written to the device log instead of being sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    private static final List<String> loggedEvents = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        loggedEvents.add(eventName);
        Log.i("AppEventsLogger", eventName + (parameters == null ? "" : " " + parameters));
    }
}
