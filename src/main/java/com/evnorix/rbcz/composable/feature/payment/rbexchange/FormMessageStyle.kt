/*
 * Enumerates three form message severities; ordinals follow declaration order, INFO lowest.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

enum class FormMessageStyle { INFO, WARNING, DANGER }
