/*
 * Registers one DeviceTokenApi singleton, created lazily from the container's Retrofit the first
 * time it is requested.
 */
package app.di

import app.network.api.DeviceTokenApi
import org.koin.dsl.module
import retrofit2.Retrofit

/** Push: the device-token registration that PushMessageService calls on a new FCM token. */
val pushModule = module {
    single<DeviceTokenApi> { get<Retrofit>().create(DeviceTokenApi::class.java) }
}
