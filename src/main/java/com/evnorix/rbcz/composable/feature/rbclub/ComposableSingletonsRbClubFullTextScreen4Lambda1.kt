/*
 * Holds one shared callback that takes a nullable String and ignores it.
 */
package com.evnorix.rbcz.composable.feature.rbclub

object ComposableSingletonsRbClubFullTextScreen4Lambda1 {
    val instance: (String?) -> Unit = {
    }
}
