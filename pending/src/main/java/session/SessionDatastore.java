package session;

import L6.c_2;
import L6.m_2;

import Pe.s_2;

public interface SessionDatastore {
   SessionDatastore.Companion Companion = SessionDatastore.Companion.$$INSTANCE;

   String getSessionId();

   void setSessionId(String sessionId);

   public static final class Companion {

      static final Companion $$INSTANCE;

      private Companion() {
      }

      /**
       * Looks the datastore up by its class and casts the result to SessionDatastore.
       */
      public final SessionDatastore getSessionDatastore() {
         Object datastore = m_2.a(c_2.a).j(SessionDatastore.class);
         s_2.g(datastore, "Firebase.app[SessionDatastore::class.java]");
         return (SessionDatastore)datastore;
      }

      static {
         Companion companion = new Companion();
         $$INSTANCE = companion;
      }
   }
}
