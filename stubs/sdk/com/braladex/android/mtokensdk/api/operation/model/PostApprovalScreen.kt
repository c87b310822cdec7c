// Stand-in for the mobile-token operations SDK (com.braladex.android.mtokensdk, not in the repository): screen shown after an operation is approved.
package com.braladex.android.mtokensdk.api.operation.model

abstract class PostApprovalScreen(private val type: Type) {
    enum class Type { REVIEW, REDIRECT, GENERIC }

    fun a(): Type = type
}

abstract class PostApprovalScreenPayload

class RedirectPostApprovalScreenPayload(
    val redirectText: String,
    val redirectUrl: String,
    val countdown: Int,
) : PostApprovalScreenPayload() {
    fun a(): String = redirectText
}

class PostApprovalScreenRedirect(val payload: RedirectPostApprovalScreenPayload?) : PostApprovalScreen(Type.REDIRECT)

class PostApprovalScreenReview(val heading: String?, val message: String?) : PostApprovalScreen(Type.REVIEW)

/** The UI data of an operation: b() gives the post-approval screen. */
class OperationUIData(val postApprovalScreen: PostApprovalScreen?) {
    fun b(): PostApprovalScreen? = postApprovalScreen
}
