/*
 * Gson fills one account from the JSON keys named in each annotation; every field may be null, and
 * the class implements Serializable.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountsAllResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("accountNumber")
    val accountNumber: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("vouchers")
    val vouchers: List<Voucher>?
) : Serializable
