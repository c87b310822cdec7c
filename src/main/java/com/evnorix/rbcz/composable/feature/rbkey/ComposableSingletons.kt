/*
 * Holds one fixed composable lambda that stacks two RejectReasonChoice calls top to bottom in a
 * Column, each passed two RejectionReason values and an empty trailing lambda.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.braladex.android.mtokensdk.operation.RejectionReason

object ComposableSingletons {
    object RbKeyRejectReasonScreenKt {
        val rejectReasonLambda: @Composable () -> Unit = {
            Column(
                modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The empty trailing lambdas mean that any callback from these choices does
                // nothing.
                RejectReasonChoice(RejectionReason.UNEXPECTED_OPERATION, RejectionReason.UNKNOWN) {}

                RejectReasonChoice(RejectionReason.UNKNOWN, RejectionReason.UNKNOWN) {}

            }
        }

    }
}
