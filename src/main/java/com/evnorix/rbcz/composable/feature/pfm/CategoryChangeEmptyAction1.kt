/*
 * No-op action; calling it runs nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.pfm

object CategoryChangeEmptyAction1 : () -> Unit {
  override operator fun invoke() {
  }
}
