/*
 * Uploads one photo to the server as a WorkManager background job. buildRequest packs the photo
 * URI, an id and an optional target type into the input data, and the job runs only with a network
 * connection. doWork reads those keys back, turns the URI into a file and posts it as a multipart
 * part along with a target map. It then maps the server response to success carrying the returned
 * image uuid, to failure or to retry.
 */
package com.mitanix.baseapp.data.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.network.api.PhotoUploadApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import api.result.ApiResponseHandler
import util.CompanyMapper

class PhotoUploadWorker(
    private val appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params), KoinComponent {

    /**
     * Resolved lazily through Koin, so the lookup happens on first use inside doWork.
     */
    private val uploadService: PhotoUploadApi by inject()

    override fun doWork(): Result {

        val photoUriString = inputData.getString(PHOTO_URI_STRING)
            ?: throw Throwable("PHOTO_URI_STRING null")

        val target = inputData.getString(TARGET)
        val id = inputData.getLong(ID, 0)
        if (id == 0L) {
            Result.failure()
        }

        // For example, TARGET "x" and id 42 give the single entry "target[x]" to 42; with no
        // TARGET the map stays empty.
        val targetMap = hashMapOf<String, Long>()
        target?.let { targetMap["target[$it]"] = id }

        var result: Result? = null

        try {
            val file = CompanyMapper.fileFromUri(appContext, photoUriString)
            val mediaType = "image/jpg".toMediaType()
            val image = file.asRequestBody(mediaType)
            // The form field is named "picture" and keeps the file's own name; the body is always
            // sent as image/jpg.
            val multipart = MultipartBody.Part.createFormData("picture", file.name, image)

            val response = uploadService.uploadPhoto(targetMap, multipart)

            // Whichever callback the handler invokes sets result: the first gives success with the
            // uuid under "imageId", the second gives failure and the third gives retry.
            ApiResponseHandler.handleWithFailure(response, {
                val imageUuid = it.body()!!.image.uuid!!
                val data: Data = Data.Builder().putString("imageId", imageUuid).build()

                result = Result.success(data)
            }, {
                result = Result.failure()
            }, {
                result = Result.retry()
            })

        } catch (t: Throwable) {
            // Any exception from resolving the file, building the request or uploading ends as
            // failure, never retry.
            t.printStackTrace()
            result = Result.failure()
        }

        // If the handler invokes none of the callbacks, result stays null and the work fails.
        return result ?: Result.failure()
    }

    /**
     * These keys are shared by buildRequest and doWork, so both sides must use the same strings.
     */
    companion object {
        private const val PHOTO_URI_STRING = "PHOTO_URI_STRING"
        private const val ID = "ID"
        private const val TARGET = "TARGET"

        fun buildRequest(
            photoUri: String,
            imageableId: Long,
            imageableType: PhotoUploadApi.ReportTargetType?
        ): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val builder = Data.Builder()
                .putString(PHOTO_URI_STRING, photoUri)
                .putLong(ID, imageableId)

            // With a null imageableType, TARGET is left out and doWork sends an empty target map.
            imageableType?.let { builder.putString(TARGET, it.jsonValue) }

            val inputData = builder.build()

            return OneTimeWorkRequest.Builder(PhotoUploadWorker::class.java)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build()
        }
    }
}
