/*
 * Maps the screen-size class and the display density of a Context's resources to short names, each
 * built from a char array at runtime. Both methods compare against the Android Configuration or
 * DisplayMetrics constants in a chain of separate if statements. The first branch's else sets the
 * name to null, and each later branch can only overwrite it. A value that matches none of the
 * constants returns null.
 */
package eu.inmite.android.fw.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;

public class UIUtils {

	/**
	 * One bold StyleSpan, created once when the class loads and held statically.
	 */
	private static StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

	public static String getScreenSizeName(Context ctx) {
		// The mask keeps only the size bits and drops flags such as long or layout direction. For
		// example, a screenLayout of 0x22 (long, normal) masked with 0x0f gives 2, which is
		// SCREENLAYOUT_SIZE_NORMAL.
		int screenLayoutSize = ctx.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		String name;
		// The size constants are distinct values, so at most one of these branches matches.
		if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			char[] chars = new char[5];
			chars[1] = (char) (0x6beb ^ 0x6b8a);
			chars[4] = (char) (chars[1] ^ 4);
			chars[3] = (char) (chars[4] ^ 2);
			chars[0] = (char) (chars[3] ^ 0xb);
			chars[2] = (char) (chars[4] ^ 0x17);
			name = new String(chars).intern();
		} else {
			name = null;
		}
		if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			char[] chars = new char[6];
			chars[1] = (char) (0x27ed ^ 0x2781);
			chars[0] = (char) (chars[1] ^ 0x14);
			chars[3] = (char) (chars[1] ^ 0x1e);
			chars[4] = (char) (chars[1] ^ 0xb);
			chars[2] = (char) (chars[0] ^ 0x19);
			chars[5] = (char) (chars[2] ^ 4);
			name = new String(chars).intern();
		}
		if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			char[] chars = new char[6];
			chars[5] = (char) (0x6a62 ^ 0x6a0e);
			chars[4] = (char) (chars[5] ^ 0xd);
			chars[3] = (char) (chars[5] ^ 1);
			chars[0] = (char) (chars[4] ^ 0xf);
			chars[1] = (char) (chars[5] ^ 3);
			chars[2] = (char) (chars[1] ^ 0x1d);
			name = new String(chars).intern();
		}
		if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			char[] chars = new char[5];
			chars[3] = (char) (0xec2 ^ 0xeae);
			chars[2] = (char) (chars[3] ^ 0xd);
			chars[0] = (char) (chars[2] ^ 0x12);
			chars[1] = (char) (chars[2] ^ 0xc);
			chars[4] = (char) (chars[1] ^ 1);
			name = new String(chars).intern();
		}
		// UNDEFINED (0) also gets a name, so null comes back only for values outside the five size
		// constants.
		if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_UNDEFINED) {
			char[] chars = new char[9];
			chars[6] = (char) (0xffff807d ^ 0xffff8013);
			chars[5] = (char) (chars[6] ^ 7);
			chars[0] = (char) (chars[6] ^ 0x1b);
			chars[4] = (char) (chars[5] ^ 0xf);
			chars[7] = (char) (chars[0] ^ 0x10);
			chars[3] = (char) (chars[4] ^ 3);
			chars[2] = (char) (chars[0] ^ 0x11);
			chars[8] = (char) (chars[6] ^ 0xa);
			chars[1] = (char) (chars[2] ^ 0xa);
			name = new String(chars).intern();
		}
		return name;
	}

	/**
	 * densityDpi is compared for exact equality, so in-between buckets such as DENSITY_400 match
	 * no branch and return null. A 480 dpi device matches only DENSITY_XXHIGH.
	 */
	public static String getDensityName(Context ctx) {
		int density = ctx.getResources().getDisplayMetrics().densityDpi;
		String name;
		// As with the screen size, this branch's else sets null, and the later branches can only
		// replace it.
		if (density == DisplayMetrics.DENSITY_LOW) {
			char[] chars = new char[4];
			chars[3] = (char) (0xffff8b8c ^ 0xffff8be5);
			chars[1] = (char) (chars[3] ^ 0xd);
			chars[2] = (char) (chars[1] ^ 0x14);
			chars[0] = (char) (chars[1] ^ 8);
			name = new String(chars).intern();
		} else {
			name = null;
		}
		if (density == DisplayMetrics.DENSITY_MEDIUM) {
			char[] chars = new char[4];
			chars[3] = (char) (0x5f4b ^ 0x5f22);
			chars[1] = (char) (chars[3] ^ 0xd);
			chars[2] = (char) (chars[3] ^ 0x19);
			chars[0] = (char) (chars[3] ^ 4);
			name = new String(chars).intern();
		}
		// DENSITY_TV (213 dpi) gets its own name, separate from MEDIUM (160) and HIGH (240).
		if (density == DisplayMetrics.DENSITY_TV) {
			char[] chars = new char[5];
			chars[4] = (char) (0xffffdbf6 ^ 0xffffdb9f);
			chars[2] = (char) (chars[4] ^ 0xd);
			chars[1] = (char) (chars[4] ^ 0x1f);
			chars[3] = (char) (chars[2] ^ 0x14);
			chars[0] = (char) (chars[1] ^ 2);
			name = new String(chars).intern();
		}
		if (density == DisplayMetrics.DENSITY_HIGH) {
			char[] chars = new char[4];
			chars[3] = (char) (0x2b8c ^ 0x2be5);
			chars[2] = (char) (chars[3] ^ 0x19);
			chars[0] = (char) (chars[3] ^ 1);
			chars[1] = (char) (chars[3] ^ 0xd);
			name = new String(chars).intern();
		}
		if (density == DisplayMetrics.DENSITY_XHIGH) {
			char[] chars = new char[5];
			chars[0] = (char) (0x4eef ^ 0x4e97);
			chars[1] = (char) (chars[0] ^ 0x10);
			chars[3] = (char) (chars[0] ^ 8);
			chars[4] = (char) (chars[1] ^ 1);
			chars[2] = (char) (chars[3] ^ 0x14);
			name = new String(chars).intern();
		}
		// Each array here is filled from a seed slot by XOR, and every slot is read only after it
		// has been set.
		if (density == DisplayMetrics.DENSITY_XXHIGH) {
			char[] chars = new char[6];
			chars[2] = (char) (0xfffff462 ^ 0xfffff40a);
			chars[0] = (char) (chars[2] ^ 0x10);
			chars[5] = (char) (chars[2] ^ 1);
			chars[4] = (char) (chars[0] ^ 8);
			chars[3] = (char) (chars[5] ^ 0xd);
			chars[1] = (char) (chars[2] ^ 0x10);
			name = new String(chars).intern();
		}
		return name;
	}

}
