/*
 * Wraps an HttpClient ResponseHandler so that, before the wrapped handler sees the response, the
 * metrics receive the response end time and status code. Content length and content type are also
 * recorded wherever NetworkMetricsUtils finds them. build runs before delegation, so the metrics
 * are built even when the wrapped handler then throws.
 */
package app.traffic;

import metrics.TransferMetrics;

import timing.Clock;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public class MeteredResponseHandler implements ResponseHandler {

  private final ResponseHandler delegate;
  private final Clock clock;
  private final TransferMetrics metrics;

  public MeteredResponseHandler(final ResponseHandler delegate, final Clock clock,
      final TransferMetrics metrics) {
    this.delegate = delegate;
    this.clock = clock;
    this.metrics = metrics;
  }

  public Object handleResponse(final HttpResponse response) throws IOException {
    this.metrics.setResponseEndTime(this.clock.getTime());
    this.metrics.setStatusCode(response.getStatusLine().getStatusCode());

    // A null length or type leaves the matching metric unset rather than writing a placeholder.
    final Long contentLength = NetworkMetricsUtils.getContentLength(response);

    if (contentLength != null)
      this.metrics.setResponseBytes(contentLength.longValue());

    final String contentType = NetworkMetricsUtils.getContentType(response);

    if (contentType != null)
      this.metrics.setContentType(contentType);

    this.metrics.build();

    return this.delegate.handleResponse(response);
  }
}
