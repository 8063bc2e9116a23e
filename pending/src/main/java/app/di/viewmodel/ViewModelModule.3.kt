// The rest of app/di/viewmodel/ViewModelModule.kt (first commit): the registrations whose view
// models still wait in pending/ (VirtualCardViewModel, whose factory's body waits in
// di/ViewModelModule.2.kt; RenriVanViewModel, whose factory waits beside this file; CardAccessViewModel's
// block is back, on app/di/viewmodel/CardAccessDataFactory).
// Move each block back into
// ViewModelModule.defineViewModels, where it stood, once its classes compile; then delete this file.

import com.mitanix.component_access.ui.viewmodel.RenriVanViewModel
import com.mitanix.component_access.ui.viewmodel.VirtualCardViewModel


        /**
         * The three blocks differ only in the view model class and the holder INSTANCE. Each
         * passes null and emptyList() in the same slots and the Factory constant from vh.d_2, then
         * hands the result first to module.f and then, with the module, to vh.e_2, in that order.
         */
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                VirtualCardViewModel::class,
                null,
                VirtualCardViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        /**
         * CardAccessViewModel is paired with CardAccessDataFactory.INSTANCE, a holder not named
         * after the view model, in the same slot the other blocks use.
         */
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                CardAccessViewModel::class,
                null,
                CardAccessDataFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        /**
         * RenriVanViewModel follows the same call order, with RenriVanViewModelFactory.INSTANCE as
         * its holder.
         */
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                RenriVanViewModel::class,
                null,
                RenriVanViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

