package com.evnorix.rbcz.composable.feature.reactivation.settings

/**
 * One shared instance; every reader sees the last written value.
 */
object ReactivationChangeScreenData {

    /**
     * Current reactivation switch state, read when the certification view model is created.
     */
    var reactivationEnabled: Boolean = false
}
