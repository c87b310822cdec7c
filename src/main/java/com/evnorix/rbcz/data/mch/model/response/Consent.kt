/*
 * Pairs a consent identifier with its HTML content, both non-null strings.
 */
package com.evnorix.rbcz.data.mch.model.response

class Consent(
    val id: String,
    val html: String
)
