/*
 * Reports whether this app has no foreground process by scanning the running processes that
 * ActivityManager lists.
 */
package app.process

import android.app.ActivityManager
import android.content.Context

fun isAppInBackground(context: Context): Boolean {
   // Starts as true, so any exception thrown below leaves the answer as background.
   var isInBackground = true
   try {
      val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
      val runningProcesses =
         am!!.runningAppProcesses
      for (processInfo in runningProcesses) {
         // Only IMPORTANCE_FOREGROUND processes count, and one whose package list holds this app's
         // package name marks the app as foreground.
         if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            for (activeProcess in processInfo.pkgList) {
               if (activeProcess == context.packageName) {
                  isInBackground = false
               }
            }
         }
      }
   } catch (e: Exception) {
      e.printStackTrace()
   }
   return isInBackground
}
