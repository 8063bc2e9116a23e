package vision.detector;

import common.Checks;

/** Static methods to create instances of {@code Detector}s from {@code DetectorOptions}s */
public abstract class Detectors {

  /** Creates a {@code Detector} from the given options. */
  public static Detector create(DetectorOptions options) {
    // Null options fail here with a message instead of deeper in the call.
    Checks.checkNotNull(options, "options cannot be null");
    return (Detector) com.google.mlkit.vision.common.internal.a_2.b()
        .a(options);
  }
}
