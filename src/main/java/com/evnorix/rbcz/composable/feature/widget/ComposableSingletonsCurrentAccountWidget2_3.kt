/*
 * Holds another shared no-argument callback that does nothing when invoked.
 */
package com.evnorix.rbcz.composable.feature.widget

internal object ComposableSingletonsCurrentAccountWidget2_3 {

    val lambda1: () -> Unit = {}
}
