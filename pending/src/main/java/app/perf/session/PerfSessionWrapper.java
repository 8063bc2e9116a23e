/*
 * Holds a performance session id, a clock taken when the session is made and a gauge flag, and
 * carries them across Android parcels. createSession strips hyphens from the id and sets the flag
 * by a random draw against config values. toProto turns one wrapper into a PerfSession message,
 * and toSessionArray converts a list, moving the first later gauge session to the front. isExpired
 * compares the clock's microseconds, in whole minutes, with a config value.
 */
package app.perf.session;

import util.Clock;
import util.ClockProvider;

import proto.PerfSession;
import proto.SessionVerbosity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.config.ConfigResolver;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PerfSessionWrapper implements Parcelable {

    public static final Parcelable.Creator<PerfSessionWrapper> CREATOR =
            new Parcelable.Creator<PerfSessionWrapper>() {
                @Override
                public PerfSessionWrapper createFromParcel(Parcel in) {
                    return new PerfSessionWrapper(in);
                }

                @Override
                public PerfSessionWrapper[] newArray(int size) {
                    return new PerfSessionWrapper[size];
                }
            };
    private final String sessionId;
    private final Clock sessionInfo;
    private boolean gaugeEnabled = false;

    public PerfSessionWrapper(String sessionId, ClockProvider clockProvider) {
        this.sessionId = sessionId;
        sessionInfo = clockProvider.getClock();
    }

    /**
     * Reads fields in the same order writeToParcel writes them (id, flag byte, clock); changing
     * one order without the other misreads the parcel.
     */
    private PerfSessionWrapper(Parcel parcel) {
        this.sessionId = parcel.readString();
        this.gaugeEnabled = parcel.readByte() != 0;
        this.sessionInfo = parcel.readParcelable(Clock.class.getClassLoader());
    }

    /**
     * Returns null for an empty list. For [a, b, c] where b and c have gauge data, the result is
     * [b, a, c]: b takes slot 0, a takes b's slot, and c stays. The first item is never tested, so
     * if only it has gauge data the order is kept.
     */
    public static PerfSession[] toSessionArray(List<PerfSessionWrapper> perfSessions) {
        if (perfSessions.isEmpty()) {
            return null;
        } else {
            PerfSession[] perfSessionArray = new PerfSession[perfSessions.size()];

            PerfSession firstItem = perfSessions.get(0).toProto();

            boolean appendedGaugeSession = false;

            // The first later session with gauge data swaps places with the first session.
            for (int i = 1; i < perfSessions.size(); i++) {
                final PerfSession perfSessionProto = perfSessions.get(i).toProto();

                if (!appendedGaugeSession && perfSessions.get(i).hasGaugeData()) {
                    perfSessionArray[0] = perfSessionProto;
                    perfSessionArray[i] = firstItem;
                    appendedGaugeSession = true;
                } else {
                    perfSessionArray[i] = perfSessionProto;
                }
            }

            // Slot 0 is filled here only when no swap happened; after a swap it already holds the
            // gauge session.
            if (!appendedGaugeSession) {
                perfSessionArray[0] = firstItem;
            }

            return perfSessionArray;
        }
    }

    public static PerfSessionWrapper createSession(String sessionId) {
        // For example "ab-cd" becomes "abcd".
        PerfSessionWrapper session = new PerfSessionWrapper(sessionId.replace("-", ""), new ClockProvider());
        session.setGaugeEnabled(shouldCollectSession());
        return session;
    }

    public static boolean shouldCollectSession() {
        ConfigResolver config = ConfigResolver.g();
        // Math.random() lies in [0, 1), so a D() of 0 or less never collects, and 1 or more always
        // collects when K() is true.
        return config.K() && (Math.random() < config.D());
    }

    public PerfSession toProto() {
        PerfSession.Builder sessionBuilder = PerfSession.newBuilder().setSessionId(sessionId);

        // When gauges are off, the verbosity stays unset.
        if (gaugeEnabled) {
            sessionBuilder.setSessionVerbosity(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);
        }

        return sessionBuilder.build();
    }

    public Clock getSessionInfo() {
        return sessionInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isGaugeEnabled() {
        return gaugeEnabled;
    }

    public boolean isExpired() {
        // toMinutes truncates, so 179,999,999 microseconds counts as 2 minutes, and the test is
        // strictly greater than.
        return TimeUnit.MICROSECONDS.toMinutes(sessionInfo.getMicros()) > ConfigResolver.g().A();
    }

    /**
     * Returns the same flag as isGaugeEnabled; toSessionArray uses it to pick the session for slot
     * 0.
     */
    public boolean hasGaugeData() {
        return gaugeEnabled;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setGaugeEnabled(boolean gaugeEnabled) {
        this.gaugeEnabled = gaugeEnabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
        dest.writeByte((byte) (this.gaugeEnabled ? 1 : 0));
        dest.writeParcelable(this.sessionInfo, 0);
    }
}
