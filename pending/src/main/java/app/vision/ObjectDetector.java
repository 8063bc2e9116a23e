/*
 * Wraps ML Kit's default object detector: the constructor builds one client with classification
 * and multiple objects on, and detect feeds a single camera frame to it. A successful result
 * reaches onDetectionFinished through ObjectDetectionCallback on the main thread, a failure is
 * only logged, and onComplete runs after either outcome. The client is shared by all detect calls.
 */
package app.vision;

import com.google.android.gms.tasks.TaskExecutors;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import android.media.Image;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.objects.ObjectDetection;
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.Task;

/**
 * Wraps the default ML Kit object detector with classification and multiple objects enabled.
 */
public final class ObjectDetector {
    /**
     * Built once in the constructor and reused for every frame passed to detect.
     */
    private final com.google.mlkit.vision.objects.ObjectDetector client;
    /**
     * Main-thread executor used for the success and failure listeners, so result handling may
     * touch UI state.
     */
    private final Executor executor;

    public ObjectDetector() {
        Executor executor = TaskExecutors.MAIN_THREAD;
        Intrinsics.checkNotNullExpressionValue(executor, "MAIN_THREAD");
        this.executor = executor;
        ObjectDetectorOptions options = new ObjectDetectorOptions.Builder()
                .setDetectorMode(1)
                .enableClassification()
                .enableMultipleObjects()
                .build();
        Intrinsics.checkNotNullExpressionValue(options, "build(...)");
        com.google.mlkit.vision.objects.ObjectDetector client = ObjectDetection.getClient(options);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
        this.client = client;
    }

    /**
     * Runs object detection on one frame; the proxy image must be non-null.
     */
    public final void detect(ImageProxy imageProxy, Function1 onDetectionFinished, Function0 onComplete) {
        Intrinsics.checkNotNullParameter(imageProxy, "image");
        Intrinsics.checkNotNullParameter(onDetectionFinished, "onDetectionFinished");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        com.google.mlkit.vision.objects.ObjectDetector objectDetectorClient = this.client;
        Image image = imageProxy.getImage();
        // A frame without an image throws here before any task is started, so neither
        // onDetectionFinished nor onComplete is called for it.
        Intrinsics.checkNotNull(image);
        // The frame rotation is passed so detection boxes match the upright image.
        Task task = objectDetectorClient.process(InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees()));
        Executor executor = this.executor;
        // This wrapper is given onDetectionFinished; detect$lambda$1 passes the detector's result
        // to it.
        ObjectDetectionCallback objectDetectionCallback = new ObjectDetectionCallback(onDetectionFinished);
        // onComplete has no executor and fires after either the success or failure listener.
        task.addOnSuccessListener(executor, result -> detect$lambda$1(objectDetectionCallback, result)).addOnFailureListener(this.executor, exception -> detect$lambda$3(exception)).addOnCompleteListener(completedTask -> detect$lambda$4(onComplete, completedTask));
    }

    /**
     * Bridges the success listener to the callback wrapper, passing the result object on
     * unchanged.
     */
    private static final void detect$lambda$1(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    /**
     * Failures are only logged; onDetectionFinished is not invoked.
     */
    private static final void detect$lambda$3(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        Timber.Forest.tag("Camera").e(exception, "Error detecting object", new Object[0]);
    }

    /**
     * The task's outcome is ignored, so each task that detect starts leads to one onComplete call,
     * whether it succeeded or failed.
     */
    private static final void detect$lambda$4(Function0 onComplete, Task completedTask) {
        Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
        Intrinsics.checkNotNullParameter(completedTask, "it");
        onComplete.invoke();
    }
}
