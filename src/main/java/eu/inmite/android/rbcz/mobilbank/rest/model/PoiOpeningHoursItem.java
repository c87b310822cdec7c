/*
 * Holds one opening-hours block for a point: a title, a description and an array of day groups,
 * each pairing a days string with its hour strings.
 */
package eu.inmite.android.rbcz.mobilbank.rest.model;

/**
 * Opening Hours item.
 *
 */
public class PoiOpeningHoursItem {

	/**
	 * Opening hours item.
	 */
	public static class OpeningHours {

		/** Day. */
		public String days;

		/** Hours items. */
		public String[] hours;

	}

	public final String title;

	public final String description;

	public final OpeningHours[] openingHours;

	/**
	 * Keeps the array reference as given, so later changes to that array show through this item.
	 */
	public PoiOpeningHoursItem(String title, String description, OpeningHours[] openingHours) {
		super();
		this.title = title;
		this.description = description;
		this.openingHours = openingHours;
	}

}
