package eu.inmite.lib.spayd

import eu.inmite.lib.spayd.model.BankAccount
import eu.inmite.lib.spayd.reader.SpaydReader
import eu.inmite.lib.spayd.reader.SpaydReaderException
import eu.inmite.lib.spayd.reader.impl.CzechSpaydValidator
import eu.inmite.lib.spayd.writer.SpaydOptions
import eu.inmite.lib.spayd.writer.SpaydWriter
import eu.inmite.lib.spayd.writer.impl.CzechSpaydOptions
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The SPAYD library under the payment QR codes (PAY-10, PAY-11): reading, the field rules, writing. */
class SpaydTest {

    private val validator = CzechSpaydValidator()

    /** Pairs in any order are read decoded; the CRC32 is taken over the sorted pairs as written. */
    @Test
    fun textIsReadIntoItsFieldsAndItsCrcChecked() {
        val text = "SPD*1.0*X-VS:1234567890*MSG:FAKTURA%2A7 100%25*ACC:CZ5855000000001265098001*AM:480.50*CRC32:7361F3C0"
        assertEquals(mapOf("X-VS" to "1234567890", "MSG" to "FAKTURA*7 100%", "ACC" to "CZ5855000000001265098001", "AM" to "480.50"),
            SpaydReader.readAttributes(text))
        assertTrue(SpaydReader.readText(text))
        assertFalse(SpaydReader.readText(null))
    }

    /** A character outside the BMP (a surrogate pair) beside an escape reads back whole. */
    @Test
    fun characterOutsideBmpIsReadWhole() {
        assertEquals("Dárek 100% 🎁", SpaydReader.readAttributes("SPD*1.0*MSG:Dárek 100%25 🎁")["MSG"])
    }

    @Test
    fun malformedTextIsRefused() {
        for (text in listOf("SPX*1.0*ACC:CZ5855000000001265098001", "SPD*A*ACC:CZ5855000000001265098001", "SPD*1.0*ACC",
                "SPD*1.0*A C:1", "SPD*1.0*MSG:%2", "SPD*1.0*MSG:%ZZ")) {
            try {
                SpaydReader.readAttributes(text)
                fail(text)
            } catch (expected: SpaydReaderException) {
            }
        }
    }

    /** Each broken field is named, in the validator's order; valid values (a foreign IBAN with BIC, a date) pass. */
    @Test
    fun validatorNamesEachBrokenField() {
        val valid = mapOf("ACC" to "DE89370400440532013000+RZBCCZPP", "ALT-ACC" to "CZ6508000000192000145399", "AM" to "1.5",
            "CC" to "EUR", "X-PER" to "7", "DT" to "20261231")
        assertEquals(emptyList<String>(), validator.validate(valid))
        val broken = mapOf("ACC" to "CZ5855000000001265098001+RZB", "ALT-ACC" to "CZ6508000000192000145399,CZ3155000000001265098002",
            "AM" to "1.555", "CC" to "Kc", "RF" to "12345678901234567", "X-VS" to "12AB", "X-SS" to "12345678901", "X-KS" to "-1",
            "X-PER" to "100", "MSG" to "x".repeat(61), "RN" to "x".repeat(36), "DT" to "20261399", "DL" to "2026121")
        assertEquals(listOf("ACC", "ALT-ACC", "AM", "CC", "RF", "X-VS", "X-SS", "X-KS", "X-PER", "MSG", "RN", "DT", "DL"),
            validator.validate(broken).map { it.substringBefore(' ') })
        assertEquals(listOf("ACC is missing"), validator.validate(emptyMap()))
    }

    /** What the writer writes reads back as given (payer and note are not written); invalid options give no text. */
    @Test
    fun writtenTextReadsBackAndInvalidOptionsAreNotWritten() {
        val options = (SpaydOptions.create() as CzechSpaydOptions).variableSymbol("2026017")
        options.account(BankAccount("CZ6508000000192000145399")).amount(BigDecimal("1500")).currency("CZK")
            .recipientName("Jan Novák").message("Nájem *3/12 100%").payerName("Eva").note("pozn.")
        val text = SpaydWriter.withValidator(validator).write(options).text
        assertEquals(mapOf("ACC" to "CZ6508000000192000145399", "AM" to "1500.00", "CC" to "CZK", "RN" to "Jan Novák",
            "MSG" to "Nájem *3/12 100%", "X-VS" to "2026017"), SpaydReader.readAttributes(text))

        val invalid = SpaydWriter.withValidator(validator).write(
            (SpaydOptions.create() as CzechSpaydOptions).variableSymbol("12AB").account(BankAccount("CZ3155000000001265098002")))
        assertFalse(invalid.isValid)
        assertNull(invalid.text)
        assertEquals(listOf("ACC", "X-VS"), invalid.errors.map { it.substringBefore(' ') })
    }
}
