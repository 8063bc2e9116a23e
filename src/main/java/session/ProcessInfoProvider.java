/*
 * Reports processes that share the app's uid and identifies the current one. getRunningProcesses
 * filters the activity manager's list to the app's uid and wraps each entry in ProcessDetails,
 * marking as default the one whose name equals the application's process name. getCurrentProcess
 * searches that list for the current pid and, when absent, builds a fallback from getProcessName.
 * getProcessName picks a name source by API level.
 */
package session;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.util.ProcessUtils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProcessInfoProvider {
   public static final ProcessInfoProvider INSTANCE = new ProcessInfoProvider();

   private ProcessInfoProvider() {
   }

   private final ProcessDetails createDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
      return new ProcessDetails(processName, pid, importance, isDefaultProcess);
   }

   public final List<ProcessDetails> getRunningProcesses(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      int uid = context.getApplicationInfo().uid;
      String defaultProcessName = context.getApplicationInfo().processName;
      // The activity service is looked up by name; anything not an ActivityManager, null included,
      // is treated as unavailable.
      Object service = context.getSystemService("activity");
      ActivityManager activityManager;
      if (service instanceof ActivityManager) {
         activityManager = (ActivityManager)service;
      } else {
         activityManager = null;
      }

      List runningProcesses;
      // Labeled block: a missing manager or a null process list both fall through to an empty
      // list.
      resolved: {
         if (activityManager != null) {
            List appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses != null) {
               runningProcesses = appProcesses;
               break resolved;
            }
         }

         runningProcesses = CollectionsKt.emptyList();
      }

      // Drops null entries, then keeps only processes whose uid matches the app's.
      Iterator iterator = ((Iterable)CollectionsKt.filterNotNull((Iterable)runningProcesses)).iterator();
      ArrayList sameUidProcesses = new ArrayList();

      while(iterator.hasNext()) {
         Object candidate = iterator.next();
         if (((ActivityManager.RunningAppProcessInfo)candidate).uid == uid) {
            sameUidProcesses.add(candidate);
         }
      }

      iterator = ((Iterable)sameUidProcesses).iterator();
      // Capacity sized to the filtered list, one detail per entry.
      ArrayList<ProcessDetails> details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sameUidProcesses, 10));

      while(iterator.hasNext()) {
         ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)iterator.next();
         String processName = info.processName;
         // Throws if the system reports a process with no name.
         Intrinsics.checkNotNullExpressionValue(processName, "runningAppProcessInfo.processName");
         // Marked default exactly when its name equals the application's process name.
         details.add(this.createDetails(processName, info.pid, info.importance, Intrinsics.areEqual(info.processName, defaultProcessName)));
      }

      return details;
   }

   public final ProcessDetails getCurrentProcess(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      int myPid = Process.myPid();
      // Takes the first entry with the current pid; the scan ends with null when none match.
      Iterator iterator = this.getRunningProcesses(context).iterator();

      Object match;
      while(true) {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         match = iterator.next();
         if (((ProcessDetails)match).getPid() == myPid) {
            break;
         }
      }

      ProcessDetails current = (ProcessDetails)match;
      // Fallback for a pid not in the list, including when the system list is empty: importance 0
      // and not default.
      if (current == null) {
         current = this.createDetails(this.getProcessName(), myPid, 0, false);
      }

      return current;
   }

   public final String getProcessName() {
      String name;
      // Process.myProcessName() is only used from API 33. Below that, Application.getProcessName()
      // is tried from API 28, then m_2.a(), then an empty string.
      if (Build.VERSION.SDK_INT >= 33) {
         name = Process.myProcessName();
         // Throws if the platform returns a null name.
         Intrinsics.checkNotNullExpressionValue(name, "myProcessName()");
         return name;
      } else {
         name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
         if (name != null) {
            return name;
         } else {
            name = ProcessUtils.getMyProcessName();
            return name != null ? name : "";
         }
      }
   }
}
