/*
 * Gson maps the single-letter codes Y, M and N onto three card activation eligibility states.
 */
package com.evnorix.rbcz.data.mch.model

import com.google.gson.annotations.SerializedName

enum class CardActivationEligibility {
    @SerializedName("Y")
    ACTIVATION_ELIGIBLE,

    @SerializedName("M")
    MOBILE_PAYMENTS,

    @SerializedName("N")
    ACTIVATION_NOT_ELIGIBLE
}
