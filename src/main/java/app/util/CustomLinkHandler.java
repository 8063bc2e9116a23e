/*
 * Dispatches a tap on a custom link by its type: app and browser links go to LinkLauncher, phone
 * and email links go to the dial and mail intent helpers, and QR links and embedded browser links
 * go to callbacks the caller supplies. onBeforeLaunch may be null. When set, it runs before the
 * value-based app launch, the browser launch, the dial and the mail, but not before the name-based
 * app launch or any callback. A link does nothing if its type is null, its type is not handled, or
 * the meta value it needs is missing.
 */
package app.util;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import app.model.CustomLink;
import app.model.Endpoint;
import app.model.LinkMeta;
import app.model.LinkType;
import app.model.SourceType;

import app.ui.animation.LinkLauncher;

import access.timing.IntentsKt;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CustomLinkHandler {
    /**
     * Returns as soon as one action has been taken, so at most one launch, intent or callback
     * happens per call, apart from a failed name-based app launch followed by the value fallback.
     */
    public static final void handleCustomLinkClick(
            Context context,
            CustomLink customLink,
            Function0<Unit> onBeforeLaunch,
            Function1<? super String, Unit> onEmbeddedWebLinkCallback,
            Function1<? super String, Unit> onQrScannerLinkCallback
    ) {
        // These checks throw when a required Kotlin parameter is null; onBeforeLaunch is left
        // unchecked because the code treats it as optional.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(customLink, "customLink");
        Intrinsics.checkNotNullParameter(onEmbeddedWebLinkCallback, "onEmbeddedWebLinkCallback");
        Intrinsics.checkNotNullParameter(onQrScannerLinkCallback, "onQrScannerLinkCallback");
        // Type and meta are paired and then cast back, so either one may be null on its own; every
        // branch below null-checks linkMeta before using it.
        Pair<Object, Object> it = TuplesKt.to(customLink.getType(), customLink.getMeta());
        LinkType linkType = (LinkType) it.getFirst();
        LinkMeta linkMeta = (LinkMeta) it.getSecond();

        String str;
        SourceType kind;
        if (linkType != null) {
            switch (linkType) {
                case APP:
                    // The target's name is tried first, and a launch that returns true ends the
                    // call without running onBeforeLaunch.
                    Endpoint targetEndpoint = linkMeta != null ? linkMeta.getTarget() : null;
                    if (targetEndpoint != null) {
                        String identifier = targetEndpoint.getName();
                        if (identifier != null) {
                            if (LinkLauncher.launch(context, identifier, false)) {
                                return;
                            }
                        }
                    }
                    // The fallback runs when there is no target name or launching by name fails; a
                    // null target or value ends the call without any action.
                    if (linkMeta != null) {
                        Endpoint target = linkMeta.getTarget();
                        if (target != null) {
                            String value = target.getValue();
                            if (value == null) {
                                return;
                            }
                            if (onBeforeLaunch != null) {
                                onBeforeLaunch.invoke();
                            }
                            LinkLauncher.launch(context, value, false);
                            return;
                        }
                        return;
                    }
                    return;
                // The primary string is treated as the address; the EMBEDDED kind hands it to the
                // in-app callback instead of launching it externally.
                case BROWSER:
                    if (linkMeta != null) {
                        str = linkMeta.getPrimary();
                    } else {
                        str = null;
                    }
                    if (str != null) {
                        kind = linkMeta != null ? linkMeta.getKind() : null;
                        if (kind != null && kind == SourceType.EMBEDDED) {
                            onEmbeddedWebLinkCallback.invoke(str);
                            return;
                        }
                        if (onBeforeLaunch != null) {
                            onBeforeLaunch.invoke();
                        }
                        LinkLauncher.launch(context, str, false);
                        return;
                    }
                    return;
                // The scanner callback receives null whichever kind the link has, so the scanner
                // opens with no preset value.
                case QR:
                    if (linkMeta != null) {
                        kind = linkMeta.getKind();
                    } else {
                        kind = null;
                    }
                    if (kind != null && kind == SourceType.EMBEDDED) {
                        onQrScannerLinkCallback.invoke(null);
                        return;
                    } else {
                        onQrScannerLinkCallback.invoke(null);
                        return;
                    }
                // A non-null kind implies linkMeta is non-null, so the EMBEDDED branch can read
                // primary directly; both branches pass primary, which may itself be null, and a
                // null meta passes null.
                case EXTERNAL_QR:
                    if (linkMeta != null) {
                        kind = linkMeta.getKind();
                    } else {
                        kind = null;
                    }
                    if (kind != null && kind == SourceType.EMBEDDED) {
                        onQrScannerLinkCallback.invoke(linkMeta.getPrimary());
                        return;
                    } else if (linkMeta != null) {
                        str = linkMeta.getPrimary();
                        onQrScannerLinkCallback.invoke(str);
                        return;
                    } else {
                        onQrScannerLinkCallback.invoke(null);
                        return;
                    }
                // Nothing is dialled when primary is missing.
                case PHONE_NUMBER:
                    if (linkMeta != null) {
                        str = linkMeta.getPrimary();
                    } else {
                        str = null;
                    }
                    if (str != null) {
                        if (onBeforeLaunch != null) {
                            onBeforeLaunch.invoke();
                        }
                        IntentsKt.dialPhone(context, str);
                        return;
                    }
                    return;
                case EMAIL:
                    if (linkMeta != null) {
                        str = linkMeta.getPrimary();
                    } else {
                        str = null;
                    }
                    if (str != null) {
                        if (onBeforeLaunch != null) {
                            onBeforeLaunch.invoke();
                        }
                        // The mask 6 sets the bits for the second and third parameters, so the
                        // Kotlin default-argument helper uses their defaults instead of the two
                        // nulls.
                        IntentsKt.sendEmail$default(context, str, null, null, 6, null);
                        return;
                    }
                    return;
                // Any other type falls through to the final return and does nothing.
                default:
                    break;
            }
        }
        return;
    }
}
