/*
 * Gson fills isResult from the JSON key result; when absent, it stays false.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.google.gson.annotations.SerializedName

class CheckVersionResponse {

    @SerializedName("result")
    var isResult: Boolean = false
}
