/*
 * Extension that is true only for a CustomUserOperation whose post-approval screen type is
 * REDIRECT.
 */
package com.evnorix.rbcz.certification

import com.braladex.android.mtokensdk.api.operation.model.PostApprovalScreen
import com.braladex.android.mtokensdk.api.operation.model.UserOperation

fun UserOperation.isRedirectOperation(): Boolean {
    return if (this is CustomUserOperation) {
        // A null ui or postApprovalScreen makes the chain null, which is unequal to REDIRECT,
        // giving false.
        this.ui()?.postApprovalScreen()?.type() == PostApprovalScreen.Type.REDIRECT
    } else {
        false
    }
}
