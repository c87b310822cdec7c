package eu.inmite.lib.spayd.writer;

import java.math.RoundingMode;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import eu.inmite.lib.spayd.reader.impl.CzechSpaydValidator;
import eu.inmite.lib.spayd.writer.impl.CzechSpaydOptions;

/**
 * Writes payment options as a SPAYD text ("SPD*1.0*ACC:...*AM:..."), after checking them with the
 * validator.
 */
public class SpaydWriter {

	private static final String HEADER = "SPD*1.0";

	private final CzechSpaydValidator validator;

	private SpaydWriter(CzechSpaydValidator validator) {
		this.validator = validator;
	}

	public static SpaydWriter withValidator(CzechSpaydValidator validator) {
		return new SpaydWriter(validator);
	}

	public Result write(SpaydOptions options) {
		Map<String, String> attributes = new LinkedHashMap<>();
		if (options.account != null) {
			String bic = options.account.getBic();
			attributes.put("ACC", options.account.getIban() + (bic != null ? "+" + bic : ""));
		}
		if (options.amount != null) {
			attributes.put("AM", options.amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
		}
		put(attributes, "CC", options.currency);
		put(attributes, "RN", options.recipientName);
		put(attributes, "MSG", options.message);
		if (options instanceof CzechSpaydOptions) {
			put(attributes, "X-VS", ((CzechSpaydOptions) options).getVariableSymbol());
		}
		List<String> errors = validator.validate(attributes);
		if (!errors.isEmpty()) {
			return new Result(null, errors);
		}
		StringBuilder text = new StringBuilder(HEADER);
		for (Map.Entry<String, String> attribute : attributes.entrySet()) {
			text.append('*').append(attribute.getKey()).append(':').append(encode(attribute.getValue()));
		}
		return new Result(text.toString(), Collections.<String>emptyList());
	}

	private static void put(Map<String, String> attributes, String key, String value) {
		if (value != null && !value.isEmpty()) {
			attributes.put(key, value);
		}
	}

	private static String encode(String value) {
		return value.replace("%", "%25").replace("*", "%2A");
	}

	/**
	 * The written text, or the rules the options broke.
	 */
	public static class Result {
		private final String text;
		private final List<String> errors;

		Result(String text, List<String> errors) {
			this.text = text;
			this.errors = errors;
		}

		public boolean isValid() {
			return text != null;
		}

		public String getText() {
			return text;
		}

		public List<String> getErrors() {
			return errors;
		}
	}
}
