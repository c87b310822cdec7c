package com.evnorix.rbcz.composable.feature.appointments.create

import com.evnorix.rbcz.api.model.branches.ATMBranch

/**
 * Typed (ATMBranch) -> Unit; calling it has no effect and returns nothing.
 */
val BranchValidationLambda = (
        { branch: ATMBranch ->
            // The selected branch is ignored
        }
        )
