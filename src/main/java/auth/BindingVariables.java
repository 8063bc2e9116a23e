/*
 * Gives the BR ids set by the sign-in bindings two names each.
 */
package auth;

import databinding.BR;

/**
 * The data binding variable ids that the sign-in bindings use (the app's BR values).
 */
public abstract class BindingVariables {

	/**
	 * BR._all is the id that signals that every bound property changed.
	 */
	public static final int all = BR._all;
	public static final int viewModel = BR.viewModel;
	/**
	 * Upper-case aliases of the two ids above.
	 */
	public static final int LIVE_DATA = BR._all;
	public static final int VIEW_MODEL = BR.viewModel;
}
