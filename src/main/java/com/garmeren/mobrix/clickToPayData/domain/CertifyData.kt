/*
 * Carries the contact, address, client, session, source and account values that
 * submitCertification takes.
 */
package com.garmeren.mobrix.clickToPayData.domain

open class CertifyData(
    open val email: String,
    open val firstName: String,
    open val lastName: String,
    open val phone: String,
    open val addressLine: String,
    open val clientId: String,
    open val sessionId: String,
    open val sourceId: String,
    open val accountNumber: String
)
