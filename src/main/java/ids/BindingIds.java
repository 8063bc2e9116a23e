/*
 * Data binding ids: BR._all stands for every property, and viewModel is the other.
 */
package ids;

import databinding.BR;

/** Binding variable ids of the forum detail binding. */
public abstract class BindingIds {
    public static final int anyProperty = BR._all;
    public static final int viewModel = BR.viewModel;
}
