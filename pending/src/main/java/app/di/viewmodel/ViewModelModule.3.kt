// The rest of app/di/viewmodel/ViewModelModule.kt (first commit): the registrations whose view
// models or factory holders still wait in pending/ or are defined nowhere yet. Move each block back
// into ViewModelModule.defineViewModels, where it stood, once its classes compile; then delete this file.

import com.mitanix.feature_reservation.ui.viewmodel.ReservationSuccessViewModel
import app.access.CardAccessViewModel
import app.canteen3.LunchMenuViewModel
import com.mitanix.component_access.ui.viewmodel.AccessCameraDialogViewModel
import com.mitanix.component_access.ui.viewmodel.AccessPinDialogViewModel
import com.mitanix.component_access.ui.viewmodel.IssueCardDialogViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingCustomReleaseViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingReservationFinishedViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingReservationViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingUserReservationListViewModel
import com.mitanix.component_access.ui.viewmodel.RenriVanDialogViewModel
import com.mitanix.component_access.ui.viewmodel.RenriVanViewModel
import com.mitanix.component_access.ui.viewmodel.SetNewAccessPinDialogViewModel
import com.mitanix.component_access.ui.viewmodel.SettingsCardDialogViewModel
import com.mitanix.component_access.ui.viewmodel.VirtualCardDialogViewModel
import com.mitanix.component_access.ui.viewmodel.VirtualCardViewModel
import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideDetailViewModel
import com.mitanix.feature_about.ui.viewmodel.RetailerDetailViewModel
import com.mitanix.feature_about.ui.viewmodel.RetailerListViewModel
import com.mitanix.feature_auth.ui.viewmodel.BuildingClarificationViewModel
import com.mitanix.feature_auth.ui.viewmodel.SignInViewModel
import com.mitanix.feature_auth.ui.viewmodel.SignUpSuccessViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetDetailViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetListViewModel
import com.mitanix.feature_canteen.ui.viewmodel.CanteenDetailViewModel
import com.mitanix.feature_event.ui.viewmodel.EventDetailViewModel
import com.mitanix.feature_event.ui.viewmodel.EventListViewModel
import com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumDetailViewModel
import com.mitanix.feature_forum.ui.viewmodel.ForumListViewModel
import com.mitanix.feature_invite.ui.viewmodel.AddGuestViewModel
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestFinishedViewModel
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestViewModel
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourDetailViewModel
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListViewModel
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
import com.mitanix.feature_tutorial.ui.viewmodel.NewTutorialViewModel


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
