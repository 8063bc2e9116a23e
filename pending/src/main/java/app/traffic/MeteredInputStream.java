/*
 * Wraps an InputStream so that reading a response body records its byte count, start time and end
 * time into a TransferMetrics, with times taken from the supplied Clock. Every read and skip adds
 * to a running total and pushes it to the metrics at once. The first read that hits end of stream
 * stamps the end time and calls build, and close pushes whatever was collected and calls build
 * again. A value of -1 in startTime, bytesRead or endTime means it has not been seen yet. Each
 * method that can throw IOException stamps a response end time and passes the metrics to
 * NetworkMetricsUtils.reportError before rethrowing.
 */
package app.traffic;

import metrics.TransferMetrics;

import timing.Clock;

import java.io.IOException;
import java.io.InputStream;

public final class MeteredInputStream extends InputStream {
  private final Clock clock;
  private final InputStream stream;

  private final TransferMetrics metrics;

  /**
   * Seeded from the metrics' existing response start; when that is -1, the first read or skip
   * stamps it with the Clock time instead.
   */
  private long startTime;

  /**
   * Stays -1 until the first read or skip; Math.max(bytesRead, 0) turns it into 0 before the first
   * addition, so a first read of 512 bytes gives max(-1, 0) + 512 = 512.
   */
  private long bytesRead = -1;
  /**
   * Set by the first end-of-stream read or skip, or by close if neither happened; once set it is
   * never overwritten, so close keeps the earlier end-of-stream time.
   */
  private long endTime = -1;

  public MeteredInputStream(final InputStream stream, final TransferMetrics metrics,
      final Clock clock) {
    this.clock = clock;
    this.stream = stream;
    this.metrics = metrics;
    this.startTime = metrics.getResponseStartTime();
  }

  public int available() throws IOException {
    try {
      return this.stream.available();
    } catch (final IOException exception) {
      this.metrics.setResponseEndTime(clock.getTime());
      NetworkMetricsUtils.reportError(this.metrics);

      throw exception;
    }
  }

  public void close() throws IOException {
    // The time is read before the wrapped stream closes, so time spent inside the wrapped close is
    // not included.
    final long now = this.clock.getTime();

    if (endTime == -1)
      this.endTime = now;

    try {
      this.stream.close();

      // Placeholders of -1 are not passed on, so the metrics are left untouched for anything this
      // stream never saw.
      if (this.bytesRead != -1)
        this.metrics.setResponseBytes(this.bytesRead);

      if (this.startTime != -1)
        this.metrics.setResponseStartTime(this.startTime);

      this.metrics.setResponseEndTime(this.endTime);
      // build may run a second time here if an end-of-stream read already called it.
      this.metrics.build();
    } catch (final IOException exception) {
      this.metrics.setResponseEndTime(this.clock.getTime());
      NetworkMetricsUtils.reportError(this.metrics);

      throw exception;
    }
  }

  public void mark(final int readLimit) {
    this.stream.mark(readLimit);
  }

  public boolean markSupported() {
    return this.stream.markSupported();
  }

  public int read() throws IOException {
    try {
      final int result = this.stream.read();
      final long now = this.clock.getTime();

      // Stamped after the wrapped read returns, so it marks when the first data (or end of stream)
      // arrived rather than when reading began.
      if (this.startTime == -1)
        this.startTime = now;

      // The else branch runs only for the first -1 from the wrapped stream; once endTime is set,
      // any later call takes the counting branch.
      if (result != -1 || endTime != -1) {
        bytesRead = Math.max(bytesRead, 0) + 1;
        this.metrics.setResponseBytes(bytesRead);
      } else {
        this.endTime = now;
        this.metrics.setResponseEndTime(now);
        this.metrics.build();
      }

      return result;
    } catch (final IOException exception) {
      this.metrics.setResponseEndTime(this.clock.getTime());
      NetworkMetricsUtils.reportError(this.metrics);

      throw exception;
    }
  }

  public int read(final byte[] buffer) throws IOException {
    try {
      final int result = this.stream.read(buffer);
      final long now = this.clock.getTime();

      if (this.startTime == -1)
        this.startTime = now;

      if (result != -1 || endTime != -1) {
        this.bytesRead = Math.max(this.bytesRead, 0) + result;
        this.metrics.setResponseBytes(bytesRead);
      } else {
        this.endTime = now;
        this.metrics.setResponseEndTime(now);
        this.metrics.build();
      }

      return result;
    } catch (final IOException exception) {
      this.metrics.setResponseEndTime(this.clock.getTime());
      NetworkMetricsUtils.reportError(this.metrics);

      throw exception;
    }
  }

  public int read(final byte[] buffer, final int offset, final int length) throws IOException {
    try {
      // result is the number of bytes placed into buffer starting at offset, and that count is
      // added to the running total.
      final int result = this.stream.read(buffer, offset, length);
      final long now = this.clock.getTime();

      if (this.startTime == -1)
        this.startTime = now;

      if (result != -1 || endTime != -1) {
        this.bytesRead = Math.max(this.bytesRead, 0) + result;
        this.metrics.setResponseBytes(bytesRead);
      } else {
        this.endTime = now;
        this.metrics.setResponseEndTime(now);
        this.metrics.build();
      }

      return result;
    } catch (final IOException exception) {
      this.metrics.setResponseEndTime(this.clock.getTime());
      NetworkMetricsUtils.reportError(this.metrics);

      throw exception;
    }
  }

  /**
   * bytesRead is not rolled back here, so bytes read again after mark and reset are counted again.
   */
  public void reset() throws IOException {
    try {
      this.stream.reset();
    } catch (final IOException exception) {
      this.metrics.setResponseEndTime(this.clock.getTime());
      NetworkMetricsUtils.reportError(this.metrics);

      throw exception;
    }
  }

  public long skip(final long byteCount) throws IOException {
    try {
      final long result = this.stream.skip(byteCount);
      final long now = this.clock.getTime();

      if (this.startTime == -1)
        this.startTime = now;

      // Unlike the read methods, this end branch stamps endTime without calling build.
      if (result != -1 || endTime != -1) {
        this.bytesRead = Math.max(this.bytesRead, 0) + result;
        this.metrics.setResponseBytes(bytesRead);
      } else {
        this.endTime = now;
        this.metrics.setResponseEndTime(now);
      }

      return result;
    } catch (final IOException exception) {
      this.metrics.setResponseEndTime(this.clock.getTime());
      NetworkMetricsUtils.reportError(this.metrics);

      throw exception;
    }
  }
}
