/*
 * Posts toast requests as (message, duration) pairs to one shared SingleEventLiveData, which
 * observers read through getToastQueue. Messages arrive either as text or as a string resource
 * resolved through the App instance.
 */
package app.util;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import app.App;

import app.store.SingleEventLiveData;

public final class ToastUtil {
    public static final int DURATION = 8;
    public static final ToastUtil INSTANCE = new ToastUtil();

    private static final SingleEventLiveData toastQueue = new SingleEventLiveData();

    private ToastUtil() {
    }

    /**
     * Default-argument entry point, like showRes$default: when bit 2 of mask is set, the duration
     * was omitted and is passed on as null.
     */
    public static /* synthetic */ void show$default(ToastUtil toastUtil, String str, Integer num, int mask, Object obj) {
        if ((mask & 2) != 0) {
            num = null;
        }
        toastUtil.show(str, num);
    }

    public static /* synthetic */ void showRes$default(ToastUtil toastUtil, int resId, Integer num, int mask, Object obj) {
        if ((mask & 2) != 0) {
            num = null;
        }
        toastUtil.showRes(resId, num);
    }

    public final SingleEventLiveData getToastQueue() {
        return toastQueue;
    }

    public final void show(String message, Integer duration) {
        Intrinsics.checkNotNullParameter(message, "message");
        // A null duration is posted as -1, so show("Saved", null) sets the value to the pair
        // ("Saved", -1).
        toastQueue.setValue(TuplesKt.to(message, Integer.valueOf(duration == null ? -1 : duration.intValue())));
    }

    public final void showRes(int resId, Integer duration) {
        String string = App.Companion.getInstance().getString(resId);
        toastQueue.setValue(TuplesKt.to(string, Integer.valueOf(duration == null ? -1 : duration.intValue())));
    }
}
