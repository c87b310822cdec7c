package eu.inmite.lib.spayd.model;

/**
 * Channel the recipient is notified through ("P" phone, "E" e-mail).
 */
public enum SpaydNotificationChannel {
	PHONE("P"),
	EMAIL("E");

	private final String spaydValue;

	SpaydNotificationChannel(String spaydValue) {
		this.spaydValue = spaydValue;
	}

	/**
	 * @return the channel written as the given SPAYD value, or null for null or an unknown value
	 */
	public static SpaydNotificationChannel fromSpaydValue(String value) {
		if (value == null) {
			return null;
		}
		for (SpaydNotificationChannel channel : values()) {
			if (channel.spaydValue.equalsIgnoreCase(value.trim())) {
				return channel;
			}
		}
		return null;
	}
}
