/*
 * A one-argument Kotlin function object that sends a single named track event. It carries the
 * event name and optional custom properties from its constructor. When invoked it ignores its
 * argument apart from casting it to String. If Analytics.initialized is false it logs an error,
 * and if Analytics.appIdMissing is set it logs a warning. Otherwise it builds a JSON body with
 * device info and a random insert id and passes it to the EventDispatcher with the api name
 * "track".
 */
package analytics.core;

import app.segment.util.DeviceIdProvider;
import app.segment.util.Logger;
import app.segment.sync.EventDispatcher;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackEventLambda extends Lambda implements Function1 {
   public final String eventName;
   public final JSONObject customProperties;

   /**
    * The arity passed to Lambda is 1, to match Function1.
    */
   public TrackEventLambda(String eventName,JSONObject customProperties) {
      super(1);
      this.eventName = eventName;
      this.customProperties = customProperties;
   }

   @Override
   public Object invoke(Object value) {
      try {
         // The argument must be a String or null. Anything else fails this cast with
         // ClassCastException before any check runs.
         this.invoke((String)value);
      } catch (JSONException exception) {
         throw rethrow(exception);
      }
      return Unit.INSTANCE;
   }

   public final void invoke(String it) throws JSONException {
      if (!Analytics.initialized ) {

         Logger.INSTANCE.logError("SDK is not initialized.");
      } else {
         if (Analytics.appIdMissing ) {
            Logger.INSTANCE.logWarning("Track Event API: APP_ID Not Found event discarded.");
         } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event", this.eventName);
            JSONObject properties = Analytics.instance.getEncoder().appendDeviceInfo(null);
            properties.put("so_insert_id", DeviceIdProvider.randomToken());
            jsonObject.put("properties", properties);
            // custom_properties is left out entirely when none were given, rather than being sent
            // as an empty object.
            if (this.customProperties != null) {
               jsonObject.put("custom_properties", this.customProperties);
            }

            Lazy lazy = Analytics.eventApiLazy;
            EventDispatcher dispatcher = (EventDispatcher)lazy.getValue();
            dispatcher.sendRequest(jsonObject, "track");
         }
      }
   }

   // Passes a checked exception through invoke(Object) unchanged
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original JSONException object is thrown as it is. The
      // RuntimeException return type exists only so callers can write throw.
      throw (T) thrown;
   }
}
