/*
 * Holds a change handler that ignores each string or null it receives.
 */
package com.evnorix.rbcz.composable.feature.rbclub

object RbClubFullTextEmptyOffCallback {

    val instance: (String?) -> Unit = {}
}
