/*
 * Runs ML Kit face detection on camera frames. One client is built with fixed options in the
 * constructor. Each detect call processes one frame asynchronously, delivers the face list through
 * FaceDetectionCallback, logs failures, and then calls onComplete.
 */
package app.vision;

import com.google.android.gms.tasks.TaskExecutors;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import android.media.Image;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.Task;

public final class FaceDetector {
    private final com.google.mlkit.vision.face.FaceDetector client;
    /**
     * Main-thread executor for the success and failure listeners, so result callbacks run on the
     * UI thread.
     */
    private final Executor executor;

    public FaceDetector() {
        Executor executor = TaskExecutors.MAIN_THREAD;
        Intrinsics.checkNotNullExpressionValue(executor, "MAIN_THREAD");
        this.executor = executor;
        // The minimum face size is a ratio of head width to image width. At 0.1, a 640-pixel-wide
        // frame ignores faces whose heads are narrower than about 64 pixels.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setLandmarkMode(2)
                .setContourMode(2)
                .setClassificationMode(2)
                .setPerformanceMode(1)
                .setMinFaceSize(0.1f)
                .build();
        Intrinsics.checkNotNullExpressionValue(options, "build(...)");
        com.google.mlkit.vision.face.FaceDetector client = FaceDetection.getClient(options);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
        this.client = client;
    }

    /**
     * Passes the frame's media image and its rotation to the client and returns at once. Nothing
     * here closes imageProxy; onComplete runs after success or failure.
     */
    public final void detect(ImageProxy imageProxy, Function1 onDetectionFinished, Function0 onComplete) {
        Intrinsics.checkNotNullParameter(imageProxy, "image");
        Intrinsics.checkNotNullParameter(onDetectionFinished, "onDetectionFinished");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        com.google.mlkit.vision.face.FaceDetector faceDetectorClient = this.client;
        Image image = imageProxy.getImage();
        // If getImage returns null, this throws NullPointerException before processing starts, so
        // no callback fires.
        Intrinsics.checkNotNull(image);
        Task<List<Face>> task = faceDetectorClient.process(InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees()));
        Executor executor = this.executor;
        FaceDetectionCallback faceDetectionCallback = new FaceDetectionCallback(onDetectionFinished);
        // The complete listener has no executor, so it uses the Tasks default executor, unlike the
        // other two listeners.
        task.addOnSuccessListener(executor, result -> detect$lambda$1(faceDetectionCallback, result)).addOnFailureListener(this.executor, exception -> detect$lambda$3(exception)).addOnCompleteListener(completedTask -> detect$lambda$4(onComplete, completedTask));
    }

    private static final void detect$lambda$1(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    /**
     * Errors are only logged under the Camera tag; onDetectionFinished is not called for them.
     */
    private static final void detect$lambda$3(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        Timber.Forest.tag("Camera").e(exception, "Error detecting face", new Object[0]);
    }

    private static final void detect$lambda$4(Function0 onComplete, Task completedTask) {
        Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
        Intrinsics.checkNotNullParameter(completedTask, "it");
        onComplete.invoke();
    }
}
