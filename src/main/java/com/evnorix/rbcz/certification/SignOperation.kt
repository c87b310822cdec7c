/*
 * IOperation for a signing request: data is passed in, and the id puts "cert:" before the request
 * id, so "7" becomes "cert:7". The constructor flag is exposed through isRequireConfirmation.
 */
package com.evnorix.rbcz.certification

import com.braladex.android.mtokensdk.api.operation.model.IOperation
import com.braladex.android.mtokensdk.api.operation.model.ProximityCheck

class SignOperation(override val data: String, requestId: String, private val requireConfirmation: Boolean) : IOperation {

    override val id: String = "cert:$requestId"
    /**
     * Nothing in this class assigns it, so proximityCheck() returns null.
     */
    private var proximityCheck: ProximityCheck? = null

    fun isRequireConfirmation(): Boolean {
        return requireConfirmation
    }

    override fun proximityCheck(): ProximityCheck? = proximityCheck
}
