package app.pose;

import java.util.concurrent.Executor;

import detection.BaseDetectorOptions;

/** Pose detector configuration that uses the bundled person and landmark models. */
public class PoseDetector extends BaseDetectorOptions {
    /**
     * Reachable only through Builder.build, which sets the model paths first.
     */
    private PoseDetector(PoseDetector.Builder builder) {
        super(builder);
    }

    /** Builder class to build an instance of the pose detector. */
    public static class Builder extends BaseDetectorOptions.BaseBuilder {

        /** Constructs a pose detector instance into the configuration user wants to run. */
        public PoseDetector build() {
            // Model paths must be set before the instance is built, because the constructor copies
            // the builder state through super.
            super.setModelPaths(
                    true,
                    "mlkit_pose/pose_person_detector_f16.tflite",
                    "mlkit_pose/pose_landmark_detector_lite_f16_inf.tflite");
            // Each call builds a new instance from the current builder state.
            return new PoseDetector(this);
        }

        /** Sets the detector mode of the pose detector. */
        @Override
        public PoseDetector.Builder setDetectorMode(int mode) {
            // The casts keep chained calls typed as this Builder; they hold only while the base
            // setters return this.
            return (PoseDetector.Builder) super.setDetectorMode(mode);
        }

        /**
         * Returns this builder so calls can be chained.
         */
        @Override
        public PoseDetector.Builder setExecutor(Executor executor) {
            return (PoseDetector.Builder) super.setExecutor(executor);
        }

        /**
         * Takes at least one config; any further configs are passed on as varargs.
         */
        @Override
        public PoseDetector.Builder setHardwareConfigs(int config, int... configs) {
            return (PoseDetector.Builder) super.setHardwareConfigs(config, configs);
        }
    }
}
