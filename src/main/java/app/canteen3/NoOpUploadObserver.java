/*
 * Singleton one-argument callback for the upload use case that accepts each upload event, discards
 * it and returns Unit.
 */
package app.canteen3;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.auth2.PhotoUploadViewModel;

import kotlin.jvm.functions.Function1;

final class NoOpUploadObserver extends Lambda implements Function1 {

   public static final NoOpUploadObserver INSTANCE = new NoOpUploadObserver();

   NoOpUploadObserver() {
      super(1);
   }

   public final void ignoreResult(PhotoUploadViewModel.UploadEvent it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }

   @Override
   public Object invoke(Object p1) {
      // Any argument that is not an UploadEvent fails this cast.
      ignoreResult((PhotoUploadViewModel.UploadEvent) p1);
      return Unit.INSTANCE;
   }
}
