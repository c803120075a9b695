/*
 * Reads the stored distinct id and identified user id as strings from SharedPreferences, and
 * writes single values of several types. The shared instance field is the way to reach it, since
 * the class has no state. Both getters return null when no preferences object is given. When the
 * key is absent they fall back to an empty string. putValue chooses the typed Editor call from the
 * runtime class of the value and commits it with apply.
 */
package analytics.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PrefsHelper {
   /**
    * Stateless singleton. Callers use this rather than building their own.
    */
   public static final PrefsHelper instance = new PrefsHelper();

   // The requested type is always String, so only the getString branch is taken
   public final String getDistinctId(SharedPreferences preferences) {
      String result;
      // A null preferences object is not an error. The getter simply answers null.
      if (preferences != null) {
         KClass type = Reflection.getOrCreateKotlinClass(String.class);
         if (!Intrinsics.areEqual(type,Reflection.getOrCreateKotlinClass(String.class))) {
            Object value;
            if (Intrinsics.areEqual(type,Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
               String defaultValue;
               // "" is never an Integer, so the default here becomes null and getInt falls back to
               // -1. The Boolean, Float and Long branches below work the same way, with false,
               // -1.0 and -1 as their fallbacks.
               if ((Object) "" instanceof Integer) {
                  defaultValue = "";
               } else {
                  defaultValue = null;
               }
               Integer defaultInt = (Integer) (Object) defaultValue;
               value = preferences.getInt("distinct_Id", defaultInt != null ? defaultInt : -1);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
               String defaultValue;
               if ((Object) "" instanceof Boolean) {
                  defaultValue = "";
               } else {
                  defaultValue = null;
               }
               Boolean defaultBoolean = (Boolean) (Object) defaultValue;
               value = preferences.getBoolean("distinct_Id", defaultBoolean != null ? defaultBoolean.booleanValue() : false);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
               String defaultValue;
               if ((Object) "" instanceof Float) {
                  defaultValue = "";
               } else {
                  defaultValue = null;
               }
               Float defaultFloat = (Float) (Object) defaultValue;
               value = preferences.getFloat("distinct_Id", defaultFloat != null ? defaultFloat.floatValue() : -1.0F);
            } else {
               if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                  throw new UnsupportedOperationException("Not yet implemented");
               }

               String defaultValue;
               if ((Object) "" instanceof Long) {
                  defaultValue = "";
               } else {
                  defaultValue = null;
               }
               Long defaultLong = (Long) (Object) defaultValue;
               value = preferences.getLong("distinct_Id", defaultLong != null ? defaultLong : -1L);
            }
            result = (String)value;
         } else {
            String defaultValue;
            // "" is a String, so the default is "". A missing distinct_Id key yields "" rather
            // than null.
            if ((Object) "" instanceof String) {
               defaultValue = "";
            } else {
               defaultValue = null;
            }
            String stored;
            // SharedPreferences.getString throws ClassCastException if distinct_Id was stored with
            // a non-string type, for example through putValue with an Integer.
            stored = preferences.getString("distinct_Id", defaultValue);

            result = stored;
         }
      } else {
         // Reached only when preferences is null. Callers must tell null (no preferences) apart
         // from "" (key not set).
         result = null;
      }
      return result;
   }

   // The requested type is always String, so only the getString branch is taken
   public final String getIdentifiedUserId(SharedPreferences preferences) {
      String result;
      if (preferences != null) {
         KClass type = Reflection.getOrCreateKotlinClass(String.class);
         if (!Intrinsics.areEqual(type,Reflection.getOrCreateKotlinClass(String.class))) {
            Object value;
            if (Intrinsics.areEqual(type,Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
               String defaultValue;
               if ((Object) "" instanceof Integer) {
                  defaultValue = "";
               } else {
                  defaultValue = null;
               }
               Integer defaultInt = (Integer) (Object) defaultValue;
               value = preferences.getInt("identified_userId", defaultInt != null ? defaultInt : -1);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
               String defaultValue;
               if ((Object) "" instanceof Boolean) {
                  defaultValue = "";
               } else {
                  defaultValue = null;
               }
               Boolean defaultBoolean = (Boolean) (Object) defaultValue;
               value = preferences.getBoolean("identified_userId", defaultBoolean != null ? defaultBoolean.booleanValue() : false);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
               String defaultValue;
               if ((Object) "" instanceof Float) {
                  defaultValue = "";
               } else {
                  defaultValue = null;
               }
               Float defaultFloat = (Float) (Object) defaultValue;
               value = preferences.getFloat("identified_userId", defaultFloat != null ? defaultFloat.floatValue() : -1.0F);
            } else {
               if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                  throw new UnsupportedOperationException("Not yet implemented");
               }

               String defaultValue;
               if ((Object) "" instanceof Long) {
                  defaultValue = "";
               } else {
                  defaultValue = null;
               }
               Long defaultLong = (Long) (Object) defaultValue;
               value = preferences.getLong("identified_userId", defaultLong != null ? defaultLong : -1L);
            }
            result = (String)value;
         } else {
            String defaultValue;
            // As in getDistinctId, the default is "", so an unset identified_userId key returns an
            // empty string.
            if ((Object) "" instanceof String) {
               defaultValue = "";
            } else {
               defaultValue = null;
            }
            String stored;
            // Throws ClassCastException if identified_userId holds a non-string value.
            stored = preferences.getString("identified_userId", defaultValue);
            result = stored;
         }
      } else {
         result = null;
      }
      return result;
   }

   /**
    * preferences is dereferenced with no null check, unlike in the getters. The caller must pass a
    * real instance.
    */
   public final void putValue(SharedPreferences preferences, String key, Object value) {
      SharedPreferences.Editor editor;
      // A null value takes the String branch. Per the SharedPreferences.Editor contract, putString
      // with null removes the key instead of storing anything.
      if (value!=null ?value instanceof String : true) {
         editor = preferences.edit();
         editor.putString(key, (String)value);
      } else if (value instanceof Integer) {
         editor = preferences.edit();
         editor.putInt(key, ((Number)value).intValue());
      } else if (value instanceof Boolean) {
         editor = preferences.edit();
         editor.putBoolean(key, (Boolean)value);
      } else if (value instanceof Float) {
         editor = preferences.edit();
         editor.putFloat(key, ((Number)value).floatValue());
      } else {
         // Any type outside String, Integer, Boolean, Float and Long, such as Double, throws
         // before an editor is opened, so nothing is written.
         if (!(value instanceof Long)) {
            throw new UnsupportedOperationException("Not yet implemented");
         }

         editor = preferences.edit();
         editor.putLong(key, ((Number)value).longValue());
      }

      // apply updates the in-memory preferences at once and writes to disk in the background. A
      // read straight after this call already sees the new value.
      editor.apply();
   }
}
