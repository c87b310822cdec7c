/*
 * Read-only holder for one document identifier string, exposed through getDocumentId.
 */
package com.evnorix.rbcz.data.mch.model.response;

public class CreateDocumentResponse {

    private String documentId;

    public String getDocumentId() {
        return documentId;
    }
}
