package vision.detector;

import com.google.android.gms.common.internal.Preconditions;

/** Static methods to create instances of {@code Detector}s from {@code DetectorOptions}s */
public abstract class Detectors {

  /** Creates a {@code Detector} from the given options. */
  public static Detector create(DetectorOptions options) {
    // Null options fail here with a message instead of deeper in the call.
    Preconditions.checkNotNull(options, "options cannot be null");
    return (Detector) com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator.getInstance()
        .create(options);
  }
}
