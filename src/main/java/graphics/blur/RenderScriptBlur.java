/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur and writes the result back into that
 * same bitmap, which is then returned. It creates a context, an input allocation backed by the
 * bitmap and an output allocation of the same type, then runs the script and copies the output
 * back. The script and both allocations are destroyed and the contexts released, both on success
 * and before a caught failure is rethrown.
 */
package graphics.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public abstract class RenderScriptBlur {

	public static Bitmap renderScriptBlur(Context context, Bitmap blurTarget, int blurRadius) {
		RenderScript rsContext = null;
		Allocation allocIn = null;
		Allocation allocOut = null;
		ScriptIntrinsicBlur blurScript = null;

		try {
			rsContext = RenderScript.create(context);
			rsContext.setMessageHandler(new RenderScript.RSMessageHandler());

			allocIn = Allocation.createFromBitmap(rsContext, blurTarget,
				Allocation.MipmapControl.MIPMAP_NONE,
				Allocation.USAGE_SCRIPT);
			// The output has the input's type, so copyTo fits the original bitmap's size and
			// format.
			allocOut = Allocation.createTyped(rsContext, allocIn.getType());

			// U8_4 is four 8-bit channels per pixel, the layout of ARGB_8888 bitmaps.
			blurScript = ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext));
			blurScript.setInput(allocIn);
			// ScriptIntrinsicBlur accepts radii above 0 and up to 25; values outside that range
			// throw, and the catch below then cleans up.
			blurScript.setRadius(blurRadius);

			blurScript.forEach(allocOut);

			// The caller's bitmap is overwritten with the blurred pixels.
			allocOut.copyTo(blurTarget);
		} catch (Throwable e) {
			// Release whatever was created before the failure, then rethrow.
			if(rsContext != null)
				RenderScript.releaseAllContexts();
			if(allocIn != null) allocIn.destroy();
			if(allocOut != null) allocOut.destroy();
			if(blurScript != null)blurScript.destroy();
			throw e;
		}

		RenderScript.releaseAllContexts();
		allocIn.destroy();
		allocOut.destroy();
		blurScript.destroy();

		return blurTarget;
	}
}
