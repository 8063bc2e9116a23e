/*
 * Callback interface that receives each new float value through onFloatChanged.
 */
package app.ui;

public interface FloatListener {

   public void onFloatChanged(float value);
}
