package com.evnorix.rbcz.composable.feature.account.insurance

/** The variants of the accident insurance: for the client alone, or for the family. */
enum class AccidentInsuranceTabType {
    Basic,
    Family,
}
