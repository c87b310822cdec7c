/*
 * Models an insurance offer tied to a loan or credit card: type id, catalog texts, state, company,
 * web link, price and detail text, plus an uppercase label joining variant and company. The
 * companion functions build models by looking up the type id in a catalog map; a missing entry
 * leaves those texts null. The loan factory returns null for a null or excluded type id and picks
 * the regular or micro model from the loan type. It also drops an Available model whose
 * canHandle() is false. The comparison strings are built from character arrays at call time.
 */
package com.evnorix.rbcz.data.mch.model

import java.math.BigDecimal
import java.util.Locale

/**
 * Subclasses supply every property and canHandle(); the companion functions are the shown places
 * that create instances.
 */
sealed class InsuranceModel {
    /**
     * Used by the factories as the key into the catalog map.
     */
    abstract val typeId: String
    abstract val typeText: String?
    abstract val state: InsuranceState
    abstract val variantText: String?
    abstract val variantId: String?
    abstract val insuranceCompany: String?
    abstract val publicWebUrl: String?
    abstract val price: BigDecimal?
    abstract val detailText: String?

    /**
     * @return [String] in uppercase letters joining {insuranceCompany} and {variant},
     * or whichever of them is present
     */
    fun formatVariantAndCompany(): String? {
        // The first matching branch wins: both non-blank gives company, separator, variant;
        // otherwise whichever one is non-blank. Blank or null values count as missing, so company
        // "abc" with a blank variant gives "ABC". Locale.ROOT keeps the uppercasing independent of
        // the device language.
        return when {
            !variantText.isNullOrBlank() && !insuranceCompany.isNullOrBlank() -> {
                // Builds a three-character separator one slot at a time. Each slot is derived from
                // the one set before it, so the order of these assignments matters.
                val separator = CharArray(3)
                separator[1] = (0x6cee xor 0x6cc3).toChar()
                separator[2] = (separator[1].code xor 0xd).toChar()
                separator[0] = (separator[2].code xor 0).toChar()
                "$insuranceCompany${String(separator).intern()}$variantText"
            }
            !variantText.isNullOrBlank() -> {
                variantText
            }
            !insuranceCompany.isNullOrBlank() -> {
                insuranceCompany
            }
            else -> null
        }?.uppercase(Locale.ROOT)
    }

    /**
     * The loan factory calls this to reject Available loan models.
     */
    abstract fun canHandle(): Boolean

