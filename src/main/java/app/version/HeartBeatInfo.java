/*
 * Supplies a user-agent string; UserAgentPublisher implements it from library versions.
 */
package app.version;

public interface HeartBeatInfo {
    String getUserAgent();
}
