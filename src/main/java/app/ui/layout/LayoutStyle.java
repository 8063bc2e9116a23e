/*
 * Lists six layout style constants that carry no data or behaviour.
 */
package app.ui.layout;

public enum LayoutStyle {
	VERTICAL_FULL,
	HORIZONTAL,
	HORIZONTAL_FULL,
	HORIZONTAL_SMALL,
	GROUPED,
	CUSTOM
}