    companion object {

        /**
         * Returns null for a null type id, for the excluded type id, or for an Available model
         * that cannot be handled.
         */
        fun createLoanInsuranceModel(
            typeId: String?,
            available: Boolean,
            arranged: Boolean,
            loanType: String,
            catalogMap: Map<String, CatalogStringTypeTexts>
        ): InsuranceModel? {
            // A type id missing from the catalog still yields a model, with null texts and
            // extraContent false.
            val insuranceModel = when {
                typeId == null -> null
                // The excluded id is rebuilt on each call; a match means no model is created.
                typeId == String(excludedTypeIdChars((0x44f2048 xor 0x74c35a75) + 45)).intern() -> null
                // Any loan type that matches neither micro loan type gets the regular loan model.
                // Here the state depends only on arranged, and available is ignored.
                loanType != String(firstMicroLoanTypeChars((-93 - 251930720) xor 0xca1a49ba.toInt())).intern() &&
                        loanType != String(secondMicroLoanTypeChars(1057334329 + 344281092 + 60)).intern()
                -> LoanInsuranceModel(
                    typeId = typeId,
                    typeText = catalogMap[typeId]?.texts?.localizedText,
                    state =
                    if (arranged) {
                        InsuranceState.Arranged
                    } else {
                        InsuranceState.Available
                    },
                    insuranceCompany = catalogMap[typeId]?.additionalAttributes?.insuranceCompany,
                    detailText = catalogMap[typeId]?.translatedTextAttributes?.detailText?.localizedText,
                    extraContent = catalogMap[typeId]?.additionalAttributes?.hasEditableContent() ?: false,
                    variantText = catalogMap[typeId]?.translatedTextAttributes?.insuranceNameTextId?.localizedText,
                    publicWebUrl = catalogMap[typeId]?.additionalAttributes?.publicWebUrl
                )
                else -> LoanMicroInsuranceModel(
                    typeId = typeId,
                    typeText = catalogMap[typeId]?.texts?.localizedText,
                    state =
                    if (available) {
                        InsuranceState.Available
                    } else {
                        InsuranceState.Arranged
                    },
                    insuranceCompany = catalogMap[typeId]?.additionalAttributes?.insuranceCompany,
                    detailText = catalogMap[typeId]?.translatedTextAttributes?.detailText?.localizedText,
                    publicWebUrl = catalogMap[typeId]?.additionalAttributes?.publicWebUrl
                )
            }
            // A null model stays null, because null == false is false. A built model is dropped
            // only when canHandle() is false and the state is Available, so an Arranged model is
            // always kept.
            return if (insuranceModel?.canHandle() == false && insuranceModel.state == InsuranceState.Available) null else insuranceModel
        }

        fun createCreditCardInsuranceModel(
            cardInsurance: CreditCardInsurance,
            catalog: Map<String, CatalogStringTypeTexts>,
            typeText: String?
        ): CreditCardInsuranceModel {
            // The type text comes from the catalog, while the variant text is the caller's
            // typeText argument.
            return CreditCardInsuranceModel(
                typeId = cardInsurance.type,
                typeText = catalog[cardInsurance.type]?.texts?.localizedText,
                state = if (cardInsurance.arranged) {
                    InsuranceState.Arranged
                } else {
                    InsuranceState.Available
                },
                variantText = typeText,
                variantId = cardInsurance.variantId,
                price = cardInsurance.price,
                consents = cardInsurance.consents,
            )
        }

        /**
         * Always builds an Available loan model. canHandle() is not checked here, and the
         * BigDecimal argument is passed on as price.
         */
        fun createConsumerLoanAvailableInsuranceModel(
            typeId: String,
            catalog: Map<String, CatalogStringTypeTexts>,
            variantId: BigDecimal?
        ): InsuranceModel =
            LoanInsuranceModel(
                typeId = typeId,
                typeText = catalog[typeId]?.texts?.localizedText,
                state = InsuranceState.Available,
                insuranceCompany = catalog[typeId]?.additionalAttributes?.insuranceCompany,
                detailText = catalog[typeId]?.translatedTextAttributes?.detailText?.localizedText,
                extraContent = catalog[typeId]?.additionalAttributes?.hasEditableContent() ?: false,
                variantText = catalog[typeId]?.translatedTextAttributes?.insuranceNameTextId?.localizedText,
                publicWebUrl = catalog[typeId]?.additionalAttributes?.publicWebUrl,
                price = variantId
            )

        // Type id for which no insurance model is created
        private fun excludedTypeIdChars(seed: Int): CharArray {
            // Builds one character from the seed, so the result depends on the argument at the
            // call site.
            return charArrayOf((0x7a2e xor seed).toChar())
        }

        // One of the loan types that lead to a micro insurance model
        private fun firstMicroLoanTypeChars(seed: Int): CharArray {
            // The seed sets chars[0], and every other slot is derived from a slot filled earlier.
            // Changing the order of these lines changes the result.
            val chars = CharArray(10)
            chars[0] = (0xffff9e90.toInt() xor seed).toChar()
            chars[9] = (chars[0].code xor 0x1d).toChar()
            chars[4] = (chars[9].code xor 0x15).toChar()
            chars[2] = (chars[9].code xor 7).toChar()
            chars[6] = (chars[0].code xor 4).toChar()
            chars[7] = (chars[2].code xor 0x16).toChar()
            chars[1] = (chars[6].code xor 3).toChar()
            chars[5] = (chars[7].code xor 9).toChar()
            chars[8] = (chars[5].code xor 2).toChar()
            chars[3] = (chars[8].code xor 0x1a).toChar()
            return chars
        }

        // The other loan type that leads to a micro insurance model
        private fun secondMicroLoanTypeChars(seed: Int): CharArray {
            // chars[15] comes from the seed, and each later slot xors a slot already filled. That
            // makes the order of the lines significant.
            val chars = CharArray(17)
            chars[15] = (0xfffff41c.toInt() xor seed).toChar()
            chars[4] = (chars[15].code xor 4).toChar()
            chars[13] = (chars[15].code xor 4).toChar()
            chars[8] = (chars[15].code xor 0xb).toChar()
            chars[14] = (chars[13].code xor 0xc).toChar()
            chars[11] = (chars[15].code xor 3).toChar()
            chars[9] = (chars[11].code xor 0x12).toChar()
            chars[12] = (chars[13].code xor 0x13).toChar()
            chars[0] = (chars[9].code xor 0x1d).toChar()
            chars[5] = (chars[11].code xor 0xa).toChar()
            chars[6] = (chars[11].code xor 0xb).toChar()
            chars[3] = (chars[6].code xor 0x19).toChar()
            chars[1] = (chars[13].code xor 0xf).toChar()
            chars[16] = (chars[14].code xor 0x1e).toChar()
            chars[2] = (chars[12].code xor 1).toChar()
            chars[10] = (chars[13].code xor 0x3e).toChar()
            chars[7] = (chars[14].code xor 8).toChar()
            return chars
        }
    }
}
