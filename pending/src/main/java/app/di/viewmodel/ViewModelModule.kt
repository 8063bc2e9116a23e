package app.di.viewmodel

import app.access.CardAccessViewModel
import app.canteen3.LunchMenuViewModel
import app.main.MainViewModel
import com.mitanix.baseapp.ui.viewmodel.InternetConnectionErrorViewModel
import com.mitanix.baseapp.ui.viewmodel.OfflineScreenViewModel
import com.mitanix.component_access.ui.viewmodel.AccessCameraDialogViewModel
import com.mitanix.component_access.ui.viewmodel.AccessPinDialogViewModel
import com.mitanix.component_access.ui.viewmodel.AddLicensePlateViewModel
import com.mitanix.component_access.ui.viewmodel.AlertsListViewModel
import com.mitanix.component_access.ui.viewmodel.IssueCardDialogViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingCustomReleaseViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingReservationFinishedViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingReservationViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingUserReservationListViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingViewModel
import com.mitanix.component_access.ui.viewmodel.RenriVanDialogViewModel
import com.mitanix.component_access.ui.viewmodel.RenriVanViewModel
import com.mitanix.component_access.ui.viewmodel.SetNewAccessPinDialogViewModel
import com.mitanix.component_access.ui.viewmodel.SettingsCardDialogViewModel
import com.mitanix.component_access.ui.viewmodel.SingleBadgeViewModel
import com.mitanix.component_access.ui.viewmodel.UpdatedAppViewModel
import com.mitanix.component_access.ui.viewmodel.VirtualCardDialogViewModel
import com.mitanix.component_access.ui.viewmodel.VirtualCardViewModel
import com.mitanix.component_access.ui.viewmodel.WalletCardDialogViewModel
import com.mitanix.component_gallery.ui.viewmodel.GalleryViewModel
import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel
import com.mitanix.component_transport.ui.viewmodel.PublicTransportViewModel
import com.mitanix.feature_about.ui.viewmodel.AboutAppViewModel
import com.mitanix.feature_about.ui.viewmodel.AmenitiesFilterViewModel
import com.mitanix.feature_about.ui.viewmodel.AmenitiesMapViewModel
import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel
import com.mitanix.feature_about.ui.viewmodel.GalleryListViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideDetailViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideListViewModel
import com.mitanix.feature_about.ui.viewmodel.RetailerDetailViewModel
import com.mitanix.feature_about.ui.viewmodel.RetailerListViewModel
import com.mitanix.feature_auth.ui.viewmodel.BuildingClarificationViewModel
import com.mitanix.feature_auth.ui.viewmodel.CodeVerificationViewModel
import com.mitanix.feature_auth.ui.viewmodel.ForbiddenEmailViewModel
import com.mitanix.feature_auth.ui.viewmodel.PrivacyPolicyViewModel
import com.mitanix.feature_auth.ui.viewmodel.QrCodeViewModel
import com.mitanix.feature_auth.ui.viewmodel.SignInViewModel
import com.mitanix.feature_auth.ui.viewmodel.SignUpSuccessViewModel
import com.mitanix.feature_auth.ui.viewmodel.SignUpViewModel
import com.mitanix.feature_auth.ui.viewmodel.TermsAndConditionsViewModel
import com.mitanix.feature_auth.ui.viewmodel.WebViewViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetDetailViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetListViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingDetailViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingListViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingSuccessViewModel
import com.mitanix.feature_canteen.ui.viewmodel.CanteenDetailViewModel
import com.mitanix.feature_canteen.ui.viewmodel.CanteenListViewModel
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockDetailViewModel
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockListViewModel
import com.mitanix.feature_dashboard.ui.viewmodel.DashboardViewModel
import com.mitanix.feature_dashboard.ui.viewmodel.MainboardViewModel
import com.mitanix.feature_dashboard.ui.viewmodel.ProfileMainboardViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationAccessViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationDetailViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationListViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationRiskActionDetailViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationRiskActionListViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationTransportViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationTravelViewModel
import com.mitanix.feature_event.ui.viewmodel.EventDetailViewModel
import com.mitanix.feature_event.ui.viewmodel.EventListViewModel
import com.mitanix.feature_event.ui.viewmodel.EventListsViewModel
import com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumDetailViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumListViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumListsViewModel
import com.mitanix.feature_invite.ui.viewmodel.AddGuestViewModel
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestFinishedViewModel
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestViewModel
import com.mitanix.feature_metrics.ui.viewmodel.MetricsDetailViewModel
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourDetailViewModel
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListViewModel
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListsViewModel
import com.mitanix.feature_poll.ui.viewmodel.PollListViewModel
import com.mitanix.feature_profile.ui.viewmodel.EditMyProfileViewModel
import com.mitanix.feature_profile.ui.viewmodel.MyInvitationListViewModel
import com.mitanix.feature_profile.ui.viewmodel.MyProfileViewModel
import com.mitanix.feature_profile.ui.viewmodel.MyReservationListViewModel
import com.mitanix.feature_profile.ui.viewmodel.NotificationConfigViewModel
import com.mitanix.feature_profile.ui.viewmodel.ProfileViewModel
import com.mitanix.feature_profile.ui.viewmodel.SpecialOfferPermissionViewModel
import com.mitanix.feature_report.ui.viewmodel.CreateReportSuccessViewModel
import com.mitanix.feature_report.ui.viewmodel.CreateReportViewModel
import com.mitanix.feature_reservation.ui.viewmodel.AdditionalInfoViewModel
import com.mitanix.feature_reservation.ui.viewmodel.EditReservationViewModel
import com.mitanix.feature_reservation.ui.viewmodel.ProductDetailViewModel
import com.mitanix.feature_reservation.ui.viewmodel.ProductListViewModel
import com.mitanix.feature_reservation.ui.viewmodel.ReservationSuccessViewModel
import com.mitanix.feature_tutorial.ui.viewmodel.NewTutorialViewModel
import com.mitanix.feature_tutorial.ui.viewmodel.TutorialViewModel
import com.mitanix.swp.ui.viewmodel.DeveloperModeViewModel

