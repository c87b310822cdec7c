/*
 * Insurance lifecycle state; sorting by ascending order puts Available before Arranged.
 */
package com.evnorix.rbcz.data.mch.model

enum class InsuranceState(val order: Int) {
    Arranged(order = 1),
    Available(order = 0)
}
