/*
 * Shows a short toast with the message, using the fragment's context; requireContext throws if the
 * fragment is not attached.
 */
package app.util2;

import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class ToastUtils {
    public static final void showToast(Fragment receiver, String message) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Toast.makeText(receiver.requireContext(), message, 0).show();
    }
}
