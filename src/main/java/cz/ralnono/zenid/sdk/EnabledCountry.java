/*
 * Groups the enabled roles of one country and creates each role entry the first time it is named.
 */
package cz.ralnono.zenid.sdk;

import java.util.ArrayList;
import java.util.List;

public class EnabledCountry {

	private final List<EnabledRole> enabledRoles; // all values are unique
	private final DocumentCountry documentCountry;

	public EnabledCountry(DocumentCountry documentCountry) {
		this.documentCountry = documentCountry;
		this.enabledRoles = new ArrayList<>();
	}

	/**
	 * Roles are matched with ==. The new entry is appended and then read back from the last index,
	 * which keeps the list free of duplicates.
	 */
	private EnabledRole findOrAddRole(DocumentRole documentRole) {
		for (EnabledRole enabledRole : enabledRoles) {
			if (enabledRole.getDocumentRole() == documentRole) {
				return enabledRole;
			}
		}

		enabledRoles.add(new EnabledRole(documentRole));
		return enabledRoles.get(enabledRoles.size() - 1);
	}

	public void addNewRoleValues(
			DocumentRole documentRole,
			DocumentCode documentCode,
			DocumentPage documentPage)
	{
		// Both calls below are needed: the role records the page once under the document code and
		// once in its own page list.
		EnabledRole tmp = findOrAddRole(documentRole);
		tmp.addNewDocumentCode(documentCode, documentPage);
		tmp.addNewPage(documentPage);
	}

	public DocumentCountry getDocumentCountry() {
		return documentCountry;
	}

	public List<EnabledRole> getEnabledRoles() {
		return enabledRoles;
	}

}
