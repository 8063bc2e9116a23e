package access.cards;

import app.repository.SignedInUserStore;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the signed-in user's cards for the lazily initialised card list
final class DefaultCardsSupplier extends Lambda implements Function0 {
    public static final DefaultCardsSupplier INSTANCE = new DefaultCardsSupplier();

    DefaultCardsSupplier() {
        super(0);
    }

    /**
     * Read once by the view model's lazy, so the result is fixed after first use.
     */
    @Override
    public final List invoke() {
        return SignedInUserStore.Companion.getLinkedProviders();
    }
}
