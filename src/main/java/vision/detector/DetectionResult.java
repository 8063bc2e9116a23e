package vision.detector;

import com.google.android.gms.common.internal.Objects;

import android.graphics.Rect;

import java.util.List;

/**
 * A detection result with a {@code android.graphics.Rect} bounding box, a tracking ID and labels.
 */
public class DetectionResult {

  private final Rect boundingBox;
  private final Integer trackingId;
  private final List labels;

  /**
   * Label text with its confidence and index; equality compares all three.
   */
  public static class Label {
    private final String text;
    private final float confidence;
    private final int index;

    public Label(String text, float confidence, int index) {
      this.text = text;
      this.confidence = confidence;
      this.index = index;
    }

    /** Gets the text label. */
    public String getText() {
      return text;
    }

    /** Gets the confidence. */
    public float getConfidence() {
      return confidence;
    }

    /** Gets the index of the label. */
    public int getIndex() {
      return index;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Label)) {
        return false;
      }
      Label other = (Label) o;
      // Float.compare treats NaN confidences as equal and keeps 0.0 apart from -0.0, unlike ==;
      // hashCode must agree with this.
      return Objects.equal(text, other.text)
          && Float.compare(confidence, other.getConfidence()) == 0
          && index == other.getIndex();
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(text, confidence, index);
    }
  }

  /**
   * Builds the result.
   *
   * @param boundingBox the bounding box
   * @param trackingId the tracking ID
   * @param labels the labels
   */
  public DetectionResult(Rect boundingBox, Integer trackingId, List labels) {
    // The labels list is kept as passed, so later changes by the caller show through getLabels,
    // equals and hashCode.
    this.boundingBox = boundingBox;
    this.trackingId = trackingId;
    this.labels = labels;
  }

  /** Gets the bounding box. */
  public Rect getBoundingBox() {
    return boundingBox;
  }

  /** Gets the list of labels. */
  public List getLabels() {
    return labels;
  }

  /** Gets the tracking ID. */
  public Integer getTrackingId() {
    return trackingId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DetectionResult)) {
      return false;
    }
    DetectionResult other = (DetectionResult) o;
    // Label lists compare in order, so the same labels reordered make results unequal.
    return Objects.equal(this.boundingBox, other.boundingBox)
            && Objects.equal(this.trackingId, other.trackingId)
            && Objects.equal(this.labels, other.labels);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(boundingBox, trackingId, labels);
  }
}
