/*
 * Holds the mutable state of one session: status flags, OTP data, token, reference, auth request
 * id and a biometric flag, each behind a plain getter and setter. Only setToken stamps the time,
 * and isValid derives expiry from that stamp, so the token must be set through setToken for the
 * check to work.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.model.OtpData

class SessionContext {
    private var active = false
    private var locked = false
    private var expired = false
    private var fresh = false
    private var verified = false

    private var otpData: OtpData? = null
    /**
     * setToken assigns it together with token, so it is non-null whenever token is.
     */
    private var timestamp: Long? = null
    private var token: String? = null
    private var reference: String? = null
    private var authRequestId: String? = null
    private var biometricAllowed = false

    // The token is valid for 180 seconds after it was set.
    val isValid: Boolean get() = token != null && timestamp!! + 180000 > System.currentTimeMillis()
    val hasOtpData: Boolean get() = otpData != null

    fun getToken(): String? = token

    fun getActive(): Boolean = active

    fun getLocked(): Boolean = locked

    fun getExpired(): Boolean = expired

    fun getOtpData(): OtpData? = otpData

    fun getFresh(): Boolean = fresh

    fun getVerified(): Boolean = verified

    fun getReference(): String? = reference

    /**
     * Stamps the time even when token is null. For a token set at 1000 ms, isValid stays true
     * while the clock reads below 181000 ms.
     */
    fun setToken(token: String?) {
        this.token = token
        timestamp = System.currentTimeMillis()
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun setExpired(expired: Boolean) {
        this.expired = expired
    }

    fun setOtpData(otpData: OtpData?) {
        this.otpData = otpData
    }

    fun setFresh(fresh: Boolean) {
        this.fresh = fresh
    }

    fun setVerified(verified: Boolean) {
        this.verified = verified
    }

    fun getAuthRequestId(): String? = authRequestId

    fun setAuthRequestId(authRequestId: String?) {
        this.authRequestId = authRequestId
    }

    fun isBiometricAllowed(): Boolean = biometricAllowed

    fun setBiometricAllowed(allowed: Boolean) {
        biometricAllowed = allowed
    }

    fun setReference(reference: String?) {
        this.reference = reference
    }

    companion object
}
