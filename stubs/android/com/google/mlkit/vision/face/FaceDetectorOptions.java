// Stand-in for ML Kit face detection (com.google.mlkit:face-detection is not served here): the
// detector options, with only the members the app calls.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    private final int landmarkMode;
    private final int contourMode;
    private final int classificationMode;
    private final int performanceMode;
    private final float minFaceSize;

    private FaceDetectorOptions(Builder builder) {
        this.landmarkMode = builder.landmarkMode;
        this.contourMode = builder.contourMode;
        this.classificationMode = builder.classificationMode;
        this.performanceMode = builder.performanceMode;
        this.minFaceSize = builder.minFaceSize;
    }

    public int getLandmarkMode() { return landmarkMode; }
    public int getContourMode() { return contourMode; }
    public int getClassificationMode() { return classificationMode; }
    public int getPerformanceMode() { return performanceMode; }
    public float getMinFaceSize() { return minFaceSize; }

    public static class Builder {
        private int landmarkMode = 1;
        private int contourMode = 1;
        private int classificationMode = 1;
        private int performanceMode = 1;
        private float minFaceSize = 0.1f;

        public Builder setLandmarkMode(int mode) { this.landmarkMode = mode; return this; }
        public Builder setContourMode(int mode) { this.contourMode = mode; return this; }
        public Builder setClassificationMode(int mode) { this.classificationMode = mode; return this; }
        public Builder setPerformanceMode(int mode) { this.performanceMode = mode; return this; }
        public Builder setMinFaceSize(float size) { this.minFaceSize = size; return this; }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
