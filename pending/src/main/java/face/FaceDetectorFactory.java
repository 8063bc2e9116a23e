/*
 * Turns integer option codes into face-detection option settings, wraps the built options and an
 * event flag in a FaceDetectionLogEntry, and passes that entry with the event type to the held
 * y8_2 object's c method.
 */
package face;

import com.google.android.gms.internal.mlkit_vision_face_bundled.A5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.B5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.D5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.M8_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.U5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.V5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.W5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.x5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.y5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.y8_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.z5_2;

public final class FaceDetectorFactory {
    private final y8_2 detector;

    public FaceDetectorFactory(y8_2 detector, boolean flag) {
        this.detector = detector;
    }

    public final void createDetector(M8_2 options, W5_2 eventType, V5_2 eventDetail) {
        x5_2 optionsBuilder = new x5_2();
        // Each of the four codes selects the fuller setting only when it equals 2; any other
        // value, including 0 or 1, picks the NO_ or FAST choice.
        if (options.p() == 2) {
            optionsBuilder.a(y5_2.ALL_CLASSIFICATIONS);
        } else {
            optionsBuilder.a(y5_2.NO_CLASSIFICATIONS);
        }
        if (options.B() == 2) {
            optionsBuilder.d(A5_2.ALL_LANDMARKS);
        } else {
            optionsBuilder.d(A5_2.NO_LANDMARKS);
        }
        if (options.A() == 2) {
            optionsBuilder.b(z5_2.ALL_CONTOURS);
        } else {
            optionsBuilder.b(z5_2.NO_CONTOURS);
        }
        if (options.D() == 2) {
            optionsBuilder.f(B5_2.ACCURATE);
        } else {
            optionsBuilder.f(B5_2.FAST);
        }
        // The k() and E() values go into the builder as they are, with no range checks here.
        optionsBuilder.e(options.k());
        optionsBuilder.c(options.E());
        D5_2 detectorOptions = optionsBuilder.k();
        // The flag is 1 only for OPTIONAL_MODULE_FACE_DETECTION_CREATE and 0 for every other event
        // type, null included.
        int createEvent = 1;
        if (eventType != W5_2.OPTIONAL_MODULE_FACE_DETECTION_CREATE) {
            createEvent = 0;
        }
        // The entry type is always TYPE_THICK here.
        FaceDetectionLogEntry logEntry = new FaceDetectionLogEntry(U5_2.TYPE_THICK, detectorOptions, eventDetail, createEvent);
        this.detector.c(logEntry, eventType);
    }
}
