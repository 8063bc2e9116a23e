/*
 * Runs an ML Kit custom object detector over camera frames, using a TensorFlow Lite model that is
 * copied from the app's raw resources into internal storage. The constructor copies the model file
 * first, then builds the lazy LocalModel provider, then forces it while building the detector
 * options. modelFile must therefore be assigned before getOptions runs. Each detect call hands one
 * frame to the shared client and routes the results, failures and completion to listeners.
 */
package app.vision;

import app.App;
import app.res2.StyleIds;

import android.content.Context;
import android.media.Image;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.model.LocalModel;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.objects.ObjectDetection;
import com.google.mlkit.vision.objects.ObjectDetector;
import com.google.mlkit.vision.objects.custom.CustomObjectDetectorOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class CustomObjectDetector {
    /**
     * Built once in the constructor and reused by every detect call.
     */
    private final ObjectDetector client;
    /**
     * Main-thread executor for the success and failure listeners, so result callbacks and error
     * logging run on the UI thread.
     */
    private final Executor executor;
    private final File modelFile;
    /**
     * Holds the LocalModel that OptionsProvider builds; it is resolved on the first getOptions
     * call, which the constructor itself makes.
     */
    private final Lazy<LocalModel> optionsLazy;

    public CustomObjectDetector() throws FileNotFoundException {
        Executor executor = TaskExecutors.MAIN_THREAD;
        Intrinsics.checkNotNullExpressionValue(executor, "MAIN_THREAD");
        this.executor = executor;
        // Has to run before the lazy is forced, because OptionsProvider reads modelFile. A
        // FileNotFoundException from opening the temporary output file propagates out of the
        // constructor.
        this.modelFile = copyModelToFiles(App.Companion.getContext());
        this.optionsLazy = LazyKt.lazy(new OptionsProvider());
        // getOptions forces the lazy here, so the model is loaded during construction rather than
        // on the first detect. Classification labels below 0.95 confidence are dropped.
        CustomObjectDetectorOptions options = new CustomObjectDetectorOptions.Builder(getOptions())
                .l(1)
                .enableClassification()
                .enableMultipleObjects()
                .setClassificationConfidenceThreshold(0.95f)
                .build();
        Intrinsics.checkNotNullExpressionValue(options, "build(...)");
        ObjectDetector client = ObjectDetection.getClient(options);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
        this.client = client;
    }

    /**
     * Static accessor that reads the field directly, so a null argument throws
     * NullPointerException.
     */
    public static final File getModelFile(CustomObjectDetector customObjectDetector) {
        return customObjectDetector.modelFile;
    }

    // Copies the bundled model out of the raw resources once, so it can be loaded from a file path.
    private final File copyModelToFiles(Context context) throws FileNotFoundException {
        // Fixed name under the internal files directory, so every instance shares one copy of the
        // model.
        File file = new File(context.getFilesDir(), "custom_face_recognition_model.tflite");
        // The copy runs only when the file is absent, so a stale file from an earlier run is
        // reused as it stands; the copy is written to a temporary file and moved into place.
        if (!file.exists()) {
            // The copy is written to a .tmp sibling first, so a copy cut off midway leaves no
            // partial file under the final name for the exists check to accept on a later run.
            File tmpFile = new File(file.getPath() + ".tmp");
            InputStream inputStream = context.getResources().openRawResource(StyleIds.customFaceRecognitionModel);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(tmpFile);
                try {
                    Intrinsics.checkNotNull(inputStream);
                    // Streams the whole raw resource into the temporary file using copyTo's
                    // default buffer size.
                    ByteStreamsKt.copyTo$default(inputStream, fileOutputStream, 0, 2, null);
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(fileOutputStream, throwable);
                    throw throwable;
                }
                // On success the output is closed before the input and before the rename, so the
                // file is complete when it is moved.
                CloseableKt.closeFinally(fileOutputStream, null);
            } catch (Throwable throwable) {
                CloseableKt.closeFinally(inputStream, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(inputStream, null);
            // Moves the finished copy to the name the exists check looks for.
            tmpFile.renameTo(file);
        }
        return file;
    }

    private final LocalModel getOptions() {
        return (LocalModel) this.optionsLazy.getValue();
    }

    /**
     * Wraps the frame's media image together with its rotation, so the detector sees the frame
     * upright, then starts asynchronous processing and returns at once. Results reach
     * onDetectionFinished as a List through CustomDetectionCallback. Errors are only logged, and
     * onComplete runs after either outcome. Nothing here closes imageProxy.
     */
    public final void detect(ImageProxy imageProxy, Function1 onDetectionFinished, Function0 onComplete) {
        Intrinsics.checkNotNullParameter(imageProxy, "image");
        Intrinsics.checkNotNullParameter(onDetectionFinished, "onDetectionFinished");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        ObjectDetector objectDetectorClient = this.client;
        Image image = imageProxy.getImage();
        // If getImage returns null, this throws NullPointerException before any task starts, so
        // neither callback fires.
        Intrinsics.checkNotNull(image);
        Task task = objectDetectorClient.process(InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees()));
        Executor executor = this.executor;
        CustomDetectionCallback customDetectionCallback = new CustomDetectionCallback(onDetectionFinished);
        // The complete listener is registered without an executor, so it runs on the Tasks default
        // executor, unlike the other two. It fires after success and after failure alike.
        task.addOnSuccessListener(executor, result -> detect$lambda$1(customDetectionCallback, result)).addOnFailureListener(this.executor, exception -> detect$lambda$3(exception)).addOnCompleteListener(completedTask -> detect$lambda$4(onComplete, completedTask));
    }

    /**
     * Passes the task result to the callback's invoke, which casts it to a List.
     */
    private static final void detect$lambda$1(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    /**
     * Failures are logged under the Camera tag and are not passed to the caller;
     * onDetectionFinished is not called.
     */
    private static final void detect$lambda$3(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        Timber.Forest.tag("Camera").e(exception, "Error detecting object", new Object[0]);
    }

    /**
     * completedTask is only null-checked; onComplete gets no outcome information.
     */
    private static final void detect$lambda$4(Function0 onComplete, Task completedTask) {
        Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
        Intrinsics.checkNotNullParameter(completedTask, "it");
        onComplete.invoke();
    }

    // Builds the local model from the copied model file on first access.
    private final class OptionsProvider extends Lambda implements Function0<LocalModel> {
        OptionsProvider() {
            super(0);
        }

        @Override
        public final LocalModel invoke() {
            // Reads the outer modelFile, so it must not run before the constructor has assigned
            // that field.
            return new LocalModel.Builder().setAbsoluteFilePath(CustomObjectDetector.this.modelFile.getAbsolutePath()).build();
        }
    }
}
