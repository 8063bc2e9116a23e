package booking;

import Be.L_2;

import Pe.N_2;
import Pe.s_2;
import Pe.u_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Puts the received asset-instance list into the shared holder that load() returns.
 */
final class AssetInstancesResponseHandler extends u_2 implements Function1 {

   final N_2 result;

   AssetInstancesResponseHandler(N_2 result) {
      super(1);
      this.result = result;
   }

   public final void onAssetInstancesLoaded(List response) {
      s_2.h(response, "response");
      this.result.s = response;
   }

   @Override
   public Object invoke(Object value) {
      this.onAssetInstancesLoaded((List)value);
      return L_2.a;
   }
}
