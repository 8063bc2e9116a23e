package vision.detector;

import app.tasks3.Resource;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import imageinput.ImageFrame;

import java.io.Closeable;

/** The base interface of detector classes. */
public interface Detector
    extends Closeable, LifecycleObserver, com.google.mlkit.vision.common.internal.a_2.c_2 {

  /**
   * Bound to ON_DESTROY, so once added as a lifecycle observer the detector closes with its owner.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override
  void close();

  /** Processes the given {@link ImageFrame}. */
  Resource process(ImageFrame image);
}
