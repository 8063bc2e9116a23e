/*
 * Maps four animation styles to integer codes and builds a new Android Interpolator for the chosen
 * style on each createInterpolator call.
 */
package app.ui;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public enum InterpolatorType {
   NORMAL(0),
   BOUNCE(1),
   DECELERATE(2),
   ACCELERATEDECELERATE(3);

   private final int code;

   private InterpolatorType(int code) {
      this.code = code;
   }

   public final Interpolator createInterpolator() {
      Object interpolator;
      // Codes are compared, not enum identity. NORMAL matches no branch and falls through, so
      // NORMAL.createInterpolator() returns an AccelerateInterpolator.
      if (this.code == BOUNCE.code) {
         interpolator = new BounceInterpolator();
      } else if (this.code == DECELERATE.code) {
         interpolator = new DecelerateInterpolator();
      } else if (this.code == ACCELERATEDECELERATE.code) {
         interpolator = new AccelerateDecelerateInterpolator();
      } else {
         interpolator = new AccelerateInterpolator();
      }

      return (Interpolator)interpolator;
   }

   public final int getCode() {
      return this.code;
   }
}
