/*
 * Comparator for card formats that looks up each argument in the current API card list held by
 * SharryAccess. A format counts as matched when any badge there has the same format id, whatever
 * its state. The two not-found flags are then compared with compareValues, where false sorts
 * before true. Example: A has a badge and B does not, so compareValues(false, true) is negative
 * and A comes first; if the API list is null, both flags are true and they tie.
 */
package access.cards;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.library_access.SharryAccess;
import com.mitanix.library_access.data.json.response.BadgeDataJson;
import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import java.util.Comparator;
import java.util.Iterator;

// Formats that already have a card in the API list sort first.
public final class FormatMatchComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        BadgeDataJson badgeDataJson;
        final CardFormatNewJson format = (CardFormatNewJson) o;
        final Iterable iterable = (Iterable) SharryAccess.INSTANCE.getCardListFromApi().getValue();
        if (iterable != null) {
            final Iterator iterator = iterable.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    final Object next = iterator.next();
                    // Linear scan per argument; the first badge with a matching format id ends the
                    // search.
                    if (Intrinsics.areEqual(((BadgeDataJson) next).getFormat().getId(), format.getId())) {
                        badgeDataJson = (BadgeDataJson) next;
                        break;
                    }
                } else {
                    badgeDataJson = null;
                    break;
                }
            }
        } else {
            badgeDataJson = null;
        }

        final Boolean b = badgeDataJson == null;
        final CardFormatNewJson format2 = (CardFormatNewJson) o2;
        final Iterable iterable2 = (Iterable) SharryAccess.INSTANCE.getCardListFromApi().getValue();
        BadgeDataJson badgeDataJson2 = null;

        if (iterable2 != null) {
            for (final Object next2 : iterable2) {
                if (Intrinsics.areEqual(((BadgeDataJson) next2).getFormat().getId(), format2.getId())) {
                    badgeDataJson2 = (BadgeDataJson) next2;
                    break;
                }
            }
        }

        return kotlin.comparisons.ComparisonsKt.compareValues(b, badgeDataJson2 == null);
    }
}
