package eu.inmite.lib.spayd.reader;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * Reads SPAYD (Short Payment Descriptor) texts: "SPD*1.0*KEY:value*KEY:value...". Values are
 * percent-encoded (a '*' in a value is written as %2A).
 */
public class SpaydReader {

	private static final String HEADER = "SPD";
	private static final String CRC_KEY = "CRC32";
	private static final Pattern VERSION = Pattern.compile("\\d+\\.\\d+");
	private static final Pattern KEY = Pattern.compile("[A-Z0-9-]+");

	/**
	 * @return true when the text is a SPAYD payload that can be read
	 */
	public static boolean readText(String text) {
		if (text == null) {
			return false;
		}
		try {
			readAttributes(text);
			return true;
		} catch (SpaydReaderException e) {
			return false;
		}
	}

	/**
	 * @return the decoded values by key, in the order of the text
	 * @throws SpaydReaderException when the text is no SPAYD payload, a pair has no key or the CRC32
	 *                              given in the text does not match
	 */
	public static Map<String, String> readAttributes(String text) throws SpaydReaderException {
		if (text == null) {
			throw new SpaydReaderException("No text");
		}
		String[] parts = text.trim().split("\\*");
		if (parts.length < 2 || !HEADER.equals(parts[0]) || !VERSION.matcher(parts[1]).matches()) {
			throw new SpaydReaderException("Not a SPAYD text: " + text);
		}
		Map<String, String> attributes = new LinkedHashMap<>();
		List<String> pairs = new ArrayList<>();
		String crc = null;
		for (int i = 2; i < parts.length; i++) {
			String pair = parts[i];
			if (pair.isEmpty()) {
				continue;
			}
			int colon = pair.indexOf(':');
			if (colon <= 0) {
				throw new SpaydReaderException("Invalid pair: " + pair);
			}
			String key = pair.substring(0, colon).toUpperCase(Locale.US);
			if (!KEY.matcher(key).matches()) {
				throw new SpaydReaderException("Invalid key: " + key);
			}
			String value = pair.substring(colon + 1);
			if (CRC_KEY.equals(key)) {
				crc = value;
				continue;
			}
			pairs.add(key + ":" + value);
			attributes.put(key, decode(value));
		}
		if (crc != null) {
			Collections.sort(pairs);
			StringBuilder canonical = new StringBuilder(parts[0]).append('*').append(parts[1]);
			for (String pair : pairs) {
				canonical.append('*').append(pair);
			}
			CRC32 crc32 = new CRC32();
			crc32.update(canonical.toString().getBytes(StandardCharsets.UTF_8));
			if (!String.format(Locale.US, "%08X", crc32.getValue()).equalsIgnoreCase(crc)) {
				throw new SpaydReaderException("CRC32 does not match: " + crc);
			}
		}
		return attributes;
	}

	/**
	 * Decodes %XX sequences as UTF-8. A '+' stays a '+' (it separates IBAN and BIC).
	 */
	static String decode(String value) throws SpaydReaderException {
		if (value.indexOf('%') < 0) {
			return value;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '%') {
				if (i + 2 >= value.length()) {
					throw new SpaydReaderException("Invalid escape in: " + value);
				}
				try {
					bytes.write(Integer.parseInt(value.substring(i + 1, i + 3), 16));
				} catch (NumberFormatException e) {
					throw new SpaydReaderException("Invalid escape in: " + value, e);
				}
				i += 2;
			} else {
				int cp = value.codePointAt(i);
				byte[] chars = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
				i += Character.charCount(cp) - 1;
				bytes.write(chars, 0, chars.length);
			}
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}
}
