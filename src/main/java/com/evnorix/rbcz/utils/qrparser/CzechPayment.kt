/*
 * Builds a payment record from a map of string fields, looking up each field under a key assembled
 * character by character at runtime. All work runs once in the init block, in a fixed order. Plain
 * text fields are copied as they are, amount and repetitions are parsed to numbers, dates go
 * through FormattingUtils.parseDate with the given zone, and account strings pass through
 * parseAccount. Later steps read earlier results: the recipient-name fallback checks the value set
 * just before it, and the final JSON step reuses the variable-symbol key and fills that field only
 * if it is still null or empty. Number and date failures escape the constructor, while JSON
 * failures are swallowed.
 */
package com.evnorix.rbcz.utils.qrparser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import eu.inmite.lib.spayd.model.Frequency
import eu.inmite.lib.spayd.model.SpaydNotificationChannel
import eu.inmite.lib.spayd.reader.SpaydReaderException
import eu.inmite.lib.spayd.utilities.FormattingUtils
import java.math.BigDecimal
import java.text.ParseException
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

/**
 * Every field starts null (accounts starts empty) and is set only inside init, so a field stays
 * null whenever its key is missing from map; zone is used only for the two date parses.
 */
class CzechPayment(map: Map<String, String>, zone: TimeZone?) {
    var variableSymbol: String? = null
        private set
    private var payerName: String? = null
    var amount: BigDecimal? = null
        private set
    var currency: String? = null
        private set
    private var notificationChannel: SpaydNotificationChannel? = null
    private var creditorName: String? = null
    var specificSymbol: String? = null
        private set
    var constantSymbol: String? = null
        private set
    var reference: String? = null
        private set
    var message: String? = null
        private set
    private var paymentType: String? = null
    private var senderNote: String? = null
    var recipientName: String? = null
        private set
    var note: String? = null
        private set
    var primaryAccount: CzechBankAccount? = null
        private set
    /**
     * Must stay declared above the init block: property initializers run in source order, and init
     * adds to this list, so moving it below init would leave it unset when add is called.
     */
    private var accounts: ArrayList<CzechBankAccount> = ArrayList<CzechBankAccount>()
    var date: Date? = null
        private set
    var dueDate: Date? = null
        private set
    var frequency: Frequency? = null
        private set
    /**
     * Stays null unless its key is present, in which case it holds the parsed Int.
     */
    private var repetitions: Int? = null

    /**
     * This is true only when the frequency lookup produced a non-null value, including when the
     * key was absent but Frequency.fromSpaydValue still returned one.
     */
    fun hasFrequency(): Boolean = this.frequency != null

