// Stand-in for the mobile-token operations SDK (com.braladex.android.mtokensdk, not in the repository): an operation waiting for the user's approval.
package com.braladex.android.mtokensdk.api.operation.model

open class UserOperation(
    override val id: String = "",
    val name: String = "",
    override val data: String = "",
    val operationCreated: Long = 0L,
    val operationExpires: Long = 0L,
    val formData: Map<String, String> = emptyMap(),
    val ui: OperationUIData? = null,
) : IOperation {
    var proximityCheck: ProximityCheck? = null

    override fun b(): ProximityCheck? = proximityCheck

    /** The operation's name (its type on the server). */
    fun g(): String = name

    /** The UI data of the operation. */
    open fun h(): OperationUIData? = ui
}
