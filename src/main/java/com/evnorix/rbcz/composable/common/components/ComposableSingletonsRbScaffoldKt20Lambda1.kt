/*
 * Singleton no-argument lambda whose invoke does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.common.components

import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsRbScaffoldKt20Lambda1 : Lambda<Unit>(0), Function0<Unit> {
   override fun invoke() {
   }
}
