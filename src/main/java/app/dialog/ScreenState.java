/*
 * Lists six screen states, covering login and verification needs, offline, missing permission and
 * a hidden offline screen.
 */
package app.dialog;

import kotlin.enums.EnumEntriesKt;
public enum ScreenState {
    NEED_LOGIN,
    VERIFY_WAITING,
    NEED_VERIFY,
    IS_OFFLINE,
    NO_PERMISSION,
    HIDDEN_OFFLINE_SCREEN;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
