/*
 * IOperation for a login request: the id puts "auth:" before the request id, so "42" becomes
 * "auth:42", and data is a fixed value.
 */
package com.evnorix.rbcz.certification

import com.braladex.android.mtokensdk.api.operation.model.IOperation
import com.braladex.android.mtokensdk.api.operation.model.ProximityCheck

class LoginOperation(requestId: String) : IOperation {

    /**
     * Nothing in this class assigns it, so proximityCheck() returns null.
     */
    private var proximityCheck: ProximityCheck? = null

    override val id: String = "auth:$requestId"

    override val data: String = "A2"

    override fun proximityCheck(): ProximityCheck? = proximityCheck

    companion object
}
