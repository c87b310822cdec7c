/*
 * Immutable pair of a contact type and its value, and either may be null.
 */
package eu.inmite.android.rbcz.mobilbank.rest.model;

/**
 * Contact item.
 *
 */
public class ContactItem {

	public final String type;
	public final String value;

	public ContactItem() {
		// The no-argument form leaves both fields null.
		this(null, null);
	}

	public ContactItem(String type, String value) {
		super();
		this.type = type;
		this.value = value;
	}

}
