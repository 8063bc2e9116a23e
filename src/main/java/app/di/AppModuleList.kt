package app.di

import app.access.accessModule
import app.auth.authModule
import app.logger.loggerModule
import app.modules.AppModules
import app.di.viewmodel.ViewModelModule
import com.mitanix.baseapp.ui.di.uiModule
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's Koin modules, in the order that App starts them. */
val appModules: List<Module> = listOf(
    loggerModule,
    accessModule,
    NetworkModule.getModule(),
    SecurityModule.getModule(),
    coreDataModule,
    AppModule.getModule(),
    AppModules.getModule(),
    module(moduleDeclaration = ViewModelModule),
    uiModule,
    aboutCanteenModule,
    destinationModule,
    authModule,
    forumEventNeighboursModule,
    reservationBookingModule,
    profileInviteReportModule,
    dashboardModule,
    CoreModuleKt.getCoreModule(),
    AnalyticsModuleKt.getAnalyticsModule(),
    shellModule,
    pushModule,
)
