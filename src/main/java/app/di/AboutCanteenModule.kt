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
import com.mitanix.feature_about.ui.viewmodel.AmenitiesFilterViewModel
import org.koin.core.module.dsl.viewModel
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

    single { AboutLiveData(get()) }
    single { NullAboutLiveData() }
    single { ContactListLiveData(get()) }
    single { DocumentListLiveData(get()) }
    single { PagedGuideListLiveData(get()) }
    single { GuideListLiveData(get()) }
    single { GalleryListLiveData(get()) }
    single { RetailerService(get()) }
    factory { params -> GuideDetailLiveData(params.get<Long>(), get(), get()) }
    factory { params -> PagedGalleryLiveData(params.get(), get()) }

    single { PagedCanteenSource(get()) }
    factory { params -> CanteenFilterSource(params.get<Boolean>(), get()) }
    factory { params -> LunchMenuSource(params.get<Long>(), get()) }
    factory { params -> LongIdRecord(params.get<Long>(), get()) }

    viewModel { AmenitiesFilterViewModel(get(), get(), get()) }
}
