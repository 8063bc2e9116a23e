/*
 * Hosts a camera screen. On first creation it places a CameraFragment in its container. It
 * forwards the volume-down key to listeners through a local broadcast, hides the system bars
 * shortly after each resume, and hands a chosen photo file back to the caller as an activity
 * result.
 */
package com.mitanix.baseapp.ui.view.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mitanix.baseapp.LayoutDefaults
import com.mitanix.baseapp.StringRes
import com.mitanix.baseapp.ViewIds
import java.io.File

class CameraActivity : AppCompatActivity(LayoutDefaults.cameraActivity) {
    private val container by lazy { findViewById<FrameLayout>(ViewIds.container) }

    companion object {
        /**
         * Uses the first external media directory and creates a subfolder inside it, named by a
         * string resource. If the device reports no such directory, or the folder still does not
         * exist after mkdirs, the app's internal files directory is returned instead.
         */
        fun getPhotoDirectory(context: Context): File {
            val appContext = context.applicationContext
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, appContext.resources.getString(StringRes.photoDirectoryName)).apply { mkdirs() } }

            return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
        }
    }

    /**
     * The caller receives the photo as a file Uri in the result Intent's data, with RESULT_OK, and
     * then the activity closes.
     */
    fun returnPhoto(photoFile: File) {
        val result = Intent().apply { data = Uri.fromFile(photoFile) }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            // The front-camera extra defaults to false when the launching intent does not set it,
            // and the fragment is tagged "cameraFragment".
            supportFragmentManager.beginTransaction().add(container.id, CameraFragment.newInstance(intent
                    .getBooleanExtra("extra_force_front_camera", false)), "cameraFragment").commit()
        }

        findViewById<View>(ViewIds.closeButton).setOnClickListener { finish() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume down is consumed here and sent again as a local broadcast carrying the key code;
        // every other key keeps the default handling.
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            val intent = Intent("key_event_action").apply { putExtra("key_event_extra", keyCode) }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The flags are applied 500 ms after each resume rather than at once.
        container.postDelayed({ hideSystemUi() }, 500L)
    }

    /**
     * Combines low-profile, fullscreen, hidden navigation and sticky immersive flags on the
     * container view.
     */
    private fun hideSystemUi() {
        container.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
