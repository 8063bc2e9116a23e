package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetDetailViewModel
import org.joda.time.MutableInterval
import org.koin.core.definition.Definition
import org.koin.core.parameter.parametersOf

/**
 * Booking one asset: the definition that ViewModelModule names (the first commit's viewModel of
 * di/ViewModelModule.kt).
 */
internal val BookingAssetDetailViewModelFactory: Definition<BookingAssetDetailViewModel> =
    // Every lookup here is keyed by bookingAssetId, so it must be present: the !! throws when the
    // bundle lacks it. A missing bookingId is passed as "" rather than null, and selectedTime
    // becomes null when absent or not a MutableInterval.
    { (bundle: Bundle) -> BookingAssetDetailViewModel(bookingAssetDetailRepository = get { parametersOf(bundle.getString("bookingAssetId")) }, bookingAssetInstanceListRepository = get { parametersOf(bundle.getString("bookingAssetId")) }, bookingAssetInstanceOccupancyListRepository = get { parametersOf(bundle.getString("bookingAssetId")) }, bookingNavigator = get(), createBookingUseCase = get(), editBookingUseCase = get(), signedInUserRepository = get(), bookingAssetId = bundle.getString("bookingAssetId")!!, editBookingRepository = get { parametersOf(bundle.getString("bookingId", "")) }, initialSelectedTime = bundle.getSerializable("selectedTime") as? MutableInterval) }