    /**
     * Steps run top to bottom, and the order matters: the recipient-name fallback needs
     * recipientName already read, and the JSON step needs variableSymbolKey and variableSymbol
     * from the first step.
     */
    init {
        val variableSymbolChars = CharArray(3)
        // Each key is built the same way: one slot comes from XOR-ing two constants, and every
        // other slot is XOR-ed from a slot already filled, so the assignments must keep this
        // dependency order. The interned string is then used as the map key, and this one is kept
        // in variableSymbolKey for reuse in the JSON step.
        variableSymbolChars[1] = (0xfffff7d6 xor 0xfffff785).toInt().toChar()
        variableSymbolChars[2] = (variableSymbolChars[1].code xor 0x14).toChar()
        variableSymbolChars[0] = (variableSymbolChars[2].code xor 0xa).toChar()
        val variableSymbolKey = String(variableSymbolChars).intern()
        // Map indexing yields null for an absent key, so a missing field just leaves the property
        // null.
        this.variableSymbol = map[variableSymbolKey]

        val payerNameChars = CharArray(2)
        payerNameChars[0] = (0xc93 xor 0xcc1).toChar()
        payerNameChars[1] = (payerNameChars[0].code xor 0x1c).toChar()
        this.payerName = map[String(payerNameChars).intern()]

        val amountChars = CharArray(2)
        amountChars[1] = (0xffff97f7 xor 0xffff97ba).toInt().toChar()
        amountChars[0] = (amountChars[1].code xor 0xc).toChar()
        val name0: String = String(amountChars).intern()
        // The containsKey check makes the !! below hold, because the map's values are non-null.
        // BigDecimal(String) throws NumberFormatException on malformed text such as "12,50", and
        // nothing here catches it; "12.50" gives a value with scale 2.
        if (map.containsKey(name0)) {
            this.amount = BigDecimal(map[name0]!!)
        }

        val currencyChars = CharArray(2)
        currencyChars[1] = (0xfffff786 xor 0xfffff7c0).toInt().toChar()
        currencyChars[0] = (currencyChars[1].code xor 0x14).toChar()
        this.currency = map[String(currencyChars).intern()]

        val channelChars = CharArray(2)
        channelChars[1] = (0xffff81f9 xor 0xffff81ad).toInt().toChar()
        channelChars[0] = (channelChars[1].code xor 0x1a).toChar()
        // A null value is passed straight to fromSpaydValue when the key is absent, so the outcome
        // for a missing field is up to that library.
        this.notificationChannel = SpaydNotificationChannel.fromSpaydValue(map[String(channelChars).intern()])

        val creditorNameChars = CharArray(3)
        creditorNameChars[2] = (0x771b xor 0x775a).toChar()
        creditorNameChars[0] = (creditorNameChars[2].code xor 0xf).toChar()
        creditorNameChars[1] = (creditorNameChars[0].code xor 0x1a).toChar()
        this.creditorName = map[String(creditorNameChars).intern()]

        val specificSymbolChars = CharArray(2)
        specificSymbolChars[1] = (0x36ee xor 0x36ba).toChar()
        specificSymbolChars[0] = (specificSymbolChars[1].code xor 4).toChar()
        this.specificSymbol = map[String(specificSymbolChars).intern()]

        val messageChars = CharArray(2)
        messageChars[1] = (0x6d3d xor 0x6d7e).toChar()
        messageChars[0] = (messageChars[1].code xor 0).toChar()
        var tmpMessage = map[String(messageChars).intern()]
        // The default applies only when the key is absent; a present but empty value is kept as an
        // empty message.
        if (tmpMessage == null) {
            val defaultMessageChars = CharArray(3)
            defaultMessageChars[1] = (0xffffb301 xor 0xffffb35b).toInt().toChar()
            defaultMessageChars[0] = (defaultMessageChars[1].code xor 0x19).toChar()
            defaultMessageChars[2] = (defaultMessageChars[0].code xor 8).toChar()
            tmpMessage = String(defaultMessageChars).intern()
        }
        this.message = tmpMessage

        val primaryAccountChars = CharArray(3)
        primaryAccountChars[2] = (0x6678 xor 0x663b).toChar()
        primaryAccountChars[0] = (primaryAccountChars[2].code xor 2).toChar()
        primaryAccountChars[1] = (primaryAccountChars[2].code xor 0).toChar()
        // Goes through parseAccount, so an absent key leaves primaryAccount null.
        this.primaryAccount = parseAccount(map[String(primaryAccountChars).intern()])

        val accountsChars = CharArray(7)
        accountsChars[6] = (0x1cdb xor 0x1c98).toChar()
        accountsChars[5] = (accountsChars[6].code xor 0).toChar()
        accountsChars[3] = (accountsChars[5].code xor 0x6e).toChar()
        accountsChars[4] = (accountsChars[5].code xor 2).toChar()
        accountsChars[0] = (accountsChars[4].code xor 0).toChar()
        accountsChars[2] = (accountsChars[0].code xor 0x15).toChar()
        accountsChars[1] = (accountsChars[2].code xor 0x18).toChar()
        val name: String = String(accountsChars).intern()
        // The value is split on a one-character separator and each piece becomes an account.
        // Kotlin's split keeps empty pieces, and parseAccount turns "" into an account with an
        // empty bank and null account part, so two adjacent separators add such an entry rather
        // than skipping it.
        if (map.containsKey(name)) {
            val separatorChars = charArrayOf((0x1a17 xor 0x1a3b).toChar())
            val separator = String(separatorChars).intern()
            for (account in map[name]!!.split(separator).toTypedArray())
            {
                val parsedAccount = this.parseAccount(account)
                if (parsedAccount != null) {
                    this.accounts.add(parsedAccount)
                }
            }
        }

        val dateChars = CharArray(2)
        dateChars[0] = (0xffffb4f8 xor 0xffffb4bc).toInt().toChar()
        dateChars[1] = (dateChars[0].code xor 0x10).toChar()
        val name2: String? = map[String(dateChars).intern()]
        // name2 may be null when the key is absent; what parseDate does then is up to
        // FormattingUtils. Only ParseException is rewrapped, as a SpaydReaderException whose
        // message is a fixed prefix plus the raw value. Other exceptions propagate unchanged.
        this.date = try {
            FormattingUtils.parseDate(name2, zone)
        } catch (e2: ParseException) {
            // The 21-character message prefix is built in the same dependency order as the keys,
            // and the raw date text is appended after it.
            val errorChars = CharArray(21)
            errorChars[19] = (0xffff863a xor 0xffff865f).toInt().toChar()
            errorChars[18] = (errorChars[19].code xor 0x11).toChar()
            errorChars[2] = (errorChars[18].code xor 0x1d).toChar()
            errorChars[3] = (errorChars[19].code xor 9).toChar()
            errorChars[10] = (errorChars[18].code xor 4).toChar()
            errorChars[1] = (errorChars[10].code xor 0x11).toChar()
            errorChars[6] = (errorChars[1].code xor 0x41).toChar()
            errorChars[4] = (errorChars[10].code xor 0x15).toChar()
            errorChars[15] = (errorChars[19].code xor 0x45).toChar()
            errorChars[17] = (errorChars[10].code xor 0x11).toChar()
            errorChars[12] = (errorChars[18].code xor 6).toChar()
            errorChars[11] = (errorChars[18].code xor 0x15).toChar()
            errorChars[14] = (errorChars[19].code xor 0).toChar()
            errorChars[7] = (errorChars[6].code xor 0x54).toChar()
            errorChars[16] = (errorChars[7].code xor 0x10).toChar()
            errorChars[20] = (errorChars[17].code xor 0x41).toChar()
            errorChars[8] = (errorChars[4].code xor 0xa).toChar()
            errorChars[9] = (errorChars[8].code xor 0x4f).toChar()
            errorChars[0] = (errorChars[16].code xor 2).toChar()
            errorChars[5] = (errorChars[4].code xor 1).toChar()
            errorChars[13] = (errorChars[17].code xor 0x12).toChar()
            throw SpaydReaderException(String(errorChars).intern() + name2, e2)
        }

        val dueDateChars = CharArray(2)
        dueDateChars[1] = (0x4672 xor 0x463e).toChar()
        dueDateChars[0] = (dueDateChars[1].code xor 8).toChar()
        val name3: String? = map[String(dueDateChars).intern()]
        // Same pattern as the date above, with its own key and a 25-character prefix.
        this.dueDate = try {
            FormattingUtils.parseDate(name3, zone)
        } catch (e3: ParseException) {
            val errorChars = CharArray(25)
            errorChars[15] = (0xfffffbde xor 0xfffffbfe).toInt().toChar()
            errorChars[11] = (errorChars[15].code xor 0x41).toChar()
            errorChars[3] = (errorChars[15].code xor 0x4c).toChar()
            errorChars[23] = (errorChars[11].code xor 0x15).toChar()
            errorChars[4] = (errorChars[11].code xor 4).toChar()
            errorChars[17] = (errorChars[4].code xor 4).toChar()
            errorChars[10] = (errorChars[3].code xor 0x1c).toChar()
            errorChars[14] = (errorChars[17].code xor 4).toChar()
            errorChars[7] = (errorChars[10].code xor 4).toChar()
            errorChars[1] = (errorChars[15].code xor 0x41).toChar()
            errorChars[20] = (errorChars[14].code xor 0x45).toChar()
            errorChars[13] = (errorChars[3].code xor 0x1f).toChar()
            errorChars[8] = (errorChars[7].code xor 0x1b).toChar()
            errorChars[12] = (errorChars[1].code xor 0x13).toChar()
            errorChars[5] = (errorChars[10].code xor 0x14).toChar()
            errorChars[6] = (errorChars[14].code xor 0x45).toChar()
            errorChars[18] = (errorChars[20].code xor 0x53).toChar()
            errorChars[9] = (errorChars[10].code xor 0x50).toChar()
            errorChars[19] = (errorChars[4].code xor 0x11).toChar()
            errorChars[2] = (errorChars[19].code xor 0x1d).toChar()
            errorChars[24] = (errorChars[8].code xor 0xa).toChar()
            errorChars[16] = (errorChars[19].code xor 0x18).toChar()
            errorChars[21] = (errorChars[11].code xor 5).toChar()
            errorChars[22] = (errorChars[8].code xor 0xe).toChar()
            errorChars[0] = (errorChars[8].code xor 9).toChar()
            throw SpaydReaderException(String(errorChars).intern() + name3, e3)
        }

        val frequencyChars = CharArray(3)
        frequencyChars[1] = (0x55e4 xor 0x55b6).toChar()
        frequencyChars[2] = (frequencyChars[1].code xor 3).toChar()
        frequencyChars[0] = (frequencyChars[1].code xor 0x14).toChar()
        // hasFrequency reports whether this call returned non-null.
        this.frequency = Frequency.fromSpaydValue(map[String(frequencyChars).intern()])

        val recipientNameChars = CharArray(4)
        recipientNameChars[1] = (0xffffe4fb xor 0xffffe4d6).toInt().toChar()
        recipientNameChars[0] = (recipientNameChars[1].code xor 0x75).toChar()
        recipientNameChars[3] = (recipientNameChars[0].code xor 0xb).toChar()
        recipientNameChars[2] = (recipientNameChars[1].code xor 0x7b).toChar()
        this.recipientName = map[String(recipientNameChars).intern()]

        val constantSymbolChars = CharArray(4)
        constantSymbolChars[2] = (0x32d6 xor 0x3285).toChar()
        constantSymbolChars[3] = (constantSymbolChars[2].code xor 0).toChar()
        constantSymbolChars[0] = (constantSymbolChars[3].code xor 0xb).toChar()
        constantSymbolChars[1] = (constantSymbolChars[0].code xor 0x75).toChar()
        this.constantSymbol = map[String(constantSymbolChars).intern()]

        val noteChars = CharArray(4)
        noteChars[1] = (0x3208 xor 0x3225).toChar()
        noteChars[3] = (noteChars[1].code xor 0x7e).toChar()
        noteChars[0] = (noteChars[3].code xor 0xb).toChar()
        noteChars[2] = (noteChars[3].code xor 0x18).toChar()
        this.note = map[String(noteChars).intern()]

        val paymentTypeChars = CharArray(4)
        paymentTypeChars[2] = (0x7406 xor 0x744f).toChar()
        paymentTypeChars[1] = (paymentTypeChars[2].code xor 0x64).toChar()
        paymentTypeChars[3] = (paymentTypeChars[1].code xor 0x69).toChar()
        paymentTypeChars[0] = (paymentTypeChars[2].code xor 0x11).toChar()
        this.paymentType = map[String(paymentTypeChars).intern()]

        val senderNoteChars = CharArray(5)
        senderNoteChars[3] = (0x46b8 xor 0x46ea).toChar()
        senderNoteChars[2] = (senderNoteChars[3].code xor 7).toChar()
        senderNoteChars[4] = (senderNoteChars[2].code xor 0x19).toChar()
        senderNoteChars[1] = (senderNoteChars[4].code xor 0x61).toChar()
        senderNoteChars[0] = (senderNoteChars[2].code xor 0xd).toChar()
        this.senderNote = map[String(senderNoteChars).intern()]

        // Falls back to a second key when the recipient name is missing
        if (this.recipientName.isNullOrEmpty())
        {
            val fallbackChars = CharArray(2)
            fallbackChars[1] = (0x25 xor 0x76).toChar()
            fallbackChars[0] = (fallbackChars[1].code xor 5).toChar()
            val fallbackKey = String(fallbackChars).intern()
            if (map.containsKey(fallbackKey)) {
                this.recipientName = map[fallbackKey]
            }
        }

        val repetitionsChars = CharArray(5)
        repetitionsChars[0] = (0x10bf xor 0x10e7).toChar()
        repetitionsChars[3] = (repetitionsChars[0].code xor 0x1d).toChar()
        repetitionsChars[1] = (repetitionsChars[0].code xor 0x75).toChar()
        repetitionsChars[2] = (repetitionsChars[1].code xor 0x7d).toChar()
        repetitionsChars[4] = (repetitionsChars[0].code xor 0xa).toChar()
        val name5: String? = map[String(repetitionsChars).intern()]
        if (name5 != null) {
            // parseInt throws NumberFormatException for non-digits or values outside Int range,
            // for example "3000000000". It is not caught, so the whole construction fails.
            this.repetitions = java.lang.Integer.parseInt(name5)
        }

        val referenceChars = CharArray(6)
        referenceChars[0] = (0x7367 xor 0x733f).toChar()
        referenceChars[2] = (referenceChars[0].code xor 0xb).toChar()
        referenceChars[3] = (referenceChars[2].code xor 0x16).toChar()
        referenceChars[5] = (referenceChars[3].code xor 3).toChar()
        referenceChars[1] = (referenceChars[2].code xor 0x7e).toChar()
        referenceChars[4] = (referenceChars[2].code xor 0x1f).toChar()
        this.reference = map[String(referenceChars).intern()]

        val dataChars = CharArray(5)
        dataChars[2] = (0x62c7 xor 0x628e).toChar()
        dataChars[0] = (dataChars[2].code xor 0x11).toChar()
        dataChars[4] = (dataChars[2].code xor 0x1f).toChar()
        dataChars[3] = (dataChars[0].code xor 0x16).toChar()
        dataChars[1] = (dataChars[0].code xor 0x75).toChar()
        val dataKey = String(dataChars).intern()
        // The value is read as a JSON object of string pairs. It is used only to fill
        // variableSymbol when that is still null or empty, and it is looked up under the same key
        // as the top-level field. Any exception is swallowed, including malformed JSON and the
        // null-check failure raised when Gson returns null (for example for an empty string) into
        // the non-null hashMap, so a bad value simply leaves variableSymbol as it was.
        if (map.containsKey(dataKey)) {
            try {
                val dataType = object : TypeToken<HashMap<String, String>>() {}.type
                val hashMap: HashMap<String, String> =
                    Gson().fromJson(map[dataKey], dataType)
                if (hashMap.containsKey(variableSymbolKey) && variableSymbol.isNullOrEmpty()) {
                    this.variableSymbol = hashMap[variableSymbolKey]
                }
            } catch (ex: Exception) {}
        }
    }

    /**
     * Returns null for null input. Otherwise the text is split on a one-character separator: the
     * first piece becomes bank, the second becomes accountPart, and any further pieces are
     * dropped. With no separator, the whole string is bank and accountPart is null. The method
     * reads no instance state, which lets init call it safely before the rest of the object is
     * filled.
     */
    fun parseAccount(account: String?): CzechBankAccount? {
        var accountPart: String? = null
        if (account == null) return null
        val separatorChars = charArrayOf((0x426d xor 0x4246).toChar())
        val array: Array<String> = account.split(String(separatorChars).intern()).toTypedArray()
        if (array.isEmpty()) {
            return null
        }
        val bank = array[0]
        if (array.size > 1) {
            accountPart = array[1]
        }
        return CzechBankAccount(bank, accountPart)
    }
}
