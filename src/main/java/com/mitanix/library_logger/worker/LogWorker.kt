/*
 * Uploads all stored log entries in one request and deletes them locally only when the server
 * accepts it. doWork maps the entries to JSON items and calls the shared API synchronously. The
 * companion builds a one-time request that runs this worker only when a network is connected.
 */
package com.mitanix.library_logger.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.Worker
import mapper.LogMapper
import com.mitanix.library_logger.SharryLogger
import com.mitanix.library_logger.json.request.SendLogsRequestJson

class LogWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // The entries read here form the batch. Deletion later uses exactly these ids, so logs
        // stored after this read stay for the next run.
        val logEntries = SharryLogger.logDaoInstance.getAllLogs()

        if (logEntries.isEmpty()) {
            return Result.success()
        }

        val logItems = logEntries.map { LogMapper.toItemJson(it) }
        val request = SendLogsRequestJson(SendLogsRequestJson.LogsRequestJson(logItems))

        // execute() blocks until the response arrives; WorkManager runs doWork off the main
        // thread.
        val response = SharryLogger.logApi.sendLogs(request).execute()

        return if (response.isSuccessful) {
            // Sent logs are removed from the local store only after a successful upload.
            SharryLogger.logDaoInstance.deleteLogs(logEntries.map { it.id })
            Result.success()
        } else {
            // When the response is not successful, failure is returned and the entries stay
            // stored.
            Result.failure()
        }
    }

    companion object {
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workerRequest: OneTimeWorkRequest
            get() {
                return OneTimeWorkRequestBuilder<LogWorker>()
                    .setConstraints(constraints)
                    .addTag("eventLogWorker")
                    .build()
            }
    }
}
