/*
 * Stand-in for IOperation of the outside mobile-token SDK (braladex mtokensdk): an operation to
 * sign, its data and an optional proximity check.
 */
package com.braladex.android.mtokensdk.api.operation.model

interface IOperation {
    val id: String
    val data: String

    /** The proximity check, if the operation needs one. */
    fun proximityCheck(): ProximityCheck?
}
