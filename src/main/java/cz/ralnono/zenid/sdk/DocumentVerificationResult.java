/*
 * Read-only view of a document result: its code, country, page and role.
 */
package cz.ralnono.zenid.sdk;

import java.io.Serializable;

public interface DocumentVerificationResult extends Serializable {

	int getCode();

	DocumentCountry getCountry();

	DocumentPage getPage();

	DocumentRole getRole();

}
