/*
 * Derives per-process storage key names once, when the class loads, by embedding the URL-safe
 * Base64 form of the current process name.
 */
package session;

import android.util.Base64;

import kotlin.text.StringsKt;

public final class SessionKeys {
   public static final SessionKeys INSTANCE = new SessionKeys();
   // 10 = Base64.URL_SAFE | Base64.NO_WRAP
   private static final String encodedProcessName = Base64.encodeToString(StringsKt.encodeToByteArray(ProcessInfoProvider.INSTANCE.getProcessName()), 10);
   private static final String sessionDataKey;
   private static final String sessionSettingsKey;

   private SessionKeys() {
   }

   public final String getSessionDataKey() {
      return sessionDataKey;
   }

   public final String getSessionSettingsKey() {
      return sessionSettingsKey;
   }

   static {
      // Runs after the encodedProcessName initializer, which comes earlier in the text, so the
      // encoded name is ready; processes with different names get different keys.
      sessionDataKey = "firebase_session_" + encodedProcessName + "_data";
      sessionSettingsKey = "firebase_session_" + encodedProcessName + "_settings";
   }
}
