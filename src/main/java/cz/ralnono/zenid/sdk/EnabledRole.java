/*
 * Keeps, for one role, its distinct document codes, each with its own pages, together with a flat
 * list of every page seen for the role.
 */
package cz.ralnono.zenid.sdk;

import java.util.ArrayList;
import java.util.List;

public class EnabledRole {

	private final List<EnabledDocumentCode> enabledDocumentCodes; // all values are unique
	private final List<DocumentPage> enabledPages; // all values are unique
	private final DocumentRole documentRole;

	public EnabledRole(DocumentRole role) {
		this.documentRole = role;
		this.enabledDocumentCodes = new ArrayList<>();
		this.enabledPages = new ArrayList<>();
	}

	/**
	 * Codes are matched with ==, and a missing one is appended and returned from the last index.
	 */
	private EnabledDocumentCode findOrAddDocumentCode(DocumentCode documentCode) {
		for (EnabledDocumentCode enabledDocumentCode : enabledDocumentCodes) {
			if (enabledDocumentCode.getDocumentCode() == documentCode) {
				return enabledDocumentCode;
			}
		}

		enabledDocumentCodes.add(new EnabledDocumentCode(documentCode));
		return enabledDocumentCodes.get(enabledDocumentCodes.size() - 1);
	}

	public void addNewDocumentCode(DocumentCode documentCode, DocumentPage page) {
		EnabledDocumentCode tmp = findOrAddDocumentCode(documentCode);
		tmp.addNewPage(page);
	}

	/**
	 * The page list is filled separately from the per-code pages, so a role can list a page even
	 * if a different code brought it in.
	 */
	public void addNewPage(DocumentPage page) {
		for (DocumentPage documentPage : enabledPages) {
			if (documentPage == page) {
				return;
			}
		}
		enabledPages.add(page);
	}

	public DocumentRole getDocumentRole() {
		return documentRole;
	}

	public List<EnabledDocumentCode> getEnabledDocumentCodes() {
		return enabledDocumentCodes;
	}

	public List<DocumentPage> getEnabledPages() {
		return enabledPages;
	}

}
