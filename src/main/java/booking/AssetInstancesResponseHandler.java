/*
 * One-argument callback that stores a received list in a caller-owned ObjectRef, so the code that
 * created it can read the list once the callback has run.
 */
package booking;

import kotlin.Unit;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

final class AssetInstancesResponseHandler extends Lambda implements Function1 {

   final ObjectRef result;

   AssetInstancesResponseHandler(ObjectRef result) {
      super(1);
      this.result = result;
   }

   public final void onAssetInstancesLoaded(List response) {
      Intrinsics.checkNotNullParameter(response, "response");
      this.result.element = response;
   }

   /**
    * Casts the argument to List before storing it; a null argument fails the parameter check
    * instead.
    */
   @Override
   public Object invoke(Object value) {
      this.onAssetInstancesLoaded((List)value);
      return Unit.INSTANCE;
   }
}
