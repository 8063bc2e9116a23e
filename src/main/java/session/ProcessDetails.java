/*
 * Immutable description of one running process: name, pid, importance and whether it is the app's
 * default process. ProcessInfoProvider builds these from the system's process list, or as a
 * fallback for the current process.
 */
package session;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetails {

   private final int importance;

   private final boolean isDefaultProcess;

   private final int pid;

   private final String processName;

   /**
    * Only the name is checked non-null; the numbers are stored as given.
    */
   public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
      Intrinsics.checkNotNullParameter(processName, "processName");
      this.processName = processName;
      this.pid = pid;
      this.importance = importance;
      this.isDefaultProcess = isDefaultProcess;
   }

   public final int getImportance() {
      return this.importance;
   }

   public final int getPid() {
      return this.pid;
   }

   public final String getProcessName() {
      return this.processName;
   }

   public final boolean isDefaultProcess() {
      return this.isDefaultProcess;
   }

   /**
    * Compares name, pid, importance and the default flag in turn, stopping at the first
    * difference.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProcessDetails)) {
         return false;
      } else {
         ProcessDetails that = (ProcessDetails)other;
         if (!Intrinsics.areEqual(this.processName, that.processName)) {
            return false;
         } else if (this.pid != that.pid) {
            return false;
         } else if (this.importance != that.importance) {
            return false;
         } else {
            return this.isDefaultProcess == that.isDefaultProcess;
         }
      }
   }

   @Override
   public int hashCode() {
      // 31-multiplier fold in field order, with the boolean counted as 1 or 0. Example: pid 5,
      // importance 100, default true gives ((h*31+5)*31+100)*31+1, where h is the name's hash.
      int partialHash = (this.processName.hashCode() * 31 + Integer.hashCode(this.pid)) * 31;
      int importanceHash = Integer.hashCode(this.importance);
      boolean defaultProcess = this.isDefaultProcess;
      byte defaultProcessHash = 1;
      if (!defaultProcess) {
         defaultProcessHash = 0;
      }

      return (partialHash + importanceHash) * 31 + defaultProcessHash;
   }

   @Override
   public String toString() {
      return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ')';
   }
}
