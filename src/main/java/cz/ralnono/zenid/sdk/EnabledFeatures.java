/*
 * Root of the enabled-features tree, which goes country, then role, then document code, then page.
 * Each level finds or creates its child, so repeated calls merge into existing nodes.
 */
package cz.ralnono.zenid.sdk;

import java.util.ArrayList;
import java.util.List;

public class EnabledFeatures {

	private final List<EnabledCountry> enabledCountries; // all values are unique
	private final List<String> enabledVerifiers;

	public EnabledFeatures() {
		enabledCountries = new ArrayList<>();
		enabledVerifiers = new ArrayList<>();
	}

	/**
	 * Countries are matched with ==, and a missing country is appended and returned from the last
	 * index.
	 */
	private EnabledCountry findOrAddCountry(DocumentCountry documentCountry) {
		for (EnabledCountry enabledCountry : enabledCountries) {
			if (enabledCountry.getDocumentCountry() == documentCountry) {
				return enabledCountry;
			}
		}

		enabledCountries.add(new EnabledCountry(documentCountry));
		return enabledCountries.get(enabledCountries.size() - 1);
	}

	public void addNewCountryValues(
			DocumentCountry documentCountry,
			DocumentRole documentRole,
			DocumentCode documentCode,
			DocumentPage documentPage
	) {
		EnabledCountry tmp = findOrAddCountry(documentCountry);
		tmp.addNewRoleValues(documentRole, documentCode, documentPage);
	}

	public void addNewVerifier(String verifier) {
		// Unlike countries, verifier names are not checked, so adding the same name twice stores
		// it twice.
		enabledVerifiers.add(verifier);
	}

	public List<EnabledCountry> getEnabledCountries() {
		return enabledCountries;
	}

	public List<String> getEnabledVerifiers() {
		return enabledVerifiers;
	}

}
