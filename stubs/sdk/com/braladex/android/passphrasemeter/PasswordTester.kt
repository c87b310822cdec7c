/*
 * Stand-in for PasswordTester of the outside PIN-strength library (braladex passphrasemeter),
 * which no registry serves: a PIN counts as weak when it is one repeated digit or a run of
 * consecutive digits up or down.
 */
package com.braladex.android.passphrasemeter

class PasswordTester private constructor() {
    class Result(private val weak: Boolean) {
        /** Whether the PIN is weak. */
        fun shouldWarnUserAboutWeakPin(): Boolean = weak
    }

    /** Tests a PIN. */
    fun testPin(pin: String): Result {
        val digits = pin.map { it - '0' }
        if (digits.size < 2) return Result(true)
        val steps = digits.zipWithNext { x, y -> y - x }.toSet()
        return Result(steps.size == 1 && steps.first() in -1..1)
    }

    companion object {
        private val tester = PasswordTester()

        @JvmStatic
        fun getInstance(): PasswordTester = tester
    }
}
