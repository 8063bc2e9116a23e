/*
 * Callback interface that receives each new boolean value through onBooleanChanged.
 */
package app.ui;

public interface BooleanListener {

   public void onBooleanChanged(boolean value);
}
