/*
 * Two-argument factory that Koin calls with the resolving scope and the lookup parameters to build
 * the Markwon singleton registered by CoreModuleDefinition. It ignores the parameters. It passes
 * the Android context held by Koin and a null second argument to RichTextFactoryKt.buildMarkdown.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.linkify.RichTextFactoryKt;

import org.koin.android.ext.koin.ModuleExtKt;

import io.noties.markwon.Markwon;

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

    public final Markwon createService(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext reads the context given to Koin at startup and fails if none was
        // registered.
        return RichTextFactoryKt.buildMarkdown(ModuleExtKt.androidContext(scope), null);
    }
}
