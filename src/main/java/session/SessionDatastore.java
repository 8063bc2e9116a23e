/*
 * Contract for reading and writing the current session id, with a companion that fetches the
 * registered implementation from the default Firebase app's components.
 */
package session;

import com.google.firebase.Firebase;
import com.google.firebase.FirebaseKt;

import kotlin.jvm.internal.Intrinsics;

public interface SessionDatastore {
   SessionDatastore.Companion Companion = SessionDatastore.Companion.$$INSTANCE;

   String getSessionId();

   void setSessionId(String sessionId);

   public static final class Companion {

      static final Companion $$INSTANCE;

      private Companion() {
      }

      public final SessionDatastore getSessionDatastore() {
         // Throws if the default app yields no SessionDatastore component.
         Object datastore = FirebaseKt.getApp(Firebase.INSTANCE).get(SessionDatastore.class);
         Intrinsics.checkNotNullExpressionValue(datastore, "Firebase.app[SessionDatastore::class.java]");
         return (SessionDatastore)datastore;
      }

      static {
         // Built in a static block so Companion.$$INSTANCE exists when the interface field reads
         // it.
         Companion companion = new Companion();
         $$INSTANCE = companion;
      }
   }
}
