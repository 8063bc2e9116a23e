/*
 * Approximates a Gaussian blur with stack blur. Each channel value becomes a triangle-weighted
 * average of the neighbours within radius, and edge pixels are repeated beyond the border. Running
 * sums give constant work per pixel in both passes. canReuseInBitmap decides whether sentBitmap
 * itself or a mutable copy is changed. Alpha is kept from the source pixels.
 */
package graphics.blur;

import android.graphics.Bitmap;

public abstract class StackBlur {

	// Stack blur: a horizontal pass into r/g/b, then a vertical pass back into pix.
	public static Bitmap stackBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		Bitmap dv;
		if(canReuseInBitmap) {
			dv = sentBitmap;
		} else {
			dv = sentBitmap.copy(sentBitmap.getConfig(), true);
		}
		// Radius below 1 returns null; if canReuseInBitmap is false, the copy has already been
		// made.
		if(radius < 1) {
			return null;
		}
		int w = dv.getWidth();
		int h = dv.getHeight();
		int[] pix = new int[w * h];
		dv.getPixels(pix, 0, w, 0, 0, w, h);
		int wm = w - 1;
		int hm = h - 1;
		int wh = w * h;
		// div is the window width; radius 2 gives div 5.
		int div = 2 * radius + 1;
		int[] r = new int[wh];
		int[] g = new int[wh];
		int[] b = new int[wh];
		int[] vmin = new int[Math.max(w, h)];
		// divsum is (radius+1)^2, the sum of the triangle weights: radius 2 gives (7>>1)^2 = 9,
		// matching weights 1+2+3+2+1. divMem maps a weighted sum straight to its average; a sum of
		// 900 looks up 100. The largest sum is 255*divsum, which the table of 256*divsum entries
		// covers.
		int divsum = (div + 2) >> 1;
		divsum *= divsum;
		int[] divMem = new int[256 * divsum];
		for(int dvSize = 0 ; dvSize < 256 * divsum ; ++dvSize) {
			divMem[dvSize] = (dvSize / divsum);
		}
		// r1 is a circular stack of the div RGB triples now in the window; stackpointer marks the
		// centre slot.
		int[][] r1 = new int[div][3];
		int redSum = 0;
		int greenSum = 0;
		int blueSum = 0;
		int radius1 = radius + 1;
		int x = 0;
		int yw = 0;
		for(int rbs = 0 ; rbs < h ; ++rbs) {
			redSum = 0;
			greenSum = 0;
			blueSum = 0;
			int inr = 0;
			int ing = 0;
			int inb = 0;
			int sir = 0;
			int sig = 0;
			int sib = 0;
			// Seeds the window for one row. Positions are clamped into 0..wm, and each position
			// gets weight radius1 minus its distance from the centre. inr totals the entries at or
			// left of the centre, whose weights drop by one per step. sir totals the entries right
			// of the centre, whose weights rise by one per step.
			for(int rsum = -radius ; rsum <= radius ; ++rsum) {
				int p = pix[x + Math.min(wm, Math.max(rsum, 0))];
				int[] sir1 = r1[rsum + radius];
				// Unpacks red, green and blue from the packed ARGB int.
				sir1[0] = (p & 16711680) >> 16;
				sir1[1] = (p & '\uff00') >> 8;
				sir1[2] = (p & 255);
				int rbs1 = radius1 - Math.abs(rsum);
				redSum += sir1[0] * rbs1;
				greenSum += sir1[1] * rbs1;
				blueSum += sir1[2] * rbs1;
				if(rsum > 0) {
					sir += sir1[0];
					sig += sir1[1];
					sib += sir1[2];
				} else {
					inr += sir1[0];
					ing += sir1[1];
					inb += sir1[2];
				}
			}
			int stackpointer = radius;
			for(int rbs1 = 0 ; rbs1 < w ; ++rbs1) {
				r[x] = divMem[redSum];
				g[x] = divMem[greenSum];
				b[x] = divMem[blueSum];
				redSum -= inr;
				greenSum -= ing;
				blueSum -= inb;
				// This slot holds the oldest, leftmost entry; it leaves inr and is reused for the
				// incoming pixel.
				int[] stackstart = r1[(stackpointer - radius + div) % div];
				inr -= stackstart[0];
				ing -= stackstart[1];
				inb -= stackstart[2];
				// Incoming column indices, x+radius+1 clamped to wm, are computed on the first row
				// and reused for every later row.
				if(rbs == 0) {
					vmin[rbs1] = Math.min(rbs1 + radius1, wm);
				}
				int p = pix[yw + vmin[rbs1]];
				stackstart[0] = (p & 16711680) >> 16;
				stackstart[1] = (p & '\uff00') >> 8;
				stackstart[2] = (p & 255);
				sir += stackstart[0];
				sig += stackstart[1];
				sib += stackstart[2];
				redSum += sir;
				greenSum += sig;
				blueSum += sib;
				++stackpointer;
				stackpointer = stackpointer % div;
				// The slot at the new centre moves its values from the right-side total to the
				// left-side total.
				int[] sir1 = r1[stackpointer % div];
				inr += sir1[0];
				ing += sir1[1];
				inb += sir1[2];
				sir -= sir1[0];
				sig -= sir1[1];
				sib -= sir1[2];
				++x;
			}
			yw += w;
		}
		for(int rbs = 0 ; rbs < w ; ++rbs) {
			redSum = 0;
			greenSum = 0;
			blueSum = 0;
			int inr = 0;
			int ing = 0;
			int inb = 0;
			int sir = 0;
			int sig = 0;
			int sib = 0;
			// Row offsets are clamped at the top by max(0, yi). They stop advancing once rsum
			// reaches hm. With h = 2 and radius 2, the reads are rows 0, 0, 0, 1, 1.
			int yi = -radius * w;
			for(int rsum = -radius ; rsum <= radius ; ++rsum) {
				int y = Math.max(0, yi) + rbs;
				int[] stackstart = r1[rsum + radius];
				stackstart[0] = r[y];
				stackstart[1] = g[y];
				stackstart[2] = b[y];
				int rbs1 = radius1 - Math.abs(rsum);
				redSum += r[y] * rbs1;
				greenSum += g[y] * rbs1;
				blueSum += b[y] * rbs1;
				if(rsum > 0) {
					sir += stackstart[0];
					sig += stackstart[1];
					sib += stackstart[2];
				} else {
					inr += stackstart[0];
					ing += stackstart[1];
					inb += stackstart[2];
				}
				if(rsum < hm) {
					yi += w;
				}
			}
			int y = rbs;
			int stackpointer = radius;
			for(int row = 0 ; row < h ; ++row) {
				// The mask keeps the original alpha byte and replaces red, green and blue with the
				// averaged values.
				pix[y] = pix[y] & -16777216 | divMem[redSum] << 16 | divMem[greenSum] << 8 | divMem[blueSum];
				redSum -= inr;
				greenSum -= ing;
				blueSum -= inb;
				int[] rbs2 = r1[(stackpointer - radius + div) % div];
				inr -= rbs2[0];
				ing -= rbs2[1];
				inb -= rbs2[2];
				if(rbs == 0) {
					// vmin is reused here for the pixel offset of the incoming row,
					// min(row+radius1, hm)*w. Its length of max(w, h) covers both passes.
					vmin[row] = Math.min(row + radius1, hm) * w;
				}
				int p = rbs + vmin[row];
				rbs2[0] = r[p];
				rbs2[1] = g[p];
				rbs2[2] = b[p];
				sir += rbs2[0];
				sig += rbs2[1];
				sib += rbs2[2];
				redSum += sir;
				greenSum += sig;
				blueSum += sib;
				++stackpointer;
				stackpointer = stackpointer % div;
				rbs2 = r1[stackpointer];
				inr += rbs2[0];
				ing += rbs2[1];
				inb += rbs2[2];
				sir -= rbs2[0];
				sig -= rbs2[1];
				sib -= rbs2[2];
				y += w;
			}
		}
		dv.setPixels(pix, 0, w, 0, 0, w, h);
		return dv;
	}
}
