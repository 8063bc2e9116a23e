package Lh;

import Kh.f_2;
import Kh.u_2;

import ce.j_2;
import ce.r_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class a_2 extends f_2.a_2 {
    private final r_2 a;
    private final boolean b;
    private final boolean c;
    private final boolean d;

    /**
     * Each flag adds an adapter wrapper in c() and d(): nullSafe through e(), serializeNulls
     * through a(), and lenient through g().
     */
    private a_2(r_2 moshi, boolean nullSafe, boolean serializeNulls, boolean lenient) {
        this.a = moshi;
        this.b = nullSafe;
        this.c = serializeNulls;
        this.d = lenient;
    }

    public static a_2 f() {
        return g(new r_2.a_2().c());
    }

    public static a_2 g(r_2 moshi) {
        if (moshi == null) {
            throw new NullPointerException("moshi == null");
        }
        // All three flags start false, so adapters are used unwrapped.
        return new a_2(moshi, false, false, false);
    }

    // Keeps only annotations that are themselves marked with j_2
    private static Set<Annotation> h(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(j_2.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }
                result.add(annotation);
            }
        }
        // An empty or unmatched array gives the empty set. No set is allocated until the first
        // match.
        return result != null ? Collections.unmodifiableSet(result) : Collections.<Annotation>emptySet();
    }

    @Override
    public f_2 c(Type type, Annotation[] annotations, Annotation[] methodAnnotations, u_2 retrofit) {
        // Request body converter. The adapter is looked up by type and the qualifying parameter
        // annotations. Method annotations are not used.
        ce.f_2 adapter = this.a.e(type, h(annotations));
        if (this.b) {
            adapter = adapter.e();
        }

        // Wrappers apply in fixed order b, c, d, each wrapping the result of the previous one.
        if (this.c) {
            adapter = adapter.a();
        }

        if (this.d) {
            adapter = adapter.g();
        }

        return new b_2(adapter);
    }

    @Override
    public f_2 d(Type type, Annotation[] annotations, u_2 retrofit) {
        // Response body converter, using the same lookup and wrapping as c().
        ce.f_2 adapter = this.a.e(type, h(annotations));
        if (this.b) {
            adapter = adapter.e();
        }

        if (this.c) {
            adapter = adapter.a();
        }

        if (this.d) {
            adapter = adapter.g();
        }

        return new c_2(adapter);
    }
}
