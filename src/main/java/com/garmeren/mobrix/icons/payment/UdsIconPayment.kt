package com.garmeren.mobrix.icons.payment

import androidx.annotation.DrawableRes
import com.garmeren.mobrix.R

/**
 * Both properties are private, so reading a payment icon's name or drawable needs a member
 * declared in this enum. Each udsName equals its drawable name minus the "ui_ic_" prefix, for
 * example "mastercard_logo" and ui_ic_mastercard_logo. Constant names do not always mirror that
 * casing: Click2Pay maps to "click2pay". Visa and VisaLogo point to separate drawables, as do
 * Mastercard and MastercardLogo, so choosing one does not select the other. Constant order fixes
 * ordinal and the order of entries. New icons go at the end of the list, so the ordinals of
 * existing ones stay the same if any are stored or compared. Renaming a constant changes its
 * valueOf name without changing udsName.
 */
enum class UdsIconPayment(
    private val udsName: String,
    @DrawableRes private val asset: Int
) {

    /**
     * ## Affirm
     * Affirm icon
     */
    Affirm(
        udsName = "affirm",
        asset = R.drawable.ui_ic_affirm,
    ),

    /**
     * ## Alipay
     * Alipay icon
     */
    Alipay(
        udsName = "alipay",
        asset = R.drawable.ui_ic_alipay,
    ),

    /**
     * ## Amazon
     * Amazon icon
     */
    Amazon(
        udsName = "amazon",
        asset = R.drawable.ui_ic_amazon,
    ),

    /**
     * ## Applepay
     * Applepay icon
     */
    Applepay(
        udsName = "applepay",
        asset = R.drawable.ui_ic_applepay,
    ),

    /**
     * ## Bancontact
     * Bancontact icon
     */
    Bancontact(
        udsName = "bancontact",
        asset = R.drawable.ui_ic_bancontact,
    ),

    /**
     * ## Base
     * Base icon
     */
    Base(
        udsName = "base",
        asset = R.drawable.ui_ic_base,
    ),

    /**
     * ## Bitcoin
     * Bitcoin icon
     */
    Bitcoin(
        udsName = "bitcoin",
        asset = R.drawable.ui_ic_bitcoin,
    ),

    /**
     * ## Bitcoincash
     * Bitcoincash icon
     */
    Bitcoincash(
        udsName = "bitcoincash",
        asset = R.drawable.ui_ic_bitcoincash,
    ),

    /**
     * ## Bitpay
     * Bitpay icon
     */
    Bitpay(
        udsName = "bitpay",
        asset = R.drawable.ui_ic_bitpay,
    ),

    /**
     * ## Citadele
     * Citadele icon
     */
    Citadele(
        udsName = "citadele",
        asset = R.drawable.ui_ic_citadele,
    ),

    /**
     * ## Click2pay
     * Click2pay icon
     */
    Click2Pay(
        udsName = "click2pay",
        asset = R.drawable.ui_ic_click2pay,
    ),

    /**
     * ## Dinersclub
     * Dinersclub icon
     */
    Dinersclub(
        udsName = "dinersclub",
        asset = R.drawable.ui_ic_dinersclub,
    ),

    /**
     * ## Discover
     * Discover icon
     */
    Discover(
        udsName = "discover",
        asset = R.drawable.ui_ic_discover,
    ),

    /**
     * ## Elo
     * Elo icon
     */
    Elo(
        udsName = "elo",
        asset = R.drawable.ui_ic_elo,
    ),

    /**
     * ## Etherium
     * Etherium icon
     */
    Etherium(
        udsName = "etherium",
        asset = R.drawable.ui_ic_etherium,
    ),

    /**
     * ## Giropay
     * Giropay icon
     */
    Giropay(
        udsName = "giropay",
        asset = R.drawable.ui_ic_giropay,
    ),

    /**
     * ## Googlepay
     * Googlepay icon
     */
    Googlepay(
        udsName = "googlepay",
        asset = R.drawable.ui_ic_googlepay,
    ),

    /**
     * ## Ideal
     * Ideal icon
     */
    Ideal(
        udsName = "ideal",
        asset = R.drawable.ui_ic_ideal,
    ),

    /**
     * ## Interac
     * Interac icon
     */
    Interac(
        udsName = "interac",
        asset = R.drawable.ui_ic_interac,
    ),

    /**
     * ## Jcb
     * Jcb icon
     */
    Jcb(
        udsName = "jcb",
        asset = R.drawable.ui_ic_jcb,
    ),

    /**
     * ## Klarna
     * Klarna icon
     */
    Klarna(
        udsName = "klarna",
        asset = R.drawable.ui_ic_klarna,
    ),

    /**
     * ## Lightcoin
     * Lightcoin icon
     */
    Lightcoin(
        udsName = "lightcoin",
        asset = R.drawable.ui_ic_lightcoin,
    ),

    /**
     * ## Maestro
     * Maestro icon
     */
    Maestro(
        udsName = "maestro",
        asset = R.drawable.ui_ic_maestro,
    ),

    /**
     * ## Mastercard
     * Mastercard icon
     */
    Mastercard(
        udsName = "mastercard",
        asset = R.drawable.ui_ic_mastercard,
    ),

    /**
     * ## Payoneer
     * Payoneer icon
     */
    Payoneer(
        udsName = "payoneer",
        asset = R.drawable.ui_ic_payoneer,
    ),

    /**
     * ## Paypal
     * Paypal icon
     */
    Paypal(
        udsName = "paypal",
        asset = R.drawable.ui_ic_paypal,
    ),

    /**
     * ## Paysafe
     * Paysafe icon
     */
    Paysafe(
        udsName = "paysafe",
        asset = R.drawable.ui_ic_paysafe,
    ),

    /**
     * ## Qiwi
     * Qiwi icon
     */
    Qiwi(
        udsName = "qiwi",
        asset = R.drawable.ui_ic_qiwi,
    ),

    /**
     * ## Sepa
     * Sepa icon
     */
    Sepa(
        udsName = "sepa",
        asset = R.drawable.ui_ic_sepa,
    ),

    /**
     * ## Skrill
     * Skrill icon
     */
    Skrill(
        udsName = "skrill",
        asset = R.drawable.ui_ic_skrill,
    ),

    /**
     * ## Stripe
     * Stripe icon
     */
    Stripe(
        udsName = "stripe",
        asset = R.drawable.ui_ic_stripe,
    ),

    /**
     * ## Unionpay
     * Unionpay icon
     */
    Unionpay(
        udsName = "unionpay",
        asset = R.drawable.ui_ic_unionpay,
    ),

    /**
     * ## Verifone
     * Verifone icon
     */
    Verifone(
        udsName = "verifone",
        asset = R.drawable.ui_ic_verifone,
    ),

    /**
     * ## Visa
     * Visa icon
     */
    Visa(
        udsName = "visa",
        asset = R.drawable.ui_ic_visa,
    ),

    /**
     * ## Webmoney
     * Webmoney icon
     */
    Webmoney(
        udsName = "webmoney",
        asset = R.drawable.ui_ic_webmoney,
    ),

    /**
     * ## Wechat
     * Wechat icon
     */
    Wechat(
        udsName = "wechat",
        asset = R.drawable.ui_ic_wechat,
    ),

    /**
     * ## Yandex
     * Yandex icon
     */
    Yandex(
        udsName = "yandex",
        asset = R.drawable.ui_ic_yandex,
    ),

    /**
     * ## Visa logo
     * Visa logo icon
     */
    VisaLogo(
        udsName = "visa_logo",
        asset = R.drawable.ui_ic_visa_logo,
    ),

    /**
     * ## Mastercard logo
     * Mastercard logo icon
     */
    MastercardLogo(
        udsName = "mastercard_logo",
        asset = R.drawable.ui_ic_mastercard_logo,
    ),

    /**
     * This semicolon ends the constants; members declared after it can use udsName and asset.
     */
    ;

}
