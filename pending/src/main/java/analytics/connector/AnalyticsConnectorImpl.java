/*
 * Wraps one measurement object behind the a_2 interface. getInstance creates it lazily, once, and
 * shares it through a volatile static field. Most methods forward to that object, usually only
 * after checks in the internal a_2 helper pass, and calls that fail those checks are dropped
 * without error. Listener wrappers are kept per origin in a concurrent map, so each origin holds
 * at most one.
 */
package analytics.connector;

import L6.f_2;

import O6.a_2;

import S4.p_2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.W0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import l7.d_2;

public class AnalyticsConnectorImpl implements a_2 {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * object.
     */
    private static volatile a_2 instance;
    private final A5.a_2 appMeasurement;
    /**
     * Maps an origin string to its listener wrapper; as a ConcurrentHashMap it accepts no null
     * keys or values.
     */
    final Map listeners;

    private AnalyticsConnectorImpl(A5.a_2 appMeasurement) {
        p_2.l(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * Double-checked locking: only the first call that reaches the inner check builds the instance
     * from its app and context. Later calls still pass their arguments to p_2.l but otherwise get
     * the same instance back.
     */
    public static a_2 getInstance(f_2 app, Context context, d_2 eventSubscriber) {
        p_2.l(app);
        p_2.l(context);
        p_2.l(eventSubscriber);
        p_2.l(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    // Capacity one. The bundle carries the data-collection flag only when app.u()
                    // is true and stays empty otherwise.
                    Bundle bundle = new Bundle(1);
                    if (app.u()) {
                        eventSubscriber.a(L6.b_2.class, Runnable::run, event -> {
                            throw null;
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.t());
                    }
                    instance = new AnalyticsConnectorImpl(W0_2.f(context, null, null, null, bundle).w());
                }
            }
        }
        return instance;
    }

    private final boolean hasListener(String origin) {
        // True only when origin is non-empty and the map holds a non-null entry for it; a null
        // origin throws on isEmpty.
        return (origin.isEmpty() || !this.listeners.containsKey(origin) || this.listeners.get(origin) == null) ? false : true;
    }

    @Override
    public Map a(boolean includeInternal) {
        return this.appMeasurement.d(null, null, includeInternal);
    }

    @Override
    public void b(String origin, String name, Bundle bundle) {
        // A null bundle is replaced by an empty one, so the checks and the forwarded call always
        // get a Bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The event is forwarded only when all three checks pass, and a_2.d runs on the bundle
        // first; otherwise the call does nothing.
        if (com.google.firebase.analytics.connector.internal.a_2.j(origin) && com.google.firebase.analytics.connector.internal.a_2.e(name, bundle) && com.google.firebase.analytics.connector.internal.a_2.h(origin, name, bundle)) {
            com.google.firebase.analytics.connector.internal.a_2.d(origin, name, bundle);
            this.appMeasurement.e(origin, name, bundle);
        }
    }

    @Override
    public int c(String origin) {
        return this.appMeasurement.c(origin);
    }

    @Override
    public void clearConditionalUserProperty(String propertyName, String eventName, Bundle bundle) {
        // A null event name skips the check and always reaches appMeasurement.a.
        if (eventName == null || com.google.firebase.analytics.connector.internal.a_2.e(eventName, bundle)) {
            this.appMeasurement.a(propertyName, eventName, bundle);
        }
    }

    @Override
    public a_2.a_3 d(String origin, a_2.b_2 listener) {
        p_2.l(listener);
        // A second registration for an origin that already has a listener returns null and keeps
        // the first one. Other origins, or an origin that fails j, also get null.
        if (com.google.firebase.analytics.connector.internal.a_2.j(origin) && !hasListener(origin)) {
            A5.a_2 appMeasurement = this.appMeasurement;
            // only the "fiam" and "clx" origins get a listener wrapper
            Object wrapper = "fiam".equals(origin) ? new com.google.firebase.analytics.connector.internal.d_2(appMeasurement, listener) : "clx".equals(origin) ? new com.google.firebase.analytics.connector.internal.f_2(appMeasurement, listener) : null;
            if (wrapper != null) {
                this.listeners.put(origin, wrapper);
                // The handle has no members of its own; a null result means nothing was stored.
                return new a_2.a_3() {
                };
            }
        }
        return null;
    }

    @Override
    public List e(String propertyName, String eventName) {
        // Builds a new list on each call, with one converted entry per Bundle; it is empty when
        // appMeasurement.b yields no bundles.
        ArrayList properties = new ArrayList();
        Iterator iterator = ((List) this.appMeasurement.b(propertyName, eventName)).iterator();
        while (iterator.hasNext()) {
            properties.add(com.google.firebase.analytics.connector.internal.a_2.a((Bundle) iterator.next()));
        }
        return properties;
    }

    @Override
    public void f(String origin, String name, Object value) {
        // The value is set only when both the origin and the name pass their checks.
        if (com.google.firebase.analytics.connector.internal.a_2.j(origin) && com.google.firebase.analytics.connector.internal.a_2.f(origin, name)) {
            this.appMeasurement.h(origin, name, value);
        }
    }

    @Override
    public void g(a_2.c_2 property) {
        if (com.google.firebase.analytics.connector.internal.a_2.g(property)) {
            this.appMeasurement.g(com.google.firebase.analytics.connector.internal.a_2.b(property));
        }
    }
}
