package app.di;

import Bh.ParametersHolder;

import Eh.Scope;

import Pe.Intrinsics;
import Pe.Lambda;

import Q8.RichTextFactory;

import ih.ModuleExtKt;

import ne.e_2;

import kotlin.jvm.functions.Function2;

final class CoreServiceFactory extends Lambda implements Function2 {
    public static final CoreServiceFactory INSTANCE = new CoreServiceFactory();

    CoreServiceFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return createService((Scope) o, (ParametersHolder) o1);
    }

    public final e_2 createService(Scope scope, ParametersHolder it) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(it, "it");
        // Uses the container's context and passes the default for the omitted second argument.
        return RichTextFactory.create(ModuleExtKt.a(scope), null, 2, null);
    }
}
