/*
 * Stand-in for PostApprovalScreen and its payloads of the outside mobile-token SDK (braladex
 * mtokensdk): what to show after an operation is approved.
 */
package com.braladex.android.mtokensdk.api.operation.model

abstract class PostApprovalScreen(private val type: Type) {
    enum class Type {
        REVIEW,
        REDIRECT,
        GENERIC
    }

    /** The kind of screen. */
    fun type(): Type = type
}

abstract class PostApprovalScreenPayload

class RedirectPostApprovalScreenPayload(
    private val text: String,
    private val url: String,
    private val countdown: Int,
) : PostApprovalScreenPayload() {
    /** The text shown. */
    fun text(): String = text

    /** The address opened. */
    fun url(): String = url

    /** Seconds before it opens. */
    fun countdown(): Int = countdown
}

class PostApprovalScreenRedirect(
    val heading: String,
    val message: String,
    val payload: RedirectPostApprovalScreenPayload?,
) : PostApprovalScreen(Type.REDIRECT)
