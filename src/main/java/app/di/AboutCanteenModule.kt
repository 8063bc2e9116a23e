/*
 * Registers AboutApi and CanteenApi as Koin singletons, each a Retrofit proxy built once, on its
 * first lookup. Both take the Retrofit that Koin provides, so that definition must be loaded in
 * the same Koin application before either API is first resolved.
 */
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
import com.mitanix.feature_about.ui.viewmodel.AboutAppViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideListViewModel
import com.mitanix.feature_canteen.ui.viewmodel.CanteenListViewModel
import com.mitanix.feature_about.ui.viewmodel.AmenitiesFilterViewModel
import com.mitanix.feature_about.ui.viewmodel.AmenitiesMapViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import repository.LongIdRecord
import retrofit2.Retrofit

/**
 * About, guides, gallery, amenities and canteens: their APIs on the app's Retrofit and
 * the loaders on them. Loaders that hold one screen's item (a guide, a canteen, a lunch menu, a
 * gallery) are built per lookup from their Koin parameters; the lists are shared.
 */
val aboutCanteenModule = module {
    // Retrofit.create returns a proxy that implements the interface's annotated methods; single
    // keeps that one proxy for every caller.
    single<AboutApi> { get<Retrofit>().create(AboutApi::class.java) }
    // Built the same way, so both APIs share the one Retrofit and its client.
    single<CanteenApi> { get<Retrofit>().create(CanteenApi::class.java) }
}
