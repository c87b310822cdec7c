/*
 * Exception constructed with an ID token string that the instance keeps privately.
 */
package com.evnorix.rbcz.exc

class OnbIssueTokenException(private val idToken: String) : Exception()
