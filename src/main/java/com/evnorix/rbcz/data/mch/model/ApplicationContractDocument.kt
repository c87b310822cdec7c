/*
 * Holds only the non-null identifier of an application's contract document.
 */
package com.evnorix.rbcz.data.mch.model

data class ApplicationContractDocument(
    val documentId: String
)
