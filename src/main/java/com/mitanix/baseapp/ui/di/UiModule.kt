package com.mitanix.baseapp.ui.di

import com.mitanix.baseapp.ui.viewmodel.InternetConnectionErrorViewModel
import com.mitanix.baseapp.ui.viewmodel.OfflineScreenViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The view models of the UI foundation: the offline screen and the connection error dialog. */
val uiModule = module {
}
