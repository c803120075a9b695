/*
 * Reports an uncaught exception as an analytics event and then passes the crash on.
 * uncaughtException turns the exception's text and stack frames, plus its direct cause if it has
 * one, into strings. It builds an event named so_ae_crashed with device info, a random insert id
 * and those strings, and hands it to the EventDispatcher from Analytics.eventApiLazy through
 * trackEvent. The finally block always runs afterwards, so the stored defaultHandler gets the
 * crash, or the process exits with status 1 when there is none.
 */
package analytics.core;

import app.segment.util.DeviceIdProvider;
import app.segment.sync.EventDispatcher;
import kotlin.Lazy;
import org.json.JSONObject;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

   /**
    * The handler the crash is forwarded to after reporting. It may be null, which makes the
    * finally block call System.exit(1) instead.
    */
   public final Thread.UncaughtExceptionHandler defaultHandler;

   public CrashReporter(Thread.UncaughtExceptionHandler defaultHandler) {

       this.defaultHandler = defaultHandler;
   }

   @Override
   public void uncaughtException(Thread thread, Throwable e) {
      try {
         StackTraceElement[] arr = e.getStackTrace();
         // toString of the exception followed by a blank line. This string is never empty, so the
         // name key is always sent.
         String name = e + "\n\n";
         int len = arr.length;
         String reason = "";


         int index;
         // Each frame is followed by two spaces and a newline. Two frames give "frameA  \nframeB
         // \n", and an exception with no frames gives "", which leaves out the reason key.
         for(index = 0; index < len; ++index) {
            reason = reason + arr[index] + "  \n";
         }

         String cause = "";

         Throwable cause2 = e.getCause();
         // Only the immediate cause is reported, with one space before each newline. Causes nested
         // deeper are not walked, and with no cause the cause key is left out.
         if (cause2 != null) {
            cause = cause2 + "\n\n";

            StackTraceElement[] arr2 = cause2.getStackTrace();
            int len2 = arr2.length;
            for(int i = 0; i < len2; ++i) {
               cause = cause + arr2[i] + " \n";
            }
         }

         JSONObject jsonObject = new JSONObject();
         jsonObject.put("event", "so_ae_crashed");

         JSONObject properties = Analytics.instance.getEncoder().appendDeviceInfo(null);
         properties.put("so_insert_id", DeviceIdProvider.randomToken());
         jsonObject.put("properties", properties);
         JSONObject customProperties = new JSONObject();
         customProperties.put("type", "exception crash");
         int length = name.length();
         boolean notEmpty = false;
         if (length > 0) {
            notEmpty = true;
         }

         if (notEmpty) {
            customProperties.put("name", name);
         }

         length = reason.length();
         notEmpty = false;
         if (length > 0) {
            notEmpty = true;
         }

         String key = "reason";
         if (notEmpty) {
            customProperties.put(key, reason);
         }

         length = cause.length();
         notEmpty = false;
         if (length > 0) {
            notEmpty = true;
         }

         key = "cause";
         if (notEmpty) {
            customProperties.put(key, cause);
         }

         jsonObject.put("custom_properties", customProperties);
         // Unlike the track API, this path does not check Analytics.initialized or appIdMissing
         // before dispatching.
         Lazy lazy = Analytics.eventApiLazy;
         EventDispatcher dispatcher = (EventDispatcher)lazy.getValue();
         dispatcher.trackEvent(jsonObject);
         // Returning here does not skip the finally block, so the previous handler still receives
         // the crash after a successful report.
         return;
      } catch (Exception exception) {
         // Only an Exception is caught here, so a failure while reporting never stops the hand-off
         // in finally.
         exception.printStackTrace();
      } finally {
         // Hand the crash on to the previous handler, or end the process if there is none
         if(defaultHandler!=null) defaultHandler.uncaughtException(thread, e);
         else   System.exit(1);
      }

   }
}
