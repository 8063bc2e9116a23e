/*
 * Immutable record of one session: its id, the first session's id, an index and a start timestamp,
 * with value-style equals, hashCode and toString.
 */
package session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {

   private final int sessionIndex;

   private final String sessionId;

   private final long sessionStartTimestampUs;

   private final String firstSessionId;

   /**
    * Both ids must be non-null; the index and timestamp are stored as given.
    */
   public SessionDetails(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
      Intrinsics.checkNotNullParameter(sessionId, "sessionId");
      Intrinsics.checkNotNullParameter(firstSessionId, "firstSessionId");
      this.sessionId = sessionId;
      this.firstSessionId = firstSessionId;
      this.sessionIndex = sessionIndex;
      this.sessionStartTimestampUs = sessionStartTimestampUs;
   }

   public final String getFirstSessionId() {
      return this.firstSessionId;
   }

   public final String getSessionId() {
      return this.sessionId;
   }

   public final int getSessionIndex() {
      return this.sessionIndex;
   }

   public final long getSessionStartTimestampUs() {
      return this.sessionStartTimestampUs;
   }

   /**
    * Compares session id, first session id, index and timestamp in that order, stopping at the
    * first difference.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionDetails)) {
         return false;
      } else {
         SessionDetails that = (SessionDetails)other;
         if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstSessionId, that.firstSessionId)) {
            return false;
         } else if (this.sessionIndex != that.sessionIndex) {
            return false;
         } else {
            return this.sessionStartTimestampUs == that.sessionStartTimestampUs;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the four fields with multiplier 31 in equals order, letting int overflow wrap.
      // Example: index 2 and timestamp t give ((a*31+b)*31+2)*31+Long.hashCode(t) for id hashes a
      // and b.
      return ((this.sessionId.hashCode() * 31 + this.firstSessionId.hashCode()) * 31 + Integer.hashCode(this.sessionIndex)) * 31 + Long.hashCode(this.sessionStartTimestampUs);
   }

   @Override
   public String toString() {
      return "SessionDetails(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ')';
   }
}
