/*
 * Holds the list of offer documents, each pairing a label with a URL.
 */
package com.evnorix.rbcz.data.mch.model.response

data class GetRstsOfferDocumentsResponse(val documents: ArrayList<Document>){
    class Document(val label: String, val url: String)
}
