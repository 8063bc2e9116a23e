/*
 * Retrofit converter factory backed by Moshi. For each request or response type, it asks Moshi for
 * a JsonAdapter matching the type plus the parameter's JSON qualifier annotations. It can wrap
 * that adapter as null-safe, null-serializing or lenient. Request adapters go into b_2, which
 * writes bodies, and response adapters into c_2, which reads them. Both public creators set all
 * three flags to false, so those wrapping branches do not run for instances built here.
 */
package Lh;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class a_2 extends Converter.Factory {
    /**
     * Moshi instance used for every adapter lookup; b, c and d are the nullSafe, serializeNulls
     * and lenient switches.
     */
    private final Moshi a;
    private final boolean b;
    private final boolean c;
    private final boolean d;

    private a_2(Moshi moshi, boolean nullSafe, boolean serializeNulls, boolean lenient) {
        this.a = moshi;
        this.b = nullSafe;
        this.c = serializeNulls;
        this.d = lenient;
    }

    /**
     * Builds a Moshi with default settings and hands it to g.
     */
    public static a_2 f() {
        return g(new Moshi.Builder().build());
    }

    public static a_2 g(Moshi moshi) {
        // Rejects a null Moshi at creation instead of failing later on the first adapter lookup.
        if (moshi == null) {
            throw new NullPointerException("moshi == null");
        }
        return new a_2(moshi, false, false, false);
    }

    // Keeps only annotations that are themselves marked with j_2
    private static Set<Annotation> h(Annotation[] annotations) {
        // The set is created only when an annotation whose type carries JsonQualifier is found.
        // LinkedHashSet keeps declaration order and drops duplicates. With no qualifiers, or an
        // empty array, the shared empty set is returned.
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }
                result.add(annotation);
            }
        }
        return result != null ? Collections.unmodifiableSet(result) : Collections.<Annotation>emptySet();
    }

    @Override
    public Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Moshi picks the adapter by type and qualifier set together, so a qualified parameter can
        // get a different adapter than the bare type; methodAnnotations are not consulted.
        JsonAdapter adapter = this.a.adapter(type, h(annotations));
        // Wrappers apply in the fixed order nullSafe, serializeNulls, lenient, each returning a
        // new adapter around the previous one.
        if (this.b) {
            adapter = adapter.nullSafe();
        }

        if (this.c) {
            adapter = adapter.serializeNulls();
        }

        if (this.d) {
            adapter = adapter.lenient();
        }

        return new b_2(adapter);
    }

    @Override
    public Converter<okhttp3.ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Same lookup and wrapping as for requests, but the result is handed to the reading
        // converter.
        JsonAdapter adapter = this.a.adapter(type, h(annotations));
        if (this.b) {
            adapter = adapter.nullSafe();
        }

        if (this.c) {
            adapter = adapter.serializeNulls();
        }

        if (this.d) {
            adapter = adapter.lenient();
        }

        return new c_2(adapter);
    }
}
