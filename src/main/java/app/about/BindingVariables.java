/*
 * Both fields copy the generated BR ids under the names all and viewModel.
 */
package app.about;

import databinding.BR;

/**
 * The data-binding variable ids under the names the retailer detail binding reads them by.
 */
public abstract class BindingVariables {
    public static final int all = BR._all;
    public static final int viewModel = BR.viewModel;
}
