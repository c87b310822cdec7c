/*
 * Request body identifying a document to sign by client id, a numeric category id and a string
 * document id.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class DocumentSignRequestBody {
    private long clientId;
    private long documentCategoryId;
    private String documentId;

    public DocumentSignRequestBody(long clientId, long documentCategoryId, String
            documentId) {
        this.clientId = clientId;
        this.documentCategoryId = documentCategoryId;
        this.documentId = documentId;
    }
}
