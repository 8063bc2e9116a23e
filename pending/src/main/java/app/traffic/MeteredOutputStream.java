/*
 * Wraps an OutputStream so that writing a request body records its byte count and end time into a
 * TransferMetrics, with times from the supplied Clock. Each successful write adds its length to a
 * running total and pushes the new total to the metrics. close pushes the final total and the
 * request end time before closing the wrapped stream. When the wrapped stream throws IOException,
 * the response end time is stamped and NetworkMetricsUtils.reportError is called before the
 * exception is rethrown.
 */
package app.traffic;

import metrics.TransferMetrics;

import timing.Clock;

import java.io.IOException;
import java.io.OutputStream;

public final class MeteredOutputStream extends OutputStream {

  private final Clock clock;

  /**
   * -1 means nothing has been written yet; each write turns it into 0 before adding, and close
   * does not push it while it is still -1.
   */
  long bytesWritten = -1;
  TransferMetrics metrics;
  private final OutputStream stream;

  public MeteredOutputStream(final OutputStream stream, final TransferMetrics metrics,
      final Clock clock) {
    this.stream = stream;
    this.metrics = metrics;
    this.clock = clock;
  }

  public void close() throws IOException {
    if (this.bytesWritten != -1)
      this.metrics.setRequestBytes(bytesWritten);

    // Stamped before the wrapped close runs, so the request end time is recorded even when that
    // close throws.
    metrics.setRequestEndTime(this.clock.getTime());
    try {
      this.stream.close();
    } catch (final IOException exception) {
      this.metrics.setResponseEndTime(this.clock.getTime());
      NetworkMetricsUtils.reportError(this.metrics);

      throw exception;
    }
  }

  public void flush() throws IOException {
    try {
      this.stream.flush();
    } catch (final IOException exception) {
      this.metrics.setResponseEndTime(this.clock.getTime());
      NetworkMetricsUtils.reportError(this.metrics);

      throw exception;
    }
  }

  public void write(final byte[] buffer) throws IOException {
    try {
      // The count is updated only after the wrapped write returns, so a write that throws adds
      // nothing; writes of 100 and then 50 bytes give a total of 150.
      this.stream.write(buffer);
      if (this.bytesWritten == -1) this.bytesWritten = 0;
      this.bytesWritten += buffer.length;
      this.metrics.setRequestBytes(bytesWritten);
    } catch (final IOException exception) {
      this.metrics.setResponseEndTime(this.clock.getTime());
      NetworkMetricsUtils.reportError(this.metrics);

      throw exception;
    }
  }

  public void write(final byte[] buffer, final int offset, final int length) throws IOException {
    try {
      this.stream.write(buffer, offset, length);
      if (this.bytesWritten == -1) this.bytesWritten = 0;
      // length, not buffer.length, is counted, since only that slice is written.
      this.bytesWritten += length;
      this.metrics.setRequestBytes(bytesWritten);
    } catch (final IOException exception) {
      this.metrics.setResponseEndTime(this.clock.getTime());
      NetworkMetricsUtils.reportError(this.metrics);

      throw exception;
    }
  }

  public void write(final int oneByte) throws IOException {
    try {
      this.stream.write(oneByte);
      if (this.bytesWritten == -1) this.bytesWritten = 0;
      this.bytesWritten++;
      this.metrics.setRequestBytes(bytesWritten);
    } catch (final IOException exception) {
      this.metrics.setResponseEndTime(this.clock.getTime());
      NetworkMetricsUtils.reportError(this.metrics);

      throw exception;
    }
  }
}
