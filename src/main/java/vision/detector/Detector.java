/*
 * Common contract for detectors: process takes an InputImage and returns a Task for the result,
 * and close releases the detector.
 */
package vision.detector;

import com.google.android.gms.tasks.Task;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

/** The base interface of detector classes. */
public interface Detector
    extends Closeable, LifecycleObserver, com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator.MultiFlavorDetector {

  /**
   * Bound to ON_DESTROY, so a detector registered as a lifecycle observer is closed when that
   * lifecycle is destroyed.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override
  void close();

  /** Processes the given {@link ImageFrame}. */
  Task process(InputImage image);
}
