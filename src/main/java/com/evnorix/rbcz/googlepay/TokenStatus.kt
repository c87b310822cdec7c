package com.evnorix.rbcz.googlepay

/**
 * position starts at 1 and differs from ordinal: ACTIVE has position 2 but ordinal 1.
 */
enum class TokenStatus(val position: Int) {
    ADD(1), //token can be added
    ACTIVE(2), //token is active
    NONE(3),
}
