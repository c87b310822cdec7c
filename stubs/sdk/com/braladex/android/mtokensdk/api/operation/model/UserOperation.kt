/*
 * Stand-in for UserOperation of the outside mobile-token SDK (braladex mtokensdk): an operation
 * waiting in the user's key.
 */
package com.braladex.android.mtokensdk.api.operation.model

open class UserOperation(
    override val id: String = "",
    override val data: String = "",
    private val name: String = "",
    private val formData: FormData = FormData("", ""),
    private val ui: OperationUIData? = null,
) : IOperation {
    class FormData(private val title: String, private val message: String) {
        /** The message. */
        fun message(): String = message

        /** The title. */
        fun title(): String = title
    }

    class OperationUIData(private val postApprovalScreen: PostApprovalScreen?) {
        /** The screen shown after approval. */
        fun postApprovalScreen(): PostApprovalScreen? = postApprovalScreen
    }

    override fun proximityCheck(): ProximityCheck? = null

    /** The texts shown. */
    fun formData(): FormData = formData

    /** The operation name. */
    fun name(): String = name

    /** UI hints, if any. */
    fun ui(): OperationUIData? = ui
}
