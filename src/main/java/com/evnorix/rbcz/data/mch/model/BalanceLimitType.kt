/*
 * Names int limit directions, FALLS_BELOW 1 and EXCEEDS 2, kept only in source.
 */
package com.evnorix.rbcz.data.mch.model

@Retention(AnnotationRetention.SOURCE)
annotation class BalanceLimitType {
    companion object {

        const val FALLS_BELOW = 1

        const val EXCEEDS = 2
    }
}
