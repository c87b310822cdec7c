/*
 * User profile read from JSON: the nested user identity, client flags and optional client
 * settings. Getters read through the private settings object and give null, or false for
 * recipients, when settings are absent, so callers need no null check on it.
 */
package com.evnorix.rbcz.data.mch.model.response

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
class UserInfoResponse {
    @JvmField
    var user: User? = null

    /**
     * There is no SerializedName here, so the JSON key must match the field name isRSTSClient as
     * written.
     */
    var isRSTSClient = false
        private set

    @SerializedName("limitManagementAvailable")
    var isLimitManagementAvailable = false
        private set

    @SerializedName("termDepositDealingSupport")
    private var isTermDepositDealingSupport: Boolean? = null

    private var userClientSettings: UserClientSettings? = null

    fun getPaymentRepetitionDays(): Int? {
        return if (userClientSettings != null) userClientSettings!!.paymentRepetitionDays else null
    }

    fun getPaymentRepetitionDaysFPO(): Int? {
        return if (userClientSettings != null) userClientSettings!!.paymentRepetitionDaysFPO else null
    }

    fun getRecipients(): Boolean {
        return userClientSettings?.recipients ?: false
    }

    fun isTermDepositDealingSupport(): Boolean? {
        // Gives true only when the parsed value is true; both null and false give false, so this
        // never actually returns null.
        return isTermDepositDealingSupport != null && isTermDepositDealingSupport == true
    }

    private inner class UserClientSettings {
        val paymentRepetitionDays: Int? = null

        val paymentRepetitionDaysFPO: Int? = null

        val recipients = false
    }

    @StabilityInferred(parameters = 1)
    class User {
        var loginName: String? = null
            private set

        var birthDate: String? = null
            private set

        var partyId: String? = null
            private set
    }
}
