/*
 * Common base of in-app verification payloads, storing a token reference and the last four PAN
 * digits.
 */
package com.evnorix.rbcz.data.mch.model

abstract class InAppVerificationPayload {
    val tokenReference: String
    val panLast4: String

    constructor(panLast4: String, tokenReference: String) {
        this.tokenReference = tokenReference
        this.panLast4 = panLast4
    }
}
