/*
 * Adapts a face-detection success result into a call to onDetectionFinished: invoke casts the
 * result to a List, rejects null, forwards it and returns Unit. FaceDetector.detect creates one
 * per frame.
 */
package app.vision;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

final class FaceDetectionCallback extends Lambda implements Function1 {
    final Function1 onDetectionFinished;

    FaceDetectionCallback(Function1 onDetectionFinished) {
        super(1);
        this.onDetectionFinished = onDetectionFinished;
    }

    public final void onResults(List list) {
        Intrinsics.checkNotNullParameter(list, "results");
        this.onDetectionFinished.invoke(list);
    }

    @Override
    public Object invoke(Object obj) {
        // A result that is not a List throws ClassCastException before onDetectionFinished runs.
        onResults((List) obj);
        return Unit.INSTANCE;
    }
}
