/*
 * Two alignment choices, ALIGN_PROGRESS and ALIGN_CONTAINER, carrying no extra data.
 */
package app.ui;

public enum AlignMode {
   ALIGN_PROGRESS,
   ALIGN_CONTAINER;
}