/**
 * As an object implementing the function type (Ah.a_2) -> Unit, this can be passed anywhere such a
 * function is expected. There is a single instance, and each call runs every registration below
 * again on whatever module it is given.
 */
object ViewModelModule : (Ah.a_2) -> Unit {

    /**
     * Lets callers write ViewModelModule(module). The work is delegated so the registration list
     * stays in one private method.
     */
    override fun invoke(module: Ah.a_2) {
        defineViewModels(module)
    }

    // Each view model is registered as a factory definition in the root scope.
    private fun defineViewModels(module: Ah.a_2) {
        // The holder is read once and reused. Each block still calls qualifiers.a() itself instead
        // of sharing one result, so every entry takes its first argument from the same holder at
        // the moment it is built.
        val qualifiers = Dh.c_2.e

        // MainViewModel is paired with ReservationFormViewModelFactory.INSTANCE. The two names
        // differ, and this call is the only thing tying them together, so check this pairing when
        // renaming or moving either one.
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                MainViewModel::class,
                null,
                ReservationFormViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            // The object that yh.a_2 returns goes first to module.f and then, as the same object,
            // to vh.e_2 together with the module. Every block in this method keeps that order and
            // passes the same value to both calls, so a new block should do the same.
            vh.e_2(module, factory)
        }

