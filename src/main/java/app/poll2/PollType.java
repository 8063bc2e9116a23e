/*
 * Two poll kinds; $ENTRIES lists both constants in declaration order.
 */
package app.poll2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PollType {
   SINGLE,
   MULTIPLE;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
