/*
 * Two layout orientations, each carrying an integer code (0 horizontal, 1 vertical) read through
 * getValue.
 */
package app.ui;

public enum Orientation {
   HORIZONTAL(0),
   VERTICAL(1);

   private final int value;

   private Orientation(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
