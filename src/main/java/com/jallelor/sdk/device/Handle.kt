/*
 * Holds sixteen values describing a handle and gives it value semantics. equals checks every
 * field, hashCode folds the same fields into one Int, and toString prints each field after a
 * label. Each label is rebuilt into a fresh char array on every call. Nothing is cached at
 * construction, so all three methods read the current values of the five var fields.
 */
package com.jallelor.sdk.device

import com.jallelor.sdk.ProcessorBase.ExtraOptions
import com.jallelor.sdk.ProcessorBase.ResourceList
import com.jallelor.sdk.codec.SessionBinding
import com.jallelor.sdk.config.SdkConfig
import com.jallelor.sdk.config2.ScanConfig
import com.jallelor.sdk.core.Bounds2
import com.jallelor.sdk.device2.ComputeException

/**
 * name, token, locale, reference and extra are var and all feed hashCode. Changing any of them
 * after the instance is used as a key in a hash-based set or map changes its hash, so lookups for
 * it will miss. token, reference and extra may be null in any combination.
 */
class Handle(
    var name: String,
    val owner: CaptureMode,
    val source: ResourceList,
    var token: String?,
    var locale: String,
    val handler: SdkConfig,
    val options: Result2,
    val callback: SessionBinding,
    val sink: ExtraOptions,
    val bounds: Bounds2,
    val policy: ScanConfig,
    var reference: String?,
    val active: Boolean,
    val enabled: Boolean,
    val retry: Boolean,
    var extra: ComputeException?
) {

    /**
     * Fields are checked in declaration order and the first mismatch returns false; null or any
     * non-Handle argument is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Handle) return false
        if (name != other.name) return false
        // owner is compared by reference, so two handles whose owner objects are equal but
        // distinct instances are unequal. options below follows the same rule, while the other
        // fields use structural equality.
        if (owner !== other.owner) return false
        if (source != other.source) return false
        if (token != other.token) return false
        if (locale != other.locale) return false
        if (handler != other.handler) return false
        if (options !== other.options) return false
        if (callback != other.callback) return false
        if (sink != other.sink) return false
        if (bounds != other.bounds) return false
        if (policy != other.policy) return false
        if (reference != other.reference) return false
        if (active != other.active) return false
        if (enabled != other.enabled) return false
        if (retry != other.retry) return false
        // For the nullable extra, two nulls are equal and a null against a non-null is unequal.
        return extra == other.extra
    }

    /**
     * Stays consistent with equals: equal handles share the same owner and options instances and
     * equal values elsewhere, so they hash alike, provided those field types keep equals and
     * hashCode consistent. Each step multiplies the total by 31 and adds the next field's hash;
     * Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + owner.hashCode()
        result = 31 * result + source.hashCode()
        // A null field contributes 0, so a null token and a token hashing to 0 collide but are
        // still told apart by equals.
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + locale.hashCode()
        result = 31 * result + handler.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + callback.hashCode()
        result = 31 * result + sink.hashCode()
        result = 31 * result + bounds.hashCode()
        result = 31 * result + policy.hashCode()
        result = 31 * result + (reference?.hashCode() ?: 0)
        // Booleans contribute 1 or 0. With running total r, active true, enabled false and retry
        // true give ((31r+1)*31+0)*31+1 = 29791r+962.
        result = 31 * result + (if (active) 1 else 0)
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + (if (retry) 1 else 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    /**
     * For each field in declaration order, appends a label and then the value.
     * StringBuilder.append writes "null" for a null token, reference or extra and "true" or
     * "false" for the booleans.
     */
    override fun toString(): String {
        val builder = StringBuilder()

        // Field labels are assembled from masked character codes.
        val cs = CharArray(9)
        cs[0] = (0x49cf xor 0x49a1).toChar()
        cs[4] = (cs[0].code xor 0x18).toChar()
        cs[6] = (cs[0].code xor 7).toChar()
        cs[2] = (cs[0].code xor 0x19).toChar()
        cs[8] = (cs[2].code xor 0x4a).toChar()
        cs[7] = (cs[8].code xor 0x59).toChar()
        cs[1] = (cs[0].code xor 0xb).toChar()
        cs[3] = (cs[4].code xor 0x5e).toChar()
        cs[5] = (cs[8].code xor 0x52).toChar()
        // intern() returns the pooled canonical String, so repeated calls reuse one instance per
        // label.
        builder.append(String(cs).intern()).append(name)

        val cs1 = CharArray(7)
        // These hex literals exceed Int.MAX_VALUE, so Kotlin types them as Long. Their shared high
        // bits cancel in the XOR, and toInt() narrows the result before toChar(), as in every
        // block whose seed starts with 0xffff.
        cs1[2] = (0xfffff537 xor 0xfffff543).toInt().toChar()
        cs1[1] = (cs1[2].code xor 0x54).toChar()
        cs1[6] = (cs1[2].code xor 0x49).toChar()
        cs1[3] = (cs1[6].code xor 0x55).toChar()
        cs1[4] = (cs1[6].code xor 0x54).toChar()
        cs1[0] = (cs1[3].code xor 0x44).toChar()
        cs1[5] = (cs1[3].code xor 0x1b).toChar()
        builder.append(String(cs1).intern()).append(owner)

        val cs2 = CharArray(6)
        cs2[2] = (0xffffcfab xor 0xffffcfc5).toInt().toChar()
        cs2[1] = (cs2[2].code xor 0x4e).toChar()
        cs2[0] = (cs2[2].code xor 0x42).toChar()
        cs2[5] = (cs2[2].code xor 0x53).toChar()
        cs2[3] = (cs2[1].code xor 0x45).toChar()
        cs2[4] = (cs2[0].code xor 0x5b).toChar()
        builder.append(String(cs2).intern()).append(source)

        val cs3 = CharArray(8)
        cs3[7] = (0x64cb xor 0x64f6).toChar()
        cs3[6] = (cs3[7].code xor 0x4e).toChar()
        cs3[4] = (cs3[6].code xor 0x12).toChar()
        cs3[3] = (cs3[6].code xor 0x1f).toChar()
        cs3[5] = (cs3[3].code xor 0x1f).toChar()
        cs3[1] = (cs3[4].code xor 0x41).toChar()
        cs3[2] = (cs3[1].code xor 0x43).toChar()
        cs3[0] = (cs3[5].code xor 0x5f).toChar()
        builder.append(String(cs3).intern()).append(token)

        val cs4 = CharArray(7)
        cs4[5] = (0xffff975f xor 0xffff9738).toInt().toChar()
        cs4[6] = (cs4[5].code xor 0x5a).toChar()
        cs4[0] = (cs4[6].code xor 0x11).toChar()
        cs4[2] = (cs4[0].code xor 0x40).toChar()
        cs4[3] = (cs4[6].code xor 0x52).toChar()
        cs4[1] = (cs4[6].code xor 0x1d).toChar()
        cs4[4] = (cs4[3].code xor 1).toChar()
        builder.append(String(cs4).intern()).append(locale)

        val cs5 = CharArray(6)
        cs5[5] = (0x2a62 xor 0x2a5f).toChar()
        cs5[1] = (cs5[5].code xor 0x1d).toChar()
        cs5[4] = (cs5[5].code xor 0x44).toChar()
        cs5[3] = (cs5[5].code xor 0x4f).toChar()
        cs5[0] = (cs5[5].code xor 0x11).toChar()
        cs5[2] = (cs5[3].code xor 6).toChar()
        builder.append(String(cs5).intern()).append(handler)

        val cs6 = CharArray(5)
        cs6[4] = (0xffffcf27 xor 0xffffcf1a).toInt().toChar()
        cs6[2] = (cs6[4].code xor 0x54).toChar()
        cs6[0] = (cs6[4].code xor 0x11).toChar()
        cs6[1] = (cs6[4].code xor 0x1d).toChar()
        cs6[3] = (cs6[1].code xor 0x46).toChar()
        // options is printed through its own toString although equals compares it by identity, so
        // two handles can print identically yet be unequal.
        builder.append(String(cs6).intern()).append(options)

        val cs7 = CharArray(6)
        cs7[4] = (0x30d5 xor 0x30a7).toChar()
        cs7[1] = (cs7[4].code xor 0x52).toChar()
        cs7[5] = (cs7[4].code xor 0x4f).toChar()
        cs7[0] = (cs7[1].code xor 0xc).toChar()
        cs7[3] = (cs7[4].code xor 0x1d).toChar()
        cs7[2] = (cs7[3].code xor 9).toChar()
        builder.append(String(cs7).intern()).append(callback)

        val cs8 = CharArray(5)
        cs8[0] = (0xfffffe25 xor 0xfffffe09).toInt().toChar()
        cs8[4] = (cs8[0].code xor 0x11).toChar()
        cs8[1] = (cs8[4].code xor 0x1d).toChar()
        cs8[2] = (cs8[4].code xor 0x59).toChar()
        cs8[3] = (cs8[1].code xor 0x4f).toChar()
        builder.append(String(cs8).intern()).append(sink)

        val cs9 = CharArray(7)
        cs9[3] = (0x36b0 xor 0x36d8).toChar()
        cs9[6] = (cs9[3].code xor 0x55).toChar()
        cs9[1] = (cs9[3].code xor 0x48).toChar()
        cs9[0] = (cs9[3].code xor 0x44).toChar()
        cs9[2] = (cs9[3].code xor 0xb).toChar()
        cs9[4] = (cs9[1].code xor 0x41).toChar()
        cs9[5] = (cs9[1].code xor 0x52).toChar()
        builder.append(String(cs9).intern()).append(bounds)

        val cs10 = CharArray(7)
        cs10[6] = (0xffffbc2b xor 0xffffbc16).toInt().toChar()
        cs10[5] = (cs10[6].code xor 0x58).toChar()
        cs10[0] = (cs10[6].code xor 0x11).toChar()
        cs10[4] = (cs10[0].code xor 0x5f).toChar()
        cs10[2] = (cs10[0].code xor 0x4f).toChar()
        cs10[3] = (cs10[5].code xor 4).toChar()
        cs10[1] = (cs10[6].code xor 0x1d).toChar()
        builder.append(String(cs10).intern()).append(policy)

        val cs11 = CharArray(6)
        cs11[2] = (0x7fdb xor 0x7fb2).toChar()
        cs11[0] = (cs11[2].code xor 0x45).toChar()
        cs11[1] = (cs11[0].code xor 0xc).toChar()
        cs11[3] = (cs11[1].code xor 0x4e).toChar()
        cs11[4] = (cs11[2].code xor 0x1d).toChar()
        cs11[5] = (cs11[3].code xor 0x53).toChar()
        builder.append(String(cs11).intern()).append(reference)

        val cs12 = CharArray(7)
        cs12[3] = (0x24a1 xor 0x24ce).toChar()
        cs12[6] = (cs12[3].code xor 0x52).toChar()
        cs12[4] = (cs12[6].code xor 0x49).toChar()
        cs12[0] = (cs12[4].code xor 0x58).toChar()
        cs12[1] = (cs12[4].code xor 0x54).toChar()
        cs12[5] = (cs12[0].code xor 0x43).toChar()
        cs12[2] = (cs12[0].code xor 0x4b).toChar()
        builder.append(String(cs12).intern()).append(active)

        val cs13 = CharArray(7)
        cs13[5] = (0x18d0 xor 0x18b5).toChar()
        cs13[3] = (cs13[5].code xor 9).toChar()
        cs13[2] = (cs13[3].code xor 9).toChar()
        cs13[6] = (cs13[3].code xor 0x51).toChar()
        cs13[1] = (cs13[2].code xor 0x45).toChar()
        cs13[4] = (cs13[2].code xor 0x16).toChar()
        cs13[0] = (cs13[4].code xor 0x5f).toChar()
        builder.append(String(cs13).intern()).append(enabled)

        val cs14 = CharArray(8)
        cs14[1] = (0x3842 xor 0x3862).toChar()
        cs14[0] = (cs14[1].code xor 0xc).toChar()
        cs14[2] = (cs14[0].code xor 0x4e).toChar()
        cs14[4] = (cs14[0].code xor 0x49).toChar()
        cs14[6] = (cs14[0].code xor 0x47).toChar()
        cs14[7] = (cs14[2].code xor 0x5f).toChar()
        cs14[5] = (cs14[1].code xor 0x41).toChar()
        cs14[3] = (cs14[5].code xor 0x13).toChar()
        builder.append(String(cs14).intern()).append(retry)

        val cs15 = CharArray(7)
        cs15[0] = (0xffff988c xor 0xffff98a0).toInt().toChar()
        cs15[5] = (cs15[0].code xor 0x49).toChar()
        cs15[6] = (cs15[5].code xor 0x58).toChar()
        cs15[2] = (cs15[0].code xor 0x4e).toChar()
        cs15[1] = (cs15[2].code xor 0x42).toChar()
        cs15[3] = (cs15[2].code xor 0x1b).toChar()
        cs15[4] = (cs15[0].code xor 0x58).toChar()
        // extra is printed last, possibly as null, then ')' closes the text; nothing separates
        // fields except what the labels contain.
        return builder.append(String(cs15).intern()).append(extra).append(')').toString()
    }
}
