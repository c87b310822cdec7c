/*
 * Stand-in for UserOperation of the outside mobile-token SDK (braladex mtokensdk): an operation
 * waiting in the user's key. Shrunk member names as the app calls them: f() the texts shown,
 * g() the operation name, h() the UI hints.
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
        fun b(): String = message

        /** The title. */
        fun c(): String = title
    }

    class OperationUIData(private val postApprovalScreen: PostApprovalScreen?) {
        /** The screen shown after approval. */
        fun b(): PostApprovalScreen? = postApprovalScreen
    }

    override fun b(): ProximityCheck? = null

    /** The texts shown. */
    fun f(): FormData = formData

    /** The operation name. */
    fun g(): String = name

    /** UI hints, if any. */
    fun h(): OperationUIData? = ui
}
