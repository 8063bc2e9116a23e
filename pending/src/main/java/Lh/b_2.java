package Lh;

import Eg.C_2;
import Eg.x_2;

import Kh.f_2;

import Tg.e_2;

import ce.o_2;

import java.io.IOException;

final class b_2 implements f_2 {
    /**
     * Every body is sent with this JSON UTF-8 media type.
     */
    private static final x_2 b = x_2.c("application/json; charset=UTF-8");
    private final ce.f_2 a;

    b_2(ce.f_2 adapter) {
        this.a = adapter;
    }

    @Override
    public C_2 a(Object value) throws IOException {
        e_2 buffer = new e_2();
        o_2 jsonWriter = o_2.p(buffer);
        this.a.j(jsonWriter, value);
        // The whole value is written into memory before the body is created.
        return C_2.c(b, buffer.M0());
    }
}
