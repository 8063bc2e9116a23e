/*
 * Click handler for the wallet card entry built in AccessCardsViewModel.buildState. It keeps the
 * badge captured at build time and selects the Wallet type only when that badge's virtual card
 * provider is non-null; a badge without one leaves the click with no effect.
 */
package access.cards;

import com.mitanix.component_access.domain.entity.AccessCardType;
import com.mitanix.library_access.data.json.response.BadgeDataJson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class WalletCardAction extends Lambda implements Function0 {
    final BadgeDataJson json;
    final AccessCardsViewModel viewModel;

    WalletCardAction(BadgeDataJson badgeDataJson, AccessCardsViewModel accessCardsViewModel) {
        super(0);
        this.json = badgeDataJson;
        this.viewModel = accessCardsViewModel;
    }

    public final void selectWalletIfProvisioned() {
        if (this.json.getVirtualCardProvider() != null) {
            this.viewModel.selectBadge(Reflection.getOrCreateKotlinClass(AccessCardType.Wallet.class));
        }
    }

    @Override
    public Object invoke() {
        selectWalletIfProvisioned();
        return Unit.INSTANCE;
    }
}
