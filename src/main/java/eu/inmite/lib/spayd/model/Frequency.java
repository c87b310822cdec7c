package eu.inmite.lib.spayd.model;

/**
 * Frequency of a standing order as written in SPAYD ("1D", "1M", "15D", "1W", "3M", "6M", "1Y").
 */
public enum Frequency {
	FRQ_1D("1D"),
	FRQ_1M("1M"),
	FRQ_15D("15D"),
	FRQ_1W("1W"),
	FRQ_3M("3M"),
	FRQ_6M("6M"),
	FRQ_1Y("1Y");

	private final String spaydValue;

	Frequency(String spaydValue) {
		this.spaydValue = spaydValue;
	}

	public String getSpaydValue() {
		return spaydValue;
	}

	/**
	 * @return the frequency written as the given SPAYD value, or null for null or an unknown value
	 */
	public static Frequency fromSpaydValue(String value) {
		if (value == null) {
			return null;
		}
		for (Frequency frequency : values()) {
			if (frequency.spaydValue.equalsIgnoreCase(value.trim())) {
				return frequency;
			}
		}
		return null;
	}
}
