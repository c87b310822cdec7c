/*
 * Finds tag-shaped matches in an HTML string with one regex, then runs a second regex over each
 * match to pull out attribute pairs. Each pair is split on a separator, its value loses one pair
 * of surrounding double quotes, and it is stored under its lowercased key in that tag's map. Both
 * patterns are compiled once in the constructor and reused by every parse call, while Matchers are
 * made fresh per call. A DataTag is added to the result before its attributes are read, so a tag
 * with no usable pair still appears with an empty map.
 */
package com.ralnoro.mkt.mobile.sdk.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataTagParser {

	private final Pattern tagPattern;
	private final Pattern attributePattern;

	/**
	 * Each pattern's text is built in a char array where every element is XORed from a constant or
	 * from an element set earlier, so the assignment order matters: reading an element before it
	 * is set would give zero.
	 */
	public DataTagParser() {
		char[] tagChars = new char[14];
		tagChars[6] = (char) (0x3f67 ^ 0x3f4f);
		tagChars[1] = (char) (tagChars[6] ^ 0x4c);
		tagChars[8] = (char) (tagChars[6] ^ 0x76);
		tagChars[5] = (char) (tagChars[8] ^ 0x7e);
		tagChars[7] = (char) (tagChars[6] ^ 0x73);
		tagChars[9] = (char) (tagChars[5] ^ 0x1e);
		tagChars[11] = (char) (tagChars[6] ^ 3);
		tagChars[3] = (char) (tagChars[9] ^ 0x4a);
		tagChars[12] = (char) (tagChars[7] ^ 0x72);
		tagChars[10] = (char) (tagChars[9] ^ 0x63);
		tagChars[4] = (char) (tagChars[3] ^ 0x15);
		tagChars[0] = (char) (tagChars[5] ^ 0x1c);
		tagChars[2] = (char) (tagChars[9] ^ 0x5f);
		tagChars[13] = (char) (tagChars[6] ^ 0x16);
		tagPattern = Pattern.compile(new String(tagChars).intern());
		char[] attributeChars = new char[18];
		attributeChars[17] = (char) (0x45eb ^ 0x45c9);
		attributeChars[6] = (char) (attributeChars[17] ^ 0x79);
		attributeChars[1] = (char) (attributeChars[6] ^ 0x3a);
		attributeChars[2] = (char) (attributeChars[17] ^ 0x56);
		attributeChars[5] = (char) (attributeChars[1] ^ 0x49);
		attributeChars[8] = (char) (attributeChars[6] ^ 0x66);
		attributeChars[10] = (char) (attributeChars[17] ^ 9);
		attributeChars[11] = (char) (attributeChars[1] ^ 0x48);
		attributeChars[7] = (char) (attributeChars[1] ^ 0x3f);
		attributeChars[9] = (char) (attributeChars[6] ^ 6);
		attributeChars[12] = (char) (attributeChars[5] ^ 0x15);
		attributeChars[0] = (char) (attributeChars[12] ^ 0x59);
		attributeChars[3] = (char) (attributeChars[2] ^ 0x15);
		attributeChars[14] = (char) (attributeChars[2] ^ 0x28);
		attributeChars[13] = (char) (attributeChars[10] ^ 9);
		attributeChars[4] = (char) (attributeChars[17] ^ 0xf);
		attributeChars[15] = (char) (attributeChars[8] ^ 0x6e);
		attributeChars[16] = (char) (attributeChars[0] ^ 0x4f);
		attributePattern = Pattern.compile(new String(attributeChars).intern());
	}
	
	// helpers
	
	private String unquote(String s) {
		
		// if the string begins and ends with a double quote, trim one of each off
		
		if (s == null) {
			// Null passes through unchanged, so a caller never gets an exception from this helper.
			return s;
		}
		
		// fast-pass
		if (s.length() < 2) {
			// This guard is required: for the one-char string made of a single double quote, both
			// index checks below give 0, which equals length - 1, and substring(1, 0) would throw.
			return s;
		}
		
		// Only the outer pair is removed. For example, a five-char value with quotes at 0, 2 and 4
		// has its first quote at 0 and its last at 4 = length - 1, so a three-char string keeps
		// the middle quote.
		if (s.indexOf('\"') == 0 && s.lastIndexOf('\"') == s.length() - 1) {
			return s.substring(1, s.length() - 1);
		}

		return s;
	}
	
	// public
	
	public List<DataTag> parse(String html) {
		List<DataTag> dataTags = new ArrayList<DataTag>();

		Matcher tagMatcher = tagPattern.matcher(html);
		while (tagMatcher.find()) {

			DataTag dataTag = new DataTag();
			
			// DataTag has no constructor, so the map must be assigned here or getAttributes would
			// return null.
			dataTag.attributes = new HashMap<String, String>();
			dataTags.add(dataTag);

			// Attributes are searched only inside the text of the current tag match, never across
			// tags.
			Matcher attrMatcher = attributePattern.matcher(tagMatcher.group());
			while (attrMatcher.find()) {
				String attr = attrMatcher.group();

				char[] separatorChars = {(char) (0xffff84fe ^ 0xffff84c3)};
				// Only a split into exactly two pieces is kept. A value holding the separator
				// gives more pieces and is dropped, and an empty value gives one piece because
				// split removes trailing empty strings.
				String[] kvp = attr.split(new String(separatorChars).intern());
				if (kvp != null && kvp.length == 2) {
					
					String key = kvp[0];
					String value = kvp[1];
					value = unquote(value);
					
					// A repeated key, in any case, overwrites the earlier value. Keys are
					// lowercased but values keep their case.
					dataTag.attributes.put(key.toLowerCase(), value);
				}

			}
		}

		return dataTags;
	}

	// inner classes

	public class DataTag {
		/**
		 * Package-private and null until parse assigns it.
		 */
		Map<String, String> attributes;

		public Map<String, String> getAttributes() {
			// Returns the live map held by this tag, not a copy.
			return attributes;
		}
		
	}
}
