/*
 * Keeps one mutable, nullable callMeBackId in a Kotlin object singleton, shared by all code that
 * reads it.
 */
package com.evnorix.rbcz.composable.feature.callmeback

object CallMeBackScreenData {

    /**
     * Null until some caller assigns it, so readers must handle the null case.
     */
    var callMeBackId: Long? = null

}
