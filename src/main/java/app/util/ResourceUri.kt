package app.util

import android.content.ContentResolver
import android.content.Context

/** The android.resource:// URI of one of the app's resources, for image loaders that take URIs. */
fun Context.resourceUri(resId: Int): String =
    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/${resources.getResourceTypeName(resId)}/${resources.getResourceEntryName(resId)}"