        // No block reads anything an earlier block made. Each one uses only qualifiers and module,
        // so within this method the order of the blocks carries no dependency between entries.
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                TutorialViewModel::class,
                null,
                TutorialViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        // The fourth argument comes from holders named either ...Factory or ...Definition, exposed
        // as INSTANCE or instance. All of these forms fill the same slot, and only the reference
        // changes from entry to entry.
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                NewTutorialViewModel::class,
                null,
                NewTutorialViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        // Every entry has the same six arguments in the same order: qualifiers.a(), the view model
        // class, null, the provider, vh.d_2.Factory, and an empty list. Only the class and the
        // provider vary.
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                BuildingClarificationViewModel::class,
                null,
                BuildingClarificationViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                CodeVerificationViewModel::class,
                null,
                CodeVerificationViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                PrivacyPolicyViewModel::class,
                null,
                PrivacyPolicyViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                TermsAndConditionsViewModel::class,
                null,
                TermsAndConditionsViewModelDefinition.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        // Each view model class appears in exactly one block in this method. A new screen needs
        // its own block rather than a second provider added to an existing one.
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                SignInViewModel::class,
                null,
                SignInViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                SignUpViewModel::class,
                null,
                SignUpViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ForbiddenEmailViewModel::class,
                null,
                ForbiddenEmailViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                SignUpSuccessViewModel::class,
                null,
                SignUpSuccessViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                SpecialOfferPermissionViewModel::class,
                null,
                SpecialOfferPermissionViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                WebViewViewModel::class,
                null,
                WebViewViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                QrCodeViewModel::class,
                null,
                QrCodeViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                CanteenListViewModel::class,
                null,
                CanteenListViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                CanteenDetailViewModel::class,
                null,
                CanteenDetailViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        // The third argument is null in every entry and the last is always emptyList(). A copied
        // block should keep both unchanged unless every other entry changes too.
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ProductListViewModel::class,
                null,
                ProductListViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ProductDetailViewModel::class,
                null,
                ProductDetailViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ReservationSuccessViewModel::class,
                null,
                ReservationSuccessViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                AdditionalInfoViewModel::class,
                null,
                AdditionalInfoViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                CreateReportViewModel::class,
                null,
                CreateReportViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                CreateReportSuccessViewModel::class,
                null,
                CreateReportSuccessViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                EditReservationViewModel::class,
                null,
                EditReservationViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                BookingAssetListViewModel::class,
                null,
                BookingAssetListViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                BookingAssetDetailViewModel::class,
                null,
                BookingAssetDetailViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                BookingSuccessViewModel::class,
                null,
                BookingSuccessViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                BookingListViewModel::class,
                null,
                BookingListViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                BookingDetailViewModel::class,
                null,
                BookingDetailViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        // The class literal and the provider must describe the same screen. Nothing in this method
        // checks that they agree, so a mismatched pair is still registered without complaint.
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                DestinationListViewModel::class,
                null,
                DestinationListViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                DestinationAccessViewModel::class,
                null,
                DestinationAccessViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                DestinationDetailViewModel::class,
                null,
                DestinationDetailViewModelDefinition.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                DestinationRiskActionDetailViewModel::class,
                null,
                DestinationRiskActionDetailViewModelDefinition.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                DestinationRiskActionListViewModel::class,
                null,
                DestinationRiskActionListViewModelDefinition.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                DestinationTransportViewModel::class,
                null,
                DestinationTransportViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                DestinationTravelViewModel::class,
                null,
                DestinationTravelViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                MyProfileViewModel::class,
                null,
                MyProfileViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                EditMyProfileViewModel::class,
                null,
                EditMyProfileViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                MyReservationListViewModel::class,
                null,
                MyReservationListViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                MyInvitationListViewModel::class,
                null,
                MyInvitationListViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                NotificationConfigViewModel::class,
                null,
                NotificationConfigViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        // This block and the ones near it use classes imported from component_access. The block
        // layout is identical to the feature_ entries, so where a block sits in the list does not
        // depend on which package its class comes from.
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ParkingViewModel::class,
                null,
                ParkingViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                AddLicensePlateViewModel::class,
                null,
                AddLicensePlateViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ProfileViewModel::class,
                null,
                ProfileViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                NeighbourListsViewModel::class,
                null,
                NeighbourListsViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                NeighbourListViewModel::class,
                null,
                NeighbourListViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                NeighbourDetailViewModel::class,
                null,
                NeighbourDetailViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                EventListsViewModel::class,
                null,
                EventListsViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                EventListViewModel::class,
                null,
                EventListViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                EventDetailViewModel::class,
                null,
                EventDetailViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                PollListViewModel::class,
                null,
                PollListViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                DashboardViewModel::class,
                null,
                DashboardViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ProfileMainboardViewModel::class,
                null,
                ProfileMainboardViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                MainboardViewModel::class,
                null,
                MainboardViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                AlertsListViewModel::class,
                null,
                AlertsListViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        // LunchMenuViewModel is paired with CanteenItemViewModelFactory.instance. The names
        // differ, and this call alone sets the pairing, so keep the two arguments together if
        // either is renamed.
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                LunchMenuViewModel::class,
                null,
                CanteenItemViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                PollItemViewModel::class,
                null,
                PollItemViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                PublicTransportViewModel::class,
                null,
                PublicTransportViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ContentBlockDetailViewModel::class,
                null,
                ContentBlockDetailViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ContentBlockListViewModel::class,
                null,
                ContentBlockListViewModelFactory.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                AboutAppViewModel::class,
                null,
                AboutAppViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                BuildingInfoViewModel::class,
                null,
                BuildingInfoViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                GuideDetailViewModel::class,
                null,
                GuideDetailViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                GuideListViewModel::class,
                null,
                GuideListViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                AmenitiesFilterViewModel::class,
                null,
                AmenitiesFilterViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                AmenitiesMapViewModel::class,
                null,
                AmenitiesMapViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                RetailerListViewModel::class,
                null,
                RetailerListViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                RetailerDetailViewModel::class,
                null,
                RetailerDetailViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                InviteGuestViewModel::class,
                null,
                InviteGuestViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                AddGuestViewModel::class,
                null,
                AddGuestViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                InviteGuestFinishedViewModel::class,
                null,
                InviteGuestFinishedViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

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

