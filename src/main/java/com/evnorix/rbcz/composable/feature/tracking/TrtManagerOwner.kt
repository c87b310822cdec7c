package com.evnorix.rbcz.composable.feature.tracking

/** An activity that tracks its pages through its own TrtManager (UdsActivity, UdsLoginActivity). */
interface TrtManagerOwner {
    val trtManager: TrtManager
}
