/*
 * Single shared callback whose invoke does nothing; the private constructor makes the companion
 * instance the only one.
 */
package com.evnorix.rbcz.composable.feature.login

class GooglePayIntroSkipAction private constructor() : () -> Unit {


	override fun invoke() {}

	companion object {

		val instance: GooglePayIntroSkipAction = GooglePayIntroSkipAction()
	}
}