        // CardAccessViewModel is paired with CardAccessDataFactory.INSTANCE. The names do not
        // match, and only this call links them, so check it when either side is renamed.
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

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                IssueCardDialogViewModel::class,
                null,
                IssueCardDialogViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                VirtualCardDialogViewModel::class,
                null,
                VirtualCardDialogViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                SettingsCardDialogViewModel::class,
                null,
                SettingsCardDialogViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                RenriVanDialogViewModel::class,
                null,
                RenriVanDialogViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                WalletCardDialogViewModel::class,
                null,
                WalletCardDialogViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                UpdatedAppViewModel::class,
                null,
                UpdatedAppViewModelDefinition.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                SingleBadgeViewModel::class,
                null,
                SingleBadgeViewModelDefinition.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        // These blocks run straight on without blank lines between them, but each one is still a
        // complete registration with its own module.f and vh.e_2 calls.
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ParkingReservationViewModel::class,
                null,
                ParkingReservationViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ParkingReservationFinishedViewModel::class,
                null,
                ParkingReservationFinishedViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ParkingCustomReleaseViewModel::class,
                null,
                ParkingCustomReleaseViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ParkingUserReservationListViewModel::class,
                null,
                ParkingUserReservationListViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                AccessPinDialogViewModel::class,
                null,
                AccessPinDialogViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                SetNewAccessPinDialogViewModel::class,
                null,
                SetNewAccessPinDialogViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                AccessCameraDialogViewModel::class,
                null,
                AccessCameraDialogViewModelDefinition.instance,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                MetricsDetailViewModel::class,
                null,
                MetricsDetailViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ForumListsViewModel::class,
                null,
                ForumListsViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ForumDetailViewModel::class,
                null,
                ForumDetailViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                CreateEditForumItemViewModel::class,
                null,
                CreateEditForumItemViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                ForumListViewModel::class,
                null,
                ForumListViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                GalleryViewModel::class,
                null,
                GalleryViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                GalleryListViewModel::class,
                null,
                GalleryListViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }

        // The last three entries come from different packages: baseapp and swp. They follow the
        // same pattern as every other entry and rely on nothing registered before them in this
        // method.
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                OfflineScreenViewModel::class,
                null,
                OfflineScreenViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                DeveloperModeViewModel::class,
                null,
                DeveloperModeViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            vh.e_2(module, factory)
        }
        yh.a_2(
            vh.a_2(
                qualifiers.a(),
                InternetConnectionErrorViewModel::class,
                null,
                InternetConnectionErrorViewModelFactory.INSTANCE,
                vh.d_2.Factory,
                emptyList(),
            )
        ).also { factory ->
            module.f(factory)
            // The method returns once this last vh.e_2 call finishes. Nothing is collected or
            // returned, so every effect of this method is the calls made on module and vh.
            vh.e_2(module, factory)
        }
    }
}
