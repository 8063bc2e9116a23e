package logging

import androidx.fragment.app.Fragment

/** Log tags of fragments. */
object FragmentNames {

    /** The fragment's class name, the tag its lifecycle lines are logged under. */
    @JvmStatic
    fun tagOf(fragment: Fragment): String = fragment.javaClass.simpleName
}
