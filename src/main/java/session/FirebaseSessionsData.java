/*
 * Value holder for a session id that may be null, with equals, hashCode and toString based on that
 * id alone.
 */
package session;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseSessionsData {

   private final String sessionId;

   /**
    * No null check, unlike the other session types.
    */
   public FirebaseSessionsData(String sessionId) {
      this.sessionId = sessionId;
   }

   public final String getSessionId() {
      return this.sessionId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FirebaseSessionsData)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.sessionId, ((FirebaseSessionsData)other).sessionId);
      }
   }

   @Override
   public int hashCode() {
      // A null id hashes to 0, and equals treats two null ids as equal.
      String id = this.sessionId;
      int hash = 0;
      if (id != null) {
         hash = id.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      return "FirebaseSessionsData(sessionId=" + this.sessionId + ')';
   }
}
