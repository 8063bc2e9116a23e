/*
 * Serves as the single shared factory that, on each create call, builds a new face-detector
 * factory, giving it the ExecutorSelector looked up from the component container.
 */
package app.facedetect;

import components.ComponentContainer;
import components.ComponentFactory;

import app.tasks2.ExecutorSelector;

public final class FaceDetectorRegistrar implements ComponentFactory {

    public static final FaceDetectorRegistrar instance = new FaceDetectorRegistrar();

    private FaceDetectorRegistrar() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return new com.google.mlkit.vision.face.internal.FaceDetectorFactory(
                (ExecutorSelector) container.get(ExecutorSelector.class));
    }
}
