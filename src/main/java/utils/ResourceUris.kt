// Java callers (the not-signed user's gallery card) call it as PermissionChecker.getResourceUri(context, resId).
@file:JvmName("PermissionChecker")

package utils

import android.content.ContentResolver
import android.content.Context

/** The android.resource:// address of one of the app's resources, which image loaders open like any other. */
@JvmName("getResourceUri")
fun Context.getResourceUriString(resId: Int): String =
    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId"
