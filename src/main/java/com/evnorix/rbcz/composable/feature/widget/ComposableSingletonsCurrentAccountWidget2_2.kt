/*
 * Holds one shared no-argument callback whose body is empty.
 */
package com.evnorix.rbcz.composable.feature.widget

internal object ComposableSingletonsCurrentAccountWidget2_2 {

    val lambda1: () -> Unit = {}
}
