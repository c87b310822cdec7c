/*
 * Provides a change handler that does nothing with any string or null.
 */
package com.evnorix.rbcz.composable.feature.rbclub

object RbClubFullTextEmptyOnCallback {

    val instance: (String?) -> Unit = {}
}
