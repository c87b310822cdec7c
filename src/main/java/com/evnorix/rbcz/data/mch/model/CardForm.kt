/*
 * Defines the CardForm enum with exactly two constants, P and V.
 */
package com.evnorix.rbcz.data.mch.model

enum class CardForm {
    P, V
}
