/*
 * Holds settings shared by detectors: the maximum result count, an executor, and switches for
 * classification and tracking. Subclasses extend Builder, set values through its chained setters,
 * and pass the builder to the protected constructor, which copies the fields once; the final
 * fields do not change after that. equals and hashCode both include the concrete class, so options
 * of different subclasses never compare equal even when their values match.
 */
package vision.detector;

import com.google.android.gms.common.internal.Objects;

import java.util.concurrent.Executor;

/** Options common to detectors. */
public abstract class DetectorOptions implements com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator.DetectorOptions {

  private final int maxResults;
  private final Executor executor;
  private final boolean classificationEnabled;
  private final boolean trackingEnabled;

  /** Builder for {@link DetectorOptions}. */
  public abstract static class Builder {
    /**
     * Defaults that apply when a setter is not called: one result, with classification and
     * tracking both off.
     */
    private int maxResults = 1;
    /**
     * Starts null and is copied unchanged into the options.
     */
    private Executor executor;
    private boolean classificationEnabled = false;
    private boolean trackingEnabled = false;

    protected Builder() {
    }

    /** Sets the maximum number of results. Defaults to 1. */
    public Builder setMaxResults(int maxResults) {
      this.maxResults = maxResults;
      return this;
    }

    /** Enables classification. */
    public Builder enableClassification() {
      this.classificationEnabled = true;
      return this;
    }

    /** Enables tracking. */
    public Builder enableTracking() {
      this.trackingEnabled = true;
      return this;
    }
  }

  /** Returns the maximum number of results. */
  public int getMaxResults() {
    return maxResults;
  }

  /** Returns the executor, {@code null} by default. */
  public Executor getExecutor() {
    return executor;
  }

  /** Whether the classification is enabled. */
  public boolean isClassificationEnabled() {
    return classificationEnabled;
  }

  /** Whether the tracking is enabled. */
  public boolean isTrackingEnabled() {
    return trackingEnabled;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DetectorOptions)) {
      return false;
    }
    DetectorOptions other = (DetectorOptions) o;
    // The class check comes first, so two subclasses with equal fields are still unequal; this
    // matches hashCode, which also hashes getClass().
    return this.getClass().equals(other.getClass())
        && other.maxResults == this.maxResults
        && other.classificationEnabled == this.classificationEnabled
        && other.trackingEnabled == this.trackingEnabled
        && Objects.equal(other.executor, this.executor);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(
        this.getClass(), maxResults, classificationEnabled, trackingEnabled, executor);
  }

  /**
   * Copies the builder values, so later calls on the builder do not affect this instance.
   */
  protected DetectorOptions(Builder builder) {
    this.maxResults = builder.maxResults;
    this.trackingEnabled = builder.trackingEnabled;
    this.classificationEnabled = builder.classificationEnabled;
    this.executor = builder.executor;
  }
}
