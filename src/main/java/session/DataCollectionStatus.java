/*
 * Immutable value pairing the performance and crashlytics collection settings with a session
 * sampling rate, with value-style equals, hashCode and toString.
 */
package session;

import kotlin.jvm.internal.Intrinsics;

public final class DataCollectionStatus {

   private final NotificationConfigRepository crashlytics;

   private final NotificationConfigRepository performance;

   private final double sessionSamplingRate;

   /**
    * Takes performance before crashlytics; the fields are declared in the opposite order, but
    * equals, hashCode and toString all use performance first.
    */
   public DataCollectionStatus(NotificationConfigRepository performance, NotificationConfigRepository crashlytics, double sessionSamplingRate) {
      Intrinsics.checkNotNullParameter(performance, "performance");
      Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
      this.performance = performance;
      this.crashlytics = crashlytics;
      this.sessionSamplingRate = sessionSamplingRate;
   }

   public final NotificationConfigRepository getCrashlytics() {
      return this.crashlytics;
   }

   public final NotificationConfigRepository getPerformance() {
      return this.performance;
   }

   public final double getSessionSamplingRate() {
      return this.sessionSamplingRate;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DataCollectionStatus)) {
         return false;
      } else {
         DataCollectionStatus that = (DataCollectionStatus)other;
         // The two settings are compared by reference.
         if (this.performance != that.performance) {
            return false;
         } else if (this.crashlytics != that.crashlytics) {
            return false;
         } else {
            // Boxing sends the comparison through Double.equals, so NaN equals NaN and 0.0 differs
            // from -0.0, in line with Double.hashCode below.
            return Intrinsics.areEqual((Object) this.sessionSamplingRate, (Object) that.sessionSamplingRate);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the three fields with multiplier 31 in the same order as equals.
      return (this.performance.hashCode() * 31 + this.crashlytics.hashCode()) * 31 + Double.hashCode(this.sessionSamplingRate);
   }

   @Override
   public String toString() {
      return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
   }
}
