/*
 * Gives each layout variable an int id. _all, at 0, is the id data binding uses to signal that
 * every property changed.
 */
package databinding;

/**
 * The ids of the data binding variables that the app's layouts declare (the data binding compiler
 * writes this class in every app; one BR serves all the app's bindings).
 */
public class BR {
    public static final int _all = 0;
    public static final int icon = 1;
    public static final int text = 2;
    public static final int viewModel = 3;
    public static final int widgetLayout = 4;
    public static final int widgetLayoutNarrow = 5;
}
