/*
 * Supplies one shared no-argument callback whose invoke does nothing.
 */
package com.evnorix.rbcz.composable.feature.reactivation

internal class ComposableSingletonsReactivationIdentitySuccessScreen2_2 private constructor() :
    Function0<Unit> {
  override fun invoke() {
  }

  public companion object {
    /**
     * The private constructor leaves this as the only instance.
     */
    public val instance: Function0<Unit> = ComposableSingletonsReactivationIdentitySuccessScreen2_2()
  }
}
