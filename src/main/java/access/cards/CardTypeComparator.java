/*
 * Orders access cards by kind, then by id within a kind. Each card maps to a rank: Wallet 0,
 * Virtual 1, Plastic 2, Parking 3 and any other kind Integer.MAX_VALUE. Cards of different ranks
 * compare by subtraction. Same-rank Wallet or Virtual cards compare their format ids, Plastic
 * cards compare card ids, and every other pair ties at 0. INSTANCE exposes it as a Kotlin
 * two-argument function, which AccessListViewModel.sortCards adapts to a comparator.
 */
package access.cards;

import kotlin.jvm.internal.Lambda;

import com.mitanix.component_access.domain.entity.AccessCardType;

import kotlin.jvm.functions.Function2;

final class CardTypeComparator extends Lambda implements Function2 {
    public static final CardTypeComparator INSTANCE = new CardTypeComparator();

    CardTypeComparator() {
        // Arity 2, matching the two arguments invoke takes.
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return compareTypes((AccessCardType) first, (AccessCardType) second);
    }

    public final Integer compareTypes(
            AccessCardType accessCardType,
            AccessCardType accessCardType2
    ) {
        int typeIndex2;
        int typeIndex3;
        int compareTo = 0;

        if (accessCardType instanceof AccessCardType.Wallet) {
            typeIndex2 = 0;
        } else if (accessCardType instanceof AccessCardType.Virtual) {
            typeIndex2 = 1;
        } else if (accessCardType instanceof AccessCardType.Plastic) {
            typeIndex2 = 2;
        } else if (accessCardType instanceof AccessCardType.Parking) {
            typeIndex2 = 3;
        } else {
            typeIndex2 = Integer.MAX_VALUE;
        }

        if (accessCardType2 instanceof AccessCardType.Wallet) {
            typeIndex3 = 0;
        } else if (accessCardType2 instanceof AccessCardType.Virtual) {
            typeIndex3 = 1;
        } else if (accessCardType2 instanceof AccessCardType.Plastic) {
            typeIndex3 = 2;
        } else if (accessCardType2 instanceof AccessCardType.Parking) {
            typeIndex3 = 3;
        } else {
            typeIndex3 = Integer.MAX_VALUE;
        }
        // Ranks are never negative, so the subtraction cannot overflow; Wallet against Parking
        // gives 0 - 3 = -3, putting the wallet card first.
        if (typeIndex2 != typeIndex3) {
            compareTo = typeIndex2 - typeIndex3;
        } else if (accessCardType instanceof AccessCardType.Wallet && accessCardType2 instanceof AccessCardType.Wallet) {
            compareTo = ((AccessCardType.Wallet) accessCardType).getCardFormatJson().getId().compareTo(
                    ((AccessCardType.Wallet) accessCardType2).getCardFormatJson().getId()
            );
        } else if (accessCardType instanceof AccessCardType.Virtual && accessCardType2 instanceof AccessCardType.Virtual) {
            compareTo = ((AccessCardType.Virtual) accessCardType).getCardFormatJson().getId().compareTo(
                    ((AccessCardType.Virtual) accessCardType2).getCardFormatJson().getId()
            );
        } else if (accessCardType instanceof AccessCardType.Plastic && accessCardType2 instanceof AccessCardType.Plastic) {
            // If either plastic card has a null id, the pair compares as equal and the stable sort
            // keeps their existing order.
            final String cardId = ((AccessCardType.Plastic) accessCardType2).getCardId();
            final Integer value;

            if (cardId != null) {
                final String cardId2 = ((AccessCardType.Plastic) accessCardType).getCardId();

                if (cardId2 != null) {
                    value = cardId2.compareTo(cardId);
                } else {
                    value = null;
                }

                if (value != null) {
                    compareTo = value;
                }
            }
        }
        return compareTo;
    }
}
