/*
 * Sets the sign-for-me flag on each document in place and returns the same list.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.response.Document

suspend fun markDocumentsForSign(
    documents: List<Document>,
    forMe: Boolean
): List<Document> {
    documents.onEach { it.setSignForMe(forMe) }
    return documents
}
