package app.di

import app.about.AboutLiveData
import app.about.ContactListLiveData
import app.about.DocumentListLiveData
import app.about.GalleryListLiveData
import app.about.GuideDetailLiveData
import app.about.GuideListLiveData
import app.about.NullAboutLiveData
import app.about.PagedGalleryLiveData
import app.about.PagedGuideListLiveData
import app.about.RetailerService
import app.about.api.AboutApi
import app.canteen.api.CanteenApi
import app.canteen2.CanteenFilterSource
import app.canteen2.LunchMenuSource
import app.canteen2.PagedCanteenSource
import app.repository.CustomLinksRepository
import com.mitanix.feature_about.ui.viewmodel.AboutAppViewModel
import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideDetailViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideListViewModel
import com.mitanix.feature_about.ui.viewmodel.RetailerDetailViewModel
import com.mitanix.feature_about.ui.viewmodel.RetailerListViewModel
import com.mitanix.feature_canteen.ui.viewmodel.CanteenListViewModel
import com.mitanix.feature_canteen.ui.viewmodel.CanteenDetailViewModel
import app.auth2.PhotoUploadViewModel
import app.navigation2.DeepLinkHelper
import com.mitanix.feature_about.ui.viewmodel.AmenitiesFilterViewModel
import com.mitanix.feature_about.ui.viewmodel.AmenitiesMapViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import repository.LongIdRecord
import retrofit2.Retrofit

/**
 * About, guides, gallery, amenities and canteens (part P5): their APIs on the app's Retrofit and
 * the loaders on them. Loaders that hold one screen's item (a guide, a canteen, a lunch menu, a
 * gallery) are built per lookup from their Koin parameters; the lists are shared.
 */
val aboutCanteenModule = module {
    single<AboutApi> { get<Retrofit>().create(AboutApi::class.java) }
    single<CanteenApi> { get<Retrofit>().create(CanteenApi::class.java) }
    // The view models; a guide or place screen passes its item's id.
    viewModel { BuildingInfoViewModel(get(), get()) }
    // The guide screen passes its navigation arguments, which hold the guide's id.
    viewModel { (arguments: android.os.Bundle) ->
        val guideId = arguments.getLong("guideItemId")
        GuideDetailViewModel(get { parametersOf(guideId) }, get(), CustomLinksRepository("guide", get()), get(), get())
    }
    viewModel { RetailerListViewModel(get(), get(), get()) }
    // The place screen passes its navigation arguments, which hold the place's id.
    viewModel { (arguments: android.os.Bundle) -> RetailerDetailViewModel(arguments.getLong("placeId"), get(), get(), get()) }
    // The canteen screen passes its navigation arguments (or a deep link's), which hold the canteen's id.
    viewModel { params ->
        val arguments = params.getOrNull<android.os.Bundle>()
        val canteenItemId = arguments?.getLong("canteenItemId")?.takeIf { it > 0L }
            ?: arguments?.let { DeepLinkHelper.instance.getDeepLinkExtras(it) }?.getLong("canteenItemId")?.takeIf { it > 0L }
            ?: 0L
        CanteenDetailViewModel(get { parametersOf(canteenItemId) }, PhotoUploadViewModel(get()), get(), CustomLinksRepository("canteen", get()), get(), get(), get())
    }
    // A page of the dashboard's lunch-menu widget passes a bundle with its canteen.
    factory { params -> app.di.viewmodel.CanteenItemViewModelFactory(this, params) }



}
