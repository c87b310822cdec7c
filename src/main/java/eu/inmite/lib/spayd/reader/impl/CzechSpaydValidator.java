package eu.inmite.lib.spayd.reader.impl;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import eu.inmite.lib.spayd.utilities.FormattingUtils;

/**
 * Checks the values of a SPAYD payment by the SPAYD rules and the Czech extensions (X-VS, X-SS,
 * X-KS, X-PER). Czech accounts (CZ IBAN) also have their prefix and number checked by the
 * modulo 11 rule of Czech account numbers.
 */
public class CzechSpaydValidator {

	private static final Pattern IBAN = Pattern.compile("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}");
	private static final Pattern BIC = Pattern.compile("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?");
	private static final Pattern AMOUNT = Pattern.compile("\\d{1,10}(\\.\\d{0,2})?");
	private static final Pattern CURRENCY = Pattern.compile("[A-Z]{3}");
	private static final Pattern SYMBOL = Pattern.compile("\\d{1,10}");
	private static final Pattern REFERENCE = Pattern.compile("\\d{1,16}");
	private static final Pattern PERIOD = Pattern.compile("\\d{1,2}");
	private static final int[] PREFIX_WEIGHTS = {10, 5, 8, 4, 2, 1};
	private static final int[] NUMBER_WEIGHTS = {6, 3, 7, 9, 10, 5, 8, 4, 2, 1};

	/**
	 * @return the rules the values break; empty when the payment is valid
	 */
	public List<String> validate(Map<String, String> attributes) {
		List<String> errors = new ArrayList<>();
		String account = attributes.get("ACC");
		if (account == null || account.isEmpty()) {
			errors.add("ACC is missing");
		} else {
			checkAccount("ACC", account, errors);
		}
		String alternatives = attributes.get("ALT-ACC");
		if (alternatives != null) {
			for (String alternative : alternatives.split(",")) {
				checkAccount("ALT-ACC", alternative, errors);
			}
		}
		check("AM", attributes, AMOUNT, errors);
		check("CC", attributes, CURRENCY, errors);
		check("RF", attributes, REFERENCE, errors);
		check("X-VS", attributes, SYMBOL, errors);
		check("X-SS", attributes, SYMBOL, errors);
		check("X-KS", attributes, SYMBOL, errors);
		check("X-PER", attributes, PERIOD, errors);
		checkLength("MSG", attributes, 60, errors);
		checkLength("RN", attributes, 35, errors);
		for (String dateKey : new String[]{"DT", "DL"}) {
			try {
				FormattingUtils.parseDate(attributes.get(dateKey), null);
			} catch (ParseException e) {
				errors.add(dateKey + " is no date: " + attributes.get(dateKey));
			}
		}
		return errors;
	}

	private static void checkAccount(String key, String value, List<String> errors) {
		String[] parts = value.split("\\+");
		if (parts.length > 2 || !isValidIban(parts[0])) {
			errors.add(key + " is no valid IBAN: " + value);
		} else if (parts.length == 2 && !BIC.matcher(parts[1]).matches()) {
			errors.add(key + " has no valid BIC: " + value);
		}
	}

	private static void check(String key, Map<String, String> attributes, Pattern pattern, List<String> errors) {
		String value = attributes.get(key);
		if (value != null && !pattern.matcher(value).matches()) {
			errors.add(key + " is invalid: " + value);
		}
	}

	private static void checkLength(String key, Map<String, String> attributes, int max, List<String> errors) {
		String value = attributes.get(key);
		if (value != null && value.length() > max) {
			errors.add(key + " is longer than " + max);
		}
	}

	/**
	 * IBAN check digits (ISO 13616, modulo 97); a CZ IBAN must also hold a valid Czech account.
	 */
	public static boolean isValidIban(String iban) {
		if (iban == null) {
			return false;
		}
		String value = iban.replace(" ", "").toUpperCase(Locale.US);
		if (!IBAN.matcher(value).matches()) {
			return false;
		}
		String rearranged = value.substring(4) + value.substring(0, 4);
		StringBuilder digits = new StringBuilder();
		for (char c : rearranged.toCharArray()) {
			digits.append(Character.getNumericValue(c));
		}
		if (new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() != 1) {
			return false;
		}
		if (value.startsWith("CZ")) {
			return value.length() == 24 && value.substring(4).chars().allMatch(Character::isDigit)
					&& isValidCzechAccount(value.substring(8, 14), value.substring(14));
		}
		return true;
	}

	/**
	 * Czech account number rule: the weighted digit sums of the prefix and of the number are
	 * divisible by 11.
	 */
	public static boolean isValidCzechAccount(String prefix, String number) {
		return prefix.length() <= 6 && number.length() <= 10 && !number.replace("0", "").isEmpty()
				&& weightedSum(prefix, PREFIX_WEIGHTS) % 11 == 0 && weightedSum(number, NUMBER_WEIGHTS) % 11 == 0;
	}

	private static int weightedSum(String value, int[] weights) {
		int sum = 0;
		int offset = weights.length - value.length();
		for (int i = 0; i < value.length(); i++) {
			sum += Character.getNumericValue(value.charAt(i)) * weights[offset + i];
		}
		return sum;
	}
}
