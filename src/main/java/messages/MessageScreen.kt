/*
 * Ties a fragment's options sheet to a LiveData, showing the sheet for a non-null value and
 * clearing the value when the user cancels. It also wires the toolbar's navigation button to go
 * back.
 */
package messages

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.swp.R

/**
 * A screen with an options sheet ([createBottomSheet]) shown while its message (the item the
 * options are for) is set.
 */
interface MessageScreen {

    fun createBottomSheet(): BottomSheetDialog

    /**
     * Builds the sheet at once, shows it while [messages] holds a value and hides it when the value
     * turns null; a sheet closed by the user clears the message.
     */
    fun Fragment.observeMessages(messages: LiveData<*>, owner: LifecycleOwner) {
        val sheet = createBottomSheet()
        @Suppress("UNCHECKED_CAST")
        sheet.setOnCancelListener { (messages as? MutableLiveData<Any?>)?.value = null }
        messages.observe(owner) { if (it != null) sheet.show() else sheet.dismiss() }
    }

    /** With [backPress], the toolbar's navigation button goes back while [lifecycleOwner] lives. */
    fun Fragment.showMessage(lifecycleOwner: LifecycleOwner, backPress: Boolean) {
        if (!backPress) return
        // Without a view whose id is R.id.toolbar no listener is set; requireView throws if this
        // is called before the view exists.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
