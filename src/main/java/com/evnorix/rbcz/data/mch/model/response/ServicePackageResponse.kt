package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * A service package of an account: active packages can be switched off, inactive ones on.
 */
data class ServicePackageResponse(
    val servicePackageId: String? = null,
    val status: String? = null,
    val amount: BigDecimal? = null,
) : Serializable {

    fun isDisplayable() = status != null

    fun canEnablePackage() = status != STATUS_ACTIVE

    fun canDisablePackage() = status == STATUS_ACTIVE && servicePackageId != null

    companion object {
        const val STATUS_ACTIVE = "ACTIVE"
    }
}
