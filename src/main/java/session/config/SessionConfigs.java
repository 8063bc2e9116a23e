/*
 * Immutable value holder for five nullable session settings, set once in the constructor and read
 * through getters. equals, hashCode and toString cover the same five fields in the same order. Two
 * instances with equal fields therefore behave as the same key in hash-based maps and sets.
 */
package session.config;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {

    private final Integer cacheDuration;

    private final Long cacheUpdatedTime;

    private final Boolean sessionEnabled;

    private final Integer sessionRestartTimeout;

    private final Double sessionSamplingRate;

    /**
     * Any argument may be null; nothing is validated or defaulted.
     */
    public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be a SessionConfigs whose
        // five fields each match by Intrinsics.areEqual, where two nulls count as equal.
        if (this != other) {
            if (!(other instanceof SessionConfigs)) {
                return false;
            }
            SessionConfigs that = (SessionConfigs) other;
            // The Double field compares with Double.equals, so NaN equals NaN while 0.0 differs
            // from -0.0.
            if (!Intrinsics.areEqual(this.sessionEnabled, that.sessionEnabled) || !Intrinsics.areEqual(this.sessionSamplingRate, that.sessionSamplingRate) || !Intrinsics.areEqual(this.sessionRestartTimeout, that.sessionRestartTimeout) || !Intrinsics.areEqual(this.cacheDuration, that.cacheDuration) || !Intrinsics.areEqual(this.cacheUpdatedTime, that.cacheUpdatedTime)) return false;
        }
        return true;
    }

    public final Integer getCacheDuration() {
        return this.cacheDuration;
    }

    public final Long getCacheUpdatedTime() {
        return this.cacheUpdatedTime;
    }

    public final Boolean getSessionEnabled() {
        return this.sessionEnabled;
    }

    public final Integer getSessionRestartTimeout() {
        return this.sessionRestartTimeout;
    }

    public final Double getSessionSamplingRate() {
        return this.sessionSamplingRate;
    }

    @Override
    public int hashCode() {
        Boolean sessionEnabled = this.sessionEnabled;
        // Each field is folded in with the multiplier 31, and null counts as 0. With all fields
        // null the result is 0; with only sessionEnabled = true it is 1231 * 31^4 = 1136854351.
        // Larger sums wrap silently on int overflow.
        int hash1 = (sessionEnabled != null ? sessionEnabled.hashCode() : 0) * 31;
        Double sessionSamplingRate = this.sessionSamplingRate;
        int hash2 = (hash1 + (sessionSamplingRate != null ? sessionSamplingRate.hashCode() : 0)) * 31;
        Integer sessionRestartTimeout = this.sessionRestartTimeout;
        int hash3 = (hash2 + (sessionRestartTimeout != null ? sessionRestartTimeout.hashCode() : 0)) * 31;
        Integer cacheDuration = this.cacheDuration;
        int hash4 = (hash3 + (cacheDuration != null ? cacheDuration.hashCode() : 0)) * 31;
        Long cacheUpdatedTime = this.cacheUpdatedTime;
        return hash4 + (cacheUpdatedTime != null ? cacheUpdatedTime.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fields appear as the text null, through string concatenation.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ")";
    }
}
