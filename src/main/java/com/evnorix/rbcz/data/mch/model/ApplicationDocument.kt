/*
 * Holds one non-null document id; equality and hashing compare that id alone.
 */
package com.evnorix.rbcz.data.mch.model

data class ApplicationDocument(
    val id: String
)
