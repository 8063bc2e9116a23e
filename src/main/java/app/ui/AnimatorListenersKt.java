/*
 * Extension that attaches a listener to an Animator, running start when the animation begins and
 * finish when it ends. Cancel and repeat events do nothing by themselves.
 */
package app.ui;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public abstract class AnimatorListenersKt {

   public static final void addStartFinishListener(Animator animator, final Function0 start, final Function0 finish) {
      Intrinsics.checkNotNullParameter(animator, "<this>");
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(finish, "finish");
      animator.addListener(new Animator.AnimatorListener() {
         @Override
         public void onAnimationCancel(Animator animation) {
         }

         @Override
         public void onAnimationRepeat(Animator animation) {
         }

         @Override
         public void onAnimationStart(Animator animation) {
            start.invoke();
         }

         @Override
         public void onAnimationEnd(Animator animation) {
            finish.invoke();
         }
      });
   }
}
