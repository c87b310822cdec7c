/*
 * Takes an FAQ section and ignores it, so FAQ clicks in the third preview have no effect.
 */
package com.evnorix.rbcz.composable.feature.account

internal class InterestPreview3SectionClick : Function1<InterestFaqSection, Unit> {
  fun onSectionClick(it: InterestFaqSection) {
  }

  override fun invoke(p1: InterestFaqSection) {
    // Forwards to onSectionClick, whose body is empty.
    onSectionClick(p1)
  }

  companion object {
    /**
     * Shared instance passed as onFaqSectionClick.
     */
    val instance: InterestPreview3SectionClick = InterestPreview3SectionClick()
  }
}
