/*
 * Registers a Glide app module whose only option lowers Glide's logging so that only error-level
 * messages are written.
 */
package com.mitanix.swp.di

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class SwpGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 6 is android.util.Log.ERROR
        builder.setLogLevel(6)
    }

}
