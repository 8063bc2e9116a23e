/*
 * Registers a long list of view models with Koin by building each definition directly from Koin's
 * internal types, which is why the file suppresses visibility checks and opts into the internal
 * API. Invoking the object with a Module runs defineViewModels. For each view model, that method
 * creates a factory-kind BeanDefinition, wraps it in a FactoryInstanceFactory and indexes that
 * factory in the module under the view model's class. No provider is called here. Each provider is
 * stored and runs only when its class is later resolved, and it produces a new instance every
 * time. Entries for different classes do not affect one another, so their order in the list does
 * not change what a lookup finds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di.viewmodel

import app.main.MainViewModel
import com.mitanix.swp.ui.viewmodel.DeveloperModeViewModel
import com.mitanix.baseapp.ui.viewmodel.InternetConnectionErrorViewModel
import com.mitanix.baseapp.ui.viewmodel.OfflineScreenViewModel
import com.mitanix.component_access.ui.viewmodel.AlertsListViewModel
import com.mitanix.component_access.ui.viewmodel.WalletCardDialogViewModel
import com.mitanix.component_access.ui.viewmodel.SingleBadgeViewModel
import com.mitanix.component_access.ui.viewmodel.UpdatedAppViewModel
import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel
import com.mitanix.component_transport.ui.viewmodel.PublicTransportViewModel
import com.mitanix.feature_about.ui.viewmodel.AmenitiesFilterViewModel
import com.mitanix.feature_auth.ui.viewmodel.CodeVerificationViewModel
import com.mitanix.feature_auth.ui.viewmodel.ForbiddenEmailViewModel
import com.mitanix.feature_auth.ui.viewmodel.PrivacyPolicyViewModel
import com.mitanix.feature_auth.ui.viewmodel.QrCodeViewModel
import com.mitanix.feature_auth.ui.viewmodel.SignUpViewModel
import com.mitanix.feature_auth.ui.viewmodel.TermsAndConditionsViewModel
import com.mitanix.feature_auth.ui.viewmodel.WebViewViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingListViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationAccessViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationDetailViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationListViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationRiskActionDetailViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationRiskActionListViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationTransportViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationTravelViewModel
import com.mitanix.feature_event.ui.viewmodel.EventListsViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumListsViewModel
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListsViewModel
import com.mitanix.feature_tutorial.ui.viewmodel.TutorialViewModel
import com.mitanix.feature_reservation.ui.viewmodel.ProductDetailViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingSuccessViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingDetailViewModel
import com.mitanix.component_access.ui.viewmodel.AddLicensePlateViewModel
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockListViewModel
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockDetailViewModel
import com.mitanix.feature_metrics.ui.viewmodel.MetricsDetailViewModel
import com.mitanix.feature_dashboard.ui.viewmodel.MainboardViewModel
import com.mitanix.feature_dashboard.ui.viewmodel.ProfileMainboardViewModel
import com.mitanix.feature_dashboard.ui.viewmodel.DashboardViewModel
import com.mitanix.feature_poll.ui.viewmodel.PollListViewModel
import com.mitanix.component_gallery.ui.viewmodel.GalleryViewModel
import com.mitanix.feature_about.ui.viewmodel.GalleryListViewModel
import com.mitanix.component_access.ui.viewmodel.AccessCameraDialogViewModel
import com.mitanix.component_access.ui.viewmodel.AccessPinDialogViewModel
import com.mitanix.feature_invite.ui.viewmodel.AddGuestViewModel
import com.mitanix.feature_reservation.ui.viewmodel.AdditionalInfoViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetDetailViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetListViewModel
import com.mitanix.feature_auth.ui.viewmodel.BuildingClarificationViewModel
import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel
import com.mitanix.feature_canteen.ui.viewmodel.CanteenDetailViewModel
import com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel
import com.mitanix.feature_report.ui.viewmodel.CreateReportSuccessViewModel
import com.mitanix.feature_report.ui.viewmodel.CreateReportViewModel
import com.mitanix.feature_profile.ui.viewmodel.EditMyProfileViewModel
import com.mitanix.feature_reservation.ui.viewmodel.EditReservationViewModel
import com.mitanix.feature_event.ui.viewmodel.EventDetailViewModel
import com.mitanix.feature_event.ui.viewmodel.EventListViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumDetailViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumListViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideDetailViewModel
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestFinishedViewModel
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestViewModel
import com.mitanix.component_access.ui.viewmodel.IssueCardDialogViewModel
import app.canteen3.LunchMenuViewModel
import com.mitanix.feature_profile.ui.viewmodel.MyInvitationListViewModel
import com.mitanix.feature_profile.ui.viewmodel.MyProfileViewModel
import com.mitanix.feature_profile.ui.viewmodel.MyReservationListViewModel
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourDetailViewModel
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListViewModel
import com.mitanix.feature_profile.ui.viewmodel.NotificationConfigViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingCustomReleaseViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingReservationViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingUserReservationListViewModel
import com.mitanix.feature_profile.ui.viewmodel.ProfileViewModel
import com.mitanix.component_access.ui.viewmodel.RenriVanDialogViewModel
import com.mitanix.feature_reservation.ui.viewmodel.ReservationSuccessViewModel
import com.mitanix.feature_about.ui.viewmodel.RetailerDetailViewModel
import com.mitanix.feature_about.ui.viewmodel.RetailerListViewModel
import com.mitanix.component_access.ui.viewmodel.SettingsCardDialogViewModel
import com.mitanix.feature_auth.ui.viewmodel.SignInViewModel
import com.mitanix.feature_auth.ui.viewmodel.SignUpSuccessViewModel
import com.mitanix.feature_profile.ui.viewmodel.SpecialOfferPermissionViewModel
import com.mitanix.component_access.ui.viewmodel.VirtualCardDialogViewModel
import app.access.CardAccessViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import com.mitanix.component_access.ui.viewmodel.ParkingReservationFinishedViewModel
import com.mitanix.component_access.ui.viewmodel.SetNewAccessPinDialogViewModel
import com.mitanix.feature_tutorial.ui.viewmodel.NewTutorialViewModel
import com.mitanix.feature_canteen.ui.viewmodel.CanteenListViewModel
import com.mitanix.feature_reservation.ui.viewmodel.ProductListViewModel
import com.mitanix.feature_about.ui.viewmodel.AboutAppViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideListViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingViewModel
import com.mitanix.feature_about.ui.viewmodel.AmenitiesMapViewModel

/**
 * Holds no state of its own. Because it is a function of Module, it can be called as
 * ViewModelModule(module) wherever a module is being filled, and each call adds the full set of
 * entries below to the module it is given.
 */
