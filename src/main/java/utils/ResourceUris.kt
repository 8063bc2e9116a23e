package utils

import android.content.ContentResolver
import android.content.Context

/** The android.resource:// address of one of the app's resources, which image loaders open like any other. */
fun Context.getResourceUriString(resId: Int): String =
    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId"
