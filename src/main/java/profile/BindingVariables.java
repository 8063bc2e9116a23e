/*
 * Holds the profile bindings' variable ids under short names.
 */
package profile;

import databinding.BR;

/**
 * The data binding variable ids of the profile screens' bindings: their view model variable is the
 * one every screen's BaseFragment sets (BR.viewModel).
 */
public abstract class BindingVariables {

	/**
	 * observable and all both equal BR._all, and model equals viewModel.
	 */
	public static final int observable = BR._all;
	public static final int model = BR.viewModel;
	public static final int viewModel = BR.viewModel;
	public static final int all = BR._all;
}