object ViewModelModule : (Module) -> Unit {

    /**
     * Only forwards to defineViewModels, so the module passed here is the one that receives every
     * index entry. That module still has to be loaded into Koin before any lookup can see these
     * definitions.
     */
    override fun invoke(module: Module) {
        defineViewModels(module)
    }

    // Each view model is registered as a factory definition in the root scope.
    private fun defineViewModels(module: Module) {
        // Kept as a local only to reach rootScopeQualifier, the qualifier of Koin's root scope.
        // Every definition below takes its scope from this one value, so all of them belong to the
        // root scope and are found by lookups made there.
        val qualifiers = ScopeRegistry.Companion

        // MainViewModel is paired with ReservationFormViewModelFactory. The two names
        // differ, and this call is the only thing tying them together, so check this pairing when
        // renaming or moving either one.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                MainViewModel::class,
                null,
                ReservationFormViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            // Builds the pair of module and instance factory that Koin's own definition helpers
            // return for chaining further options. Every entry below ends with the same index call
            // followed by this same pair.
            KoinDefinition(module, factory)
        }

        // The provider here is a bare object, so the object itself must be a function of Koin's
        // definition type, taking a Scope as receiver and the caller's ParametersHolder. It is
        // stored as is and called again on every resolution. TutorialViewModel and
        // NewTutorialViewModel below are separate classes with separate index keys, so neither
        // entry replaces the other.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                TutorialViewModel::class,
                null,
                TutorialViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // The .instance form reads the provider from that property once, when this argument is
        // evaluated while the module is built. The factory keeps the function it received, so a
        // later change to the property is not seen by this entry.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                NewTutorialViewModel::class,
                null,
                NewTutorialViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // Every entry has the same six arguments in the same order: qualifiers.rootScopeQualifier, the view model
        // class, null, the provider, Kind.Factory, and an empty list. Only the class and the
        // provider vary.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                BuildingClarificationViewModel::class,
                null,
                BuildingClarificationViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // The null third argument means these entries carry no name qualifier, so callers resolve
        // them by type alone. A lookup that adds a named qualifier builds a different index key
        // and finds no definition here.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                CodeVerificationViewModel::class,
                null,
                CodeVerificationViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // The FactoryInstanceFactory wrapper is what makes every get build a new instance with no
        // caching. The Kind.Factory recorded on the definition states the same thing, so changing
        // one of the two without the other would leave the definition describing behaviour it does
        // not have.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                PrivacyPolicyViewModel::class,
                null,
                PrivacyPolicyViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // TermsAndConditionsViewModelDefinition is passed as an object, not through an instance
        // property as NewTutorialViewModelDefinition is. Only the argument's own type matters:
        // whichever form is written here must match how that name is declared, or the entry does
        // not compile.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                TermsAndConditionsViewModel::class,
                null,
                TermsAndConditionsViewModelDefinition,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // A bound reference to create on the factory object. create must take the Scope and then
        // the ParametersHolder, in that order, because Kotlin lets such a two-parameter function
        // stand in for Koin's receiver-style definition type.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                SignInViewModel::class,
                null,
                SignInViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                SignUpViewModel::class,
                null,
                SignUpViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // The trailing empty list gives the definition no secondary types, and only the primary
        // type is indexed. So Koin finds ForbiddenEmailViewModel, like every entry here, only when
        // asked for exactly that class, never for a supertype or interface it implements.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ForbiddenEmailViewModel::class,
                null,
                ForbiddenEmailViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // SignUpViewModel and SignUpSuccessViewModel are registered apart and use different
        // provider forms, a create reference and a bare object. Each keeps its own key, so either
        // can be removed without touching the other.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                SignUpSuccessViewModel::class,
                null,
                SignUpSuccessViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // Position in this list has no bearing on lookup, since each entry is keyed by class.
        // SpecialOfferPermissionViewModel comes from the profile package yet sits among the
        // sign-up screens without any effect on them.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                SpecialOfferPermissionViewModel::class,
                null,
                SpecialOfferPermissionViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // Parameters a caller passes at resolution reach the provider through its
        // ParametersHolder. Nothing in this registration checks their number or type, so a
        // mismatch surfaces only inside the provider when WebViewViewModel is requested.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                WebViewViewModel::class,
                null,
                WebViewViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // A provider that throws fails only the lookup that called it. Because a factory keeps no
        // instance, the next lookup of QrCodeViewModel calls the provider again from scratch.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                QrCodeViewModel::class,
                null,
                QrCodeViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // CanteenListViewModel and CanteenDetailViewModel come from the canteen feature package.
        // LunchMenuViewModel, further down, comes from another package and is paired with a
        // provider of a different name.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                CanteenListViewModel::class,
                null,
                CanteenListViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                CanteenDetailViewModel::class,
                null,
                CanteenDetailViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // ProductListViewModel and ProductDetailViewModel share the reservation package with
        // AdditionalInfoViewModel, ReservationSuccessViewModel and EditReservationViewModel. Each
        // is indexed on its own, so removing one block leaves the others resolvable.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ProductListViewModel::class,
                null,
                ProductListViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ProductDetailViewModel::class,
                null,
                ProductDetailViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // ReservationSuccessViewModel and BookingSuccessViewModel, further down, are different
        // classes from different packages, each with its own entry and provider.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ReservationSuccessViewModel::class,
                null,
                ReservationSuccessViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                AdditionalInfoViewModel::class,
                null,
                AdditionalInfoViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // CreateReportViewModel and CreateReportSuccessViewModel are each built new on every
        // lookup. This registration itself shares no state between the two screens.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                CreateReportViewModel::class,
                null,
                CreateReportViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                CreateReportSuccessViewModel::class,
                null,
                CreateReportSuccessViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                EditReservationViewModel::class,
                null,
                EditReservationViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // The booking entries (asset list and detail, success, list and detail) each get their own
        // factory. A provider shared by two classes would still need two blocks, because each
        // definition here is indexed under just one class.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                BookingAssetListViewModel::class,
                null,
                BookingAssetListViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                BookingAssetDetailViewModel::class,
                null,
                BookingAssetDetailViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                BookingSuccessViewModel::class,
                null,
                BookingSuccessViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // BookingListViewModel and BookingDetailViewModel follow the asset list and detail pair.
        // The four names overlap, but they are four distinct keys.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                BookingListViewModel::class,
                null,
                BookingListViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                BookingDetailViewModel::class,
                null,
                BookingDetailViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // The destination entries mix three provider forms: a bare factory object for the list and
        // access screens, objects named Definition for the detail and risk-action screens, and
        // instance properties for transport and travel. All three compile only if the value fits
        // Koin's definition type.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                DestinationListViewModel::class,
                null,
                DestinationListViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                DestinationAccessViewModel::class,
                null,
                DestinationAccessViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                DestinationDetailViewModel::class,
                null,
                DestinationDetailViewModelDefinition,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // The risk-action detail entry comes before the risk-action list entry. Swapping them
        // would index the same two keys.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                DestinationRiskActionDetailViewModel::class,
                null,
                DestinationRiskActionDetailViewModelDefinition,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                DestinationRiskActionListViewModel::class,
                null,
                DestinationRiskActionListViewModelDefinition,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                DestinationTransportViewModel::class,
                null,
                DestinationTransportViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                DestinationTravelViewModel::class,
                null,
                DestinationTravelViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // The profile entries from here through NotificationConfigViewModel all read their
        // provider through an instance property, each one taken while this method runs.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                MyProfileViewModel::class,
                null,
                MyProfileViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                EditMyProfileViewModel::class,
                null,
                EditMyProfileViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                MyReservationListViewModel::class,
                null,
                MyReservationListViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                MyInvitationListViewModel::class,
                null,
                MyInvitationListViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                NotificationConfigViewModel::class,
                null,
                NotificationConfigViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // ParkingViewModel is a different key from ParkingReservationViewModel and the other
        // parking entries further down, so each parking screen has to be requested by its own
        // class.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ParkingViewModel::class,
                null,
                ParkingViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // AddLicensePlateViewModel comes from the access component package, the same package as
        // the parking entries, and uses a create reference like ParkingViewModel above it.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                AddLicensePlateViewModel::class,
                null,
                AddLicensePlateViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // ProfileViewModel, MyProfileViewModel and ProfileMainboardViewModel are three distinct
        // classes with three distinct entries. Resolving one never yields another, even though
        // their names overlap.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ProfileViewModel::class,
                null,
                ProfileViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // NeighbourListsViewModel and NeighbourListViewModel differ by one letter but are separate
        // classes and keys. The class argument is a plain class reference that nothing here checks
        // against the provider, so swapping the two classes or their providers still compiles.
        // Check both names when editing either block.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                NeighbourListsViewModel::class,
                null,
                NeighbourListsViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                NeighbourListViewModel::class,
                null,
                NeighbourListViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                NeighbourDetailViewModel::class,
                null,
                NeighbourDetailViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // The same one-letter split applies to EventListsViewModel and EventListViewModel, each
        // with a provider reference of the matching name.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                EventListsViewModel::class,
                null,
                EventListsViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                EventListViewModel::class,
                null,
                EventListViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // EventDetailViewModel ends the event group. Like the two list entries before it, it
        // depends on its create function having the scope-and-parameters signature.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                EventDetailViewModel::class,
                null,
                EventDetailViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // PollListViewModel comes from the poll feature package, and PollItemViewModel, registered
        // later, comes from the poll component package. The index key is built from the class
        // reference, so a class with the same simple name in another package would be a separate
        // entry.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                PollListViewModel::class,
                null,
                PollListViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                DashboardViewModel::class,
                null,
                DashboardViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // ProfileMainboardViewModel and MainboardViewModel switch back to bare factory objects
        // after the run of create references above. Either form works as long as the value is a
        // definition function.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ProfileMainboardViewModel::class,
                null,
                ProfileMainboardViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                MainboardViewModel::class,
                null,
                MainboardViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // AlertsListViewModel comes from the access component package even though it sits among
        // the dashboard entries. Only its class decides its key.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                AlertsListViewModel::class,
                null,
                AlertsListViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // LunchMenuViewModel is paired with CanteenItemViewModelFactory. The names
        // differ, and this call alone sets the pairing, so keep the two arguments together if
        // either is renamed.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                LunchMenuViewModel::class,
                null,
                CanteenItemViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // PollItemViewModel is registered here, well away from PollListViewModel, and has its own
        // bare factory object. The two never share an instance.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                PollItemViewModel::class,
                null,
                PollItemViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // PublicTransportViewModel is separate from DestinationTransportViewModel registered
        // earlier. Each is resolved only by its own class.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                PublicTransportViewModel::class,
                null,
                PublicTransportViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // ContentBlockDetailViewModel is registered before ContentBlockListViewModel here. The
        // reverse order would index the same two keys.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ContentBlockDetailViewModel::class,
                null,
                ContentBlockDetailViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ContentBlockListViewModel::class,
                null,
                ContentBlockListViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // The about-area entries from here through RetailerDetailViewModel all use bare factory
        // objects, and each detail or list screen has its own key.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                AboutAppViewModel::class,
                null,
                AboutAppViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                BuildingInfoViewModel::class,
                null,
                BuildingInfoViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                GuideDetailViewModel::class,
                null,
                GuideDetailViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                GuideListViewModel::class,
                null,
                GuideListViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // AmenitiesFilterViewModel and AmenitiesMapViewModel each get their own factory. A screen
        // that needs both makes two separate lookups and receives two new instances.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                AmenitiesFilterViewModel::class,
                null,
                AmenitiesFilterViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                AmenitiesMapViewModel::class,
                null,
                AmenitiesMapViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                RetailerListViewModel::class,
                null,
                RetailerListViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                RetailerDetailViewModel::class,
                null,
                RetailerDetailViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // Each lookup of an invite entry builds a fresh instance, so state held in one
        // InviteGuestViewModel is not seen by another lookup of the same class through this entry.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                InviteGuestViewModel::class,
                null,
                InviteGuestViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                AddGuestViewModel::class,
                null,
                AddGuestViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                InviteGuestFinishedViewModel::class,
                null,
                InviteGuestFinishedViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // As with the two pairings noted above, CardAccessViewModel gets its provider from a
        // differently named object, CardAccessDataFactory, and only this block links them.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                CardAccessViewModel::class,
                null,
                CardAccessDataFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // The card dialog entries (issue, virtual, settings, RenriVan and wallet) all come from
        // the access component package and use bare factory objects.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                IssueCardDialogViewModel::class,
                null,
                IssueCardDialogViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                VirtualCardDialogViewModel::class,
                null,
                VirtualCardDialogViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                SettingsCardDialogViewModel::class,
                null,
                SettingsCardDialogViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                RenriVanDialogViewModel::class,
                null,
                RenriVanDialogViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                WalletCardDialogViewModel::class,
                null,
                WalletCardDialogViewModelFactory,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // UpdatedAppViewModelDefinition and SingleBadgeViewModelDefinition are passed as objects,
        // while the parking and PIN entries that follow read their providers through instance
        // properties.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                UpdatedAppViewModel::class,
                null,
                UpdatedAppViewModelDefinition,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                SingleBadgeViewModel::class,
                null,
                SingleBadgeViewModelDefinition,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // The four parking entries from here use instance properties, each read once while this
        // method runs and then kept by its factory.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ParkingReservationViewModel::class,
                null,
                ParkingReservationViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ParkingReservationFinishedViewModel::class,
                null,
                ParkingReservationFinishedViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ParkingCustomReleaseViewModel::class,
                null,
                ParkingCustomReleaseViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ParkingUserReservationListViewModel::class,
                null,
                ParkingUserReservationListViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // AccessPinDialogViewModel and SetNewAccessPinDialogViewModel are separate keys. The
        // second name contains the first, but resolving one never returns the other.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                AccessPinDialogViewModel::class,
                null,
                AccessPinDialogViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                SetNewAccessPinDialogViewModel::class,
                null,
                SetNewAccessPinDialogViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                AccessCameraDialogViewModel::class,
                null,
                AccessCameraDialogViewModelDefinition.instance,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // MetricsDetailViewModel starts the final run of create references, which continues to the
        // end of the list. Each create must accept the scope and the parameters, as the ones above
        // do.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                MetricsDetailViewModel::class,
                null,
                MetricsDetailViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // ForumListsViewModel and ForumListViewModel (further down, after the detail and
        // create-or-edit entries) are another one-letter pair with separate keys.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ForumListsViewModel::class,
                null,
                ForumListsViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ForumDetailViewModel::class,
                null,
                ForumDetailViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                CreateEditForumItemViewModel::class,
                null,
                CreateEditForumItemViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                ForumListViewModel::class,
                null,
                ForumListViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // GalleryListViewModel comes from the about feature package and GalleryViewModel from the
        // gallery component package. They are unrelated keys despite the shared prefix.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                GalleryListViewModel::class,
                null,
                GalleryListViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                GalleryViewModel::class,
                null,
                GalleryViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // OfflineScreenViewModel and InternetConnectionErrorViewModel come from the base app
        // package, with DeveloperModeViewModel from another package between them. Where a class
        // lives has no effect on how it is registered here.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                OfflineScreenViewModel::class,
                null,
                OfflineScreenViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                DeveloperModeViewModel::class,
                null,
                DeveloperModeViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

        // A view model with no block in this list has no definition here, so resolving it from
        // Koin fails with a no-definition error instead of falling back to another entry. Adding
        // one takes an import and one more block of this shape.
        FactoryInstanceFactory(
            BeanDefinition(
                qualifiers.rootScopeQualifier,
                InternetConnectionErrorViewModel::class,
                null,
                InternetConnectionErrorViewModelFactory::create,
                Kind.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.indexPrimaryType(factory)
            KoinDefinition(module, factory)
        }

    }
}

