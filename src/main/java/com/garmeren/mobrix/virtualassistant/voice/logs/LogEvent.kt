/*
 * Holds one log record as an immutable value with structural equality and a readable text form:
 * severity, tag, message and an optional throwable. equals and hashCode use the same four fields,
 * so equal events hash alike in maps and sets. toString joins fixed text fragments with those
 * fields in declaration order.
 */
package com.garmeren.mobrix.virtualassistant.voice.logs

public class LogEvent(
    public val severity: LogSeverity,
    public val tag: String,
    public val message: String,
    public val throwable: Throwable?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogEvent) return false

        if (severity != other.severity) return false
        if (tag != other.tag) return false
        if (message != other.message) return false
        // Throwables compare with their own equals, which Throwable does not override. Two
        // distinct exception instances with the same message therefore make the events unequal.
        if (throwable != other.throwable) return false

        return true
    }

    /**
     * Mixes the fields with the usual 31 multiplier, over the same fields equals compares, which
     * keeps the equals/hashCode contract.
     */
    override fun hashCode(): Int {
        var result = severity.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + message.hashCode()
        // A null throwable contributes 0, which matches equals treating two null throwables as
        // equal.
        result = 31 * result + (throwable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // All 18 slots are assigned exactly once. Apart from head[5], each slot comes from an XOR
        // of a slot set before it, so moving a line would read a still-empty slot and change the
        // text.
        val head = CharArray(18)
        head[5] = (0x7146 xor 0x7123).toChar()
        head[15] = (head[5].code xor 0x11).toChar()
        head[14] = (head[15].code xor 0x1d).toChar()
        head[6] = (head[15].code xor 0x1a).toChar()
        head[11] = (head[5].code xor 0x13).toChar()
        head[1] = (head[14].code xor 6).toChar()
        head[10] = (head[15].code xor 0x11).toChar()
        head[9] = (head[6].code xor 0x1d).toChar()
        head[4] = (head[9].code xor 5).toChar()
        head[13] = (head[1].code xor 0x1d).toChar()
        head[7] = (head[1].code xor 0x1b).toChar()
        head[2] = (head[6].code xor 9).toChar()
        head[16] = (head[9].code xor 0xa).toChar()
        head[12] = (head[15].code xor 0x11).toChar()
        head[0] = (head[10].code xor 0x29).toChar()
        head[3] = (head[7].code xor 0x31).toChar()
        head[8] = (head[4].code xor 0x5e).toChar()
        head[17] = (head[10].code xor 0x58).toChar()

        // The fragment between severity and tag is built the same way. afterTag and afterMessage
        // follow it too, with all 10 and all 12 slots filled.
        val afterSeverity = CharArray(6)
        afterSeverity[3] = (0xfffffe25 xor 0xfffffe44).toInt().toChar()
        afterSeverity[1] = (afterSeverity[3].code xor 0x41).toChar()
        afterSeverity[5] = (afterSeverity[3].code xor 0x5c).toChar()
        afterSeverity[4] = (afterSeverity[5].code xor 0x5a).toChar()
        afterSeverity[0] = (afterSeverity[5].code xor 0x11).toChar()
        afterSeverity[2] = (afterSeverity[0].code xor 0x58).toChar()

        val afterTag = CharArray(10)
        afterTag[0] = (0xffffb439 xor 0xffffb415).toInt().toChar()
        afterTag[4] = (afterTag[0].code xor 0x5f).toChar()
        afterTag[2] = (afterTag[0].code xor 0x41).toChar()
        afterTag[6] = (afterTag[0].code xor 0x4d).toChar()
        afterTag[3] = (afterTag[4].code xor 0x16).toChar()
        afterTag[7] = (afterTag[3].code xor 2).toChar()
        afterTag[5] = (afterTag[0].code xor 0x5f).toChar()
        afterTag[1] = (afterTag[0].code xor 0xc).toChar()
        afterTag[8] = (afterTag[7].code xor 2).toChar()
        afterTag[9] = (afterTag[7].code xor 0x5a).toChar()

        val afterMessage = CharArray(12)
        afterMessage[4] = (0xffffba17 xor 0xffffba65).toInt().toChar()
        afterMessage[7] = (afterMessage[4].code xor 0x13).toChar()
        afterMessage[5] = (afterMessage[4].code xor 0x1d).toChar()
        afterMessage[1] = (afterMessage[5].code xor 0x4f).toChar()
        afterMessage[3] = (afterMessage[7].code xor 9).toChar()
        afterMessage[0] = (afterMessage[4].code xor 0x5e).toChar()
        afterMessage[8] = (afterMessage[1].code xor 0x42).toChar()
        afterMessage[10] = (afterMessage[5].code xor 0xa).toChar()
        afterMessage[6] = (afterMessage[4].code xor 5).toChar()
        afterMessage[9] = (afterMessage[1].code xor 0x4c).toChar()
        afterMessage[2] = (afterMessage[1].code xor 0x54).toChar()
        afterMessage[11] = (afterMessage[8].code xor 0x5f).toChar()

        val tail = charArrayOf((0x2df7 xor 0x2dde).toChar())

        // Concatenation renders severity through its toString and a null throwable as the text
        // "null". The interned fragments are shared pool instances.
        return String(head).intern() + severity + String(afterSeverity).intern() + tag +
            String(afterTag).intern() + message + String(afterMessage).intern() + throwable +
            String(tail).intern()
    }
}
