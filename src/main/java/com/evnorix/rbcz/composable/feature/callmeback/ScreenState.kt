package com.evnorix.rbcz.composable.feature.callmeback

/**
 * Three states of the call-me-back screen: form, error, success.
 */
enum class ScreenState { Form, Error, Success }
