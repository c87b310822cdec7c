package com.evnorix.rbcz.banners.utils;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.banners.Banner;

/**
 * Banner helper functions
 */
public class BannerUtil {

	/**
	 * Get the banner's placeholder, prefixed when requested and not already prefixed
	 *
	 * @param banner Banner
	 * @param addPrefix true if the prefix should be added to the placeholder
	 *
	 * @return placeholder string, may be null
	 */
	public static String getPlaceholder(Banner banner, @Nullable Boolean addPrefix) {
		String placeholder = banner.placeholder;

		char[] chars = new char[5];
		chars[1] = (char) (0x4C70 ^ 0x4C3F);
		chars[3] = (char) (chars[1] ^ 0x1F);
		chars[4] = (char) (chars[1] ^ 0x10);
		chars[2] = (char) (chars[4] ^ 0x0D);
		chars[0] = (char) (chars[4] ^ 0x1C);
		String prefix = new String(chars);
		if (addPrefix != null && addPrefix && placeholder != null) {
			if (!placeholder.startsWith(prefix.intern())) {
				char[] charsC = new char[10];
				charsC[2] = (char) (0x411A ^ 0x4156);
				charsC[5] = (char) (charsC[2] ^ 0x0A);
				charsC[0] = (char) (charsC[5] ^ 0x07);
				charsC[9] = (char) (charsC[0] ^ 0x12);
				charsC[7] = (char) (charsC[2] ^ 0x09);
				charsC[4] = (char) (charsC[9] ^ 0x1C);
				charsC[6] = (char) (charsC[7] ^ 0x03);
				charsC[3] = (char) (charsC[9] ^ 0x0C);
				charsC[1] = (char) (charsC[0] ^ 0x0D);
				charsC[8] = (char) (charsC[1] ^ 0x1E);
				String alternativePrefix = new String(charsC);
				if (!placeholder.startsWith(alternativePrefix.intern())) {
					placeholder = prefix + placeholder;
				}
			}
		}

		return placeholder;
	}
	
}
