package com.evnorix.rbcz.composable.feature.reactivation.verification

/** A log tag of the reactivation verification steps, marked as such so their lines can be told apart. */
fun withPrefix(tag: String): String = "Reactivation/$tag: "
