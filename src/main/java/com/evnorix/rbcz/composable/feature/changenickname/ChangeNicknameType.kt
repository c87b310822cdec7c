/*
 * Closed set of things whose nickname can be changed, so a when over it can be exhaustive; each
 * case carries its own identifying data.
 */
package com.evnorix.rbcz.composable.feature.changenickname

sealed class ChangeNicknameType {
    data class AccountType(val accountId: Long) : ChangeNicknameType()

    /**
     * Each subclass fixes productCode, so callers pass only the name;
     * DebitCardProductType("x").productCode is 2.
     */
    sealed class ProductType(val productName: String, val productCode: Int) :
        ChangeNicknameType() {
        class DebitCardProductType(productName: String) : ProductType(productName, 2)

        class CreditCardProductType(productName: String) : ProductType(productName, 3)

        class TermDepositProductType(productName: String, val compounding: Boolean) :
            ProductType(productName, 4)

        class LoanProductType(productName: String) : ProductType(productName, 5)

        /**
         * Savings and Loan both get code 10, so only their subclass tells them apart.
         */
        sealed class RstsProductType(productName: String) : ProductType(productName, 10) {
            class Savings(productName: String) : RstsProductType(productName)

            class Loan(productName: String) : RstsProductType(productName)
        }
    }

    /**
     * Both token kinds hold the same fields; only the subclass separates them.
     */
    sealed class CardTokenType(val tokenValue: String, val tokenLabel: String) :
        ChangeNicknameType() {
        class MerchantCardTokenType(tokenValue: String, tokenLabel: String) :
            CardTokenType(tokenValue, tokenLabel)

        class WalletCardTokenType(tokenValue: String, tokenLabel: String) :
            CardTokenType(tokenValue, tokenLabel)
    }
}
