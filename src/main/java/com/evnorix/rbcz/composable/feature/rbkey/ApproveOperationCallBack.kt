/*
 * Reports the outcome of approving one user operation to the view model. On either outcome it
 * hides loading, clears the entered PIN and consumes the deep link, and between those it reports
 * the error or the approval.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import com.braladex.android.mtokensdk.api.operation.model.PostApprovalScreenRedirect
import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.evnorix.rbcz.certification.CustomUserOperation
import com.evnorix.rbcz.certification.isRedirectOperation
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException

class ApproveOperationCallBack(
    private val operation: UserOperation,
    private val model: RbKeyViewModel
) : PowerAuth.CallBack {
    override fun onError(error: PowerAuthException) {
        model.hideLoading()
        model.clearPin()
        model.onError(error)
        model.consumeDeepLink()
    }

    override fun onSuccess() {
        // Only for redirect operations, the payload text of a redirect post-approval screen is
        // posted as status text before the approval is signalled. Other screen kinds or a null
        // payload post nothing.
        if (operation.isRedirectOperation()) {
            (operation as CustomUserOperation).getPostApprovalInfo()?.postApprovalScreen?.let {
                when (it) {
                    is PostApprovalScreenRedirect -> {
                        it.payload?.text()
                    }
                    else -> null
                }
            }?.let {
                model.statusText.postValue(it)
            }
        }

        model.hideLoading()
        model.clearPin()
        model.onOperationApproved()
        model.consumeDeepLink()
    }
}
