package Lh;

import Eg.E_2;

import Kh.f_2;

import Tg.g_2;
import Tg.h_2;

import ce.k_2;

import java.io.IOException;

final class c_2 implements f_2 {
    // UTF-8 byte order mark
    private static final h_2 b = h_2.k("EFBBBF");
    private final ce.f_2 a;

    c_2(ce.f_2 adapter) {
        this.a = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        return b((E_2) value);
    }

    public Object b(E_2 value) throws IOException {
        g_2 source = value.source();
        try {
            // Skips a leading byte order mark so the reader starts at the JSON value.
            if (source.W0(0L, b)) {
                source.C((long) b.size());
            }

            k_2 reader = k_2.r(source);
            Object result = this.a.b(reader);
            // Trailing content after the value fails the conversion instead of being ignored.
            if (reader.s() != k_2.b_2.END_DOCUMENT) {
                throw new ce.h_2("JSON document was not fully consumed.");
            } else {
                return result;
            }
        } finally {
            // The body is closed on success and on failure.
            value.close();
        }
    }
}
