package com.evnorix.rbcz.util

import java.math.BigDecimal

// The string values below are assembled at runtime from encoded character tables.
internal val decimalFirst: BigDecimal = run {
    val cs = CharArray(9)
    cs[0] = (0x5235 xor 0x520c).toChar()
    cs[2] = (cs[0].code xor 0).toChar()
    cs[3] = (cs[0].code xor 0).toChar()
    cs[4] = (cs[2].code xor 0).toChar()
    cs[5] = (cs[2].code xor 0).toChar()
    cs[7] = (cs[5].code xor 0).toChar()
    cs[6] = (cs[2].code xor 0).toChar()
    cs[8] = (cs[5].code xor 0).toChar()
    cs[1] = (cs[3].code xor 0).toChar()
    BigDecimal(String(cs).intern())
}
/**
 * Parsed once at initialisation. An unparsable string would throw NumberFormatException here.
 */
internal val decimalSecond: BigDecimal = BigDecimal(String(decimalSecondChars(1853456109 - 835367535 - 59)).intern())

/**
 * Requires the whole string to match the pattern, so a partial match returns false.
 */
internal fun String.isAmount(): Boolean {
    val cs = CharArray(10)
    cs[2] = (0x2681 xor 0x26ab).toChar()
    cs[8] = (cs[2].code xor 0x17).toChar()
    cs[9] = (cs[8].code xor 0x60).toChar()
    cs[7] = (cs[2].code xor 0xdd).toChar()
    cs[6] = (cs[8].code xor 0x12).toChar()
    cs[3] = (cs[9].code xor 0x8a).toChar()
    cs[0] = (cs[2].code xor 0x71).toChar()
    cs[4] = (cs[3].code xor 0x8b).toChar()
    cs[1] = (cs[6].code xor 4).toChar()
    cs[5] = (cs[8].code xor 0x10).toChar()
    // The pattern is rebuilt and compiled on every call.
    return Regex(String(cs).intern()).matches(this)
}

/**
 * Accepts both the typographic (×, ÷) and ASCII (*, /) signs, plus '='.
 */
internal fun Char.isOperator(): Boolean {
    return (this == '+' || this == '-' || this == '×' || this == '*' || this == '÷' || this == '/' ||
            this == '=')
}

private fun decimalSecondChars(key: Int): CharArray {
    val cs = CharArray(12)
    cs[5] = (0xffffcc7a.toInt() xor key).toChar()
    cs[4] = (cs[5].code xor 0).toChar()
    cs[1] = (cs[4].code xor 0).toChar()
    cs[10] = (cs[4].code xor 0).toChar()
    cs[0] = (cs[4].code xor 0).toChar()
    cs[9] = (cs[1].code xor 0x17).toChar()
    cs[8] = (cs[1].code xor 0).toChar()
    cs[7] = (cs[9].code xor 0x17).toChar()
    cs[11] = (cs[1].code xor 0).toChar()
    cs[6] = (cs[9].code xor 0x17).toChar()
    cs[3] = (cs[8].code xor 0).toChar()
    cs[2] = (cs[1].code xor 0).toChar()
    return cs
}

/** An evaluated amount expression: its value, and the text the amount field shows for it. */
class AmountCalculation(val value: BigDecimal?, val text: String)

/** Finds and evaluates the arithmetic the payer types into an amount field ('.' as decimal point). */
object AmountMathUtils {

    /**
     * The operators of [input] as (index, operator) pairs, in order. A minus at the very start is the
     * sign of the first number, not an operator.
     */
    fun findOperators(input: String): MutableList<Pair<Int, Char>> {
        val operators = mutableListOf<Pair<Int, Char>>()
        input.forEachIndexed { index, char ->
            if (char.isOperator() && !(index == 0 && char == '-')) {
                operators.add(index to char)
            }
        }
        return operators
    }

    /**
     * Evaluates [expression] with * and / (also × and ÷) before + and -. A closing '=' is dropped; a
     * closing +, -, * or / stays after the result, so the payer can go on typing. Null when the
     * expression can't be evaluated (an empty or malformed number, two operators in a row, division
     * by zero).
     */
    fun calculate(expression: String): AmountCalculation? {
        var input = expression.trimEnd('=')
        var pendingOperator = ""
        if (input.isNotEmpty() && input.last().isOperator() && input.length > 1) {
            pendingOperator = input.last().toString()
            input = input.dropLast(1)
        }
        val numbers = mutableListOf<BigDecimal>()
        val operators = mutableListOf<Char>()
        var start = 0
        for ((index, operator) in findOperators(input)) {
            numbers.add(input.substring(start, index).toBigDecimalOrNull() ?: return null)
            operators.add(normalize(operator))
            start = index + 1
        }
        numbers.add(input.substring(start).toBigDecimalOrNull() ?: return null)
        if ('=' in operators) return null

        // Products and quotients first, left to right.
        val terms = mutableListOf(numbers[0])
        val termOperators = mutableListOf<Char>()
        for (i in operators.indices) {
            val operator = operators[i]
            val number = numbers[i + 1]
            when (operator) {
                '*' -> terms[terms.lastIndex] = terms.last().multiply(number)
                '/' -> {
                    if (number.signum() == 0) return null
                    terms[terms.lastIndex] = terms.last().divide(number, java.math.MathContext.DECIMAL64)
                }
                else -> {
                    terms.add(number)
                    termOperators.add(operator)
                }
            }
        }
        var result = terms[0]
        for (i in termOperators.indices) {
            result = if (termOperators[i] == '+') result.add(terms[i + 1]) else result.subtract(terms[i + 1])
        }
        val text = result.stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }.toPlainString()
        return AmountCalculation(result, text + pendingOperator)
    }

    private fun normalize(operator: Char): Char = when (operator) {
        '×' -> '*'
        '÷' -> '/'
        else -> operator
    }
}
