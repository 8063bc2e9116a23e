/*
 * Runs PhotoUploadWorker for real under WorkManager's test setup against a stub backend. A
 * three-byte file in the cache becomes an upload request for target 42 of type user. The request
 * is enqueued, released from its constraints and polled until the work finishes. The upload the
 * backend stored is then matched against the work's output.
 */
package com.mitanix.baseapp.data.worker

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.App
import app.network.api.PhotoUploadApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import java.io.File
import java.util.concurrent.Executors

/** A photo goes up to POST files/ with its target, and the work's output carries the image's uuid. */
@RunWith(RobolectricTestRunner::class)
class PhotoUploadWorkerTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun uploadedPhotoGivesItsImageId() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // A single-thread executor runs the worker off the test thread, so the loop below has to
        // poll until the work is finished.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
        )
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val request = PhotoUploadWorker.buildRequest(Uri.fromFile(photo).toString(), 42, PhotoUploadApi.ReportTargetType.USER)

        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request).result.get()
        // Lets the work start whatever constraints the request carries; the test device cannot be
        // relied on to meet them.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(request.id)
        val end = System.currentTimeMillis() + 10_000
        while (!workManager.getWorkInfoById(request.id).get()!!.state.isFinished) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }

        val info = workManager.getWorkInfoById(request.id).get()!!
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // The backend keeps every upload as a map of form fields; single() also proves exactly one
        // upload was made.
        @Suppress("UNCHECKED_CAST")
        val stored = (backend.get("files") as List<Map<String, Any?>>).single()
        assertEquals(stored["uuid"], info.outputData.getString("imageId"))
        // The target id is keyed by its type and comes back from the stub as a string.
        assertEquals("42", stored["target[User]"])
    }
}
