/*
 * Names the two data binding variable ids the report bindings use, BR._all and BR.viewModel.
 */
package report;

import databinding.BR;

/**
 * The data binding variable ids the report screens' bindings read.
 */
public abstract class BindingIds {

	public static final int all = BR._all;
	public static final int viewModel = BR.viewModel;
}
