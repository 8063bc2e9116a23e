package app.util2;

import Pe.s_2;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class ToastUtils {
    public static final void showToast(Fragment receiver, String message) {
        s_2.h(receiver, "<this>");
        s_2.h(message, "message");
        // The duration 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(receiver.H0(), message, 0).show();
    }
}
