/*
 * Keeps the distinct pages that are enabled for one document code.
 */
package cz.ralnono.zenid.sdk;

import java.util.ArrayList;
import java.util.List;

public class EnabledDocumentCode {

	private final List<DocumentPage> enabledPages; // all values are unique
	private final DocumentCode documentCode;

	public EnabledDocumentCode(DocumentCode documentCode) {
		this.documentCode = documentCode;
		this.enabledPages = new ArrayList<>();
	}

	/**
	 * A linear scan skips a page already present, comparing with ==. Adding FRONT twice leaves a
	 * single entry.
	 */
	public void addNewPage(DocumentPage page) {
		for (DocumentPage documentPage : enabledPages) {
			if (documentPage == page) {
				return;
			}
		}
		enabledPages.add(page);
	}

	public DocumentCode getDocumentCode() {
		return documentCode;
	}

	public List<DocumentPage> getEnabledPages() {
		return enabledPages;
	}

}
