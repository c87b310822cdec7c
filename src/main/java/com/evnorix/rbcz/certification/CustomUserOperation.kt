package com.evnorix.rbcz.certification

import com.braladex.android.mtokensdk.api.operation.model.PostApprovalScreen
import com.braladex.android.mtokensdk.api.operation.model.UserOperation

/**
 * The operation Gson builds for every UserOperation (CustomUserOperationDeserializer); it exposes
 * what the key shows once the operation is approved.
 */
class CustomUserOperation : UserOperation() {

    class PostApprovalInfo(val postApprovalScreen: PostApprovalScreen?)

    fun getPostApprovalInfo(): PostApprovalInfo? = ui()?.let { PostApprovalInfo(it.postApprovalScreen()) }
}
