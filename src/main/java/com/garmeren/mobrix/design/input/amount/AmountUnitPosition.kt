/*
 * Says whether the unit goes before or after the number.
 */
package com.garmeren.mobrix.design.input.amount

enum class AmountUnitPosition {
  PREFIX,
  POSTFIX,
}
