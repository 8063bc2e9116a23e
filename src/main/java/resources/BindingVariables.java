/*
 * Copies two ids from the generated BR class; _all is the data-binding id that signals a change to
 * every bound property at once.
 */
package resources;

import databinding.BR;

/**
 * The data-binding variable ids under the names the amenities map binding reads them by.
 */
public abstract class BindingVariables {
    public static final int _all = BR._all;
    public static final int viewModel = BR.viewModel;
}
