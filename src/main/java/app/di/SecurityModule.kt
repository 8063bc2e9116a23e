/*
 * Registers one lazily created EncryptedSharedPreferences singleton in Koin, backed by the
 * preferences file "swp_access_preferences". Its master key uses AES256-GCM. Preference keys are
 * encrypted deterministically with AES256-SIV, so lookups by key still work, and values are
 * encrypted with AES256-GCM.
 */
package app.di

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object SecurityModule {

    private val module = module(
        createdAtStart = false,
        moduleDeclaration = SecurityModuleDefinition.instance
    )

    fun getModule() = module

    private object SecurityModuleDefinition {

        val instance: Module.() -> Unit = { defineModules(this) }

        private fun defineModules(module: Module) {

            module.single<EncryptedSharedPreferences> {

                // create returns SharedPreferences, so the cast narrows it to the type registered
                // here.
                EncryptedSharedPreferences.create(
                    androidContext(),
                    "swp_access_preferences",
                    MasterKey.Builder(androidContext())
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                ) as EncryptedSharedPreferences
            }
        }
    }
}
