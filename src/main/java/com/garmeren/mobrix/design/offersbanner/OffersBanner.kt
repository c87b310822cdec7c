/*
 * Holds the settings of an offers banner: the constructor arguments are stored in read-only
 * properties, and equals, hashCode and toString are written out explicitly over the same thirteen
 * properties. Two banners are equal only when every property matches, and hashCode folds exactly
 * those properties, so equal banners hash alike. toString alternates fourteen pieces of text with
 * the string form of each property in a fixed order. Each piece is rebuilt on every call by one
 * private companion decoder from an integer seed. A new property has to be added to all three
 * methods to keep them consistent.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.garmeren.mobrix.design.theme.Skeleton
import com.garmeren.mobrix.design.util.Localizer

/**
 * Only style, size, localizer, painter and secondaryLocalizer lack defaults. secondaryLocalizer
 * has no default but follows the defaulted modifier, so a positional call must also pass modifier.
 * Named arguments avoid this. secondaryLocalizer may be null but must always be given.
 */
public class OffersBanner(
    style: OffersBannerStyle,
    size: OffersBannerSize,
    localizer: Localizer,
    painter: Painter,
    modifier: Modifier = Modifier,
    secondaryLocalizer: Localizer?,
    highlighted: Boolean = false,
    skeleton: Skeleton = Skeleton(),
    subtitleLocalizer: Localizer? = null,
    rightIconConfig: RightIconConfig? = null,
    bottomButtonConfig: BottomButtonConfig? = null,
    testTag: OffersBannerUDSTestTag = OffersBannerUDSTestTag(),
    onClick: (() -> Unit)? = null,
) {
    // Each decoder rebuilds an obfuscated character sequence from the given seed.
    private companion object {

        /**
         * Fills 21 slots. The first slot written takes the low 16 bits of 0x495b xor seed, since
         * Int.toChar keeps only those bits. Each later slot is an already written slot's code
         * xored with a small constant. Each index from 0 to 20 is written once, and each step
         * reads only slots set above it. Moving a line ahead of the slot it reads would pick up an
         * unset slot with code 0 and change the output. An xor with 0, as for cs[10], copies the
         * char unchanged.
         */
        fun decodeChars2(seed: Int): CharArray {
            val cs = CharArray(21)
            cs[4] = (0x495b xor seed).toChar()
            cs[17] = (cs[4].code xor 0x12).toChar()
            cs[10] = (cs[4].code xor 0).toChar()
            cs[2] = (cs[17].code xor 4).toChar()
            cs[9] = (cs[4].code xor 1).toChar()
            cs[3] = (cs[10].code xor 0x1b).toChar()
            cs[8] = (cs[17].code xor 0x24).toChar()
            cs[6] = (cs[17].code xor 9).toChar()
            cs[12] = (cs[17].code xor 9).toChar()
            cs[0] = (cs[12].code xor 0x43).toChar()
            cs[19] = (cs[2].code xor 5).toChar()
            cs[14] = (cs[2].code xor 0x21).toChar()
            cs[16] = (cs[19].code xor 9).toChar()
            cs[20] = (cs[12].code xor 0x52).toChar()
            cs[1] = (cs[12].code xor 0x4f).toChar()
            cs[5] = (cs[9].code xor 1).toChar()
            cs[7] = (cs[8].code xor 0x2f).toChar()
            cs[15] = (cs[1].code xor 0x4f).toChar()
            cs[18] = (cs[6].code xor 6).toChar()
            cs[11] = (cs[20].code xor 0x49).toChar()
            cs[13] = (cs[14].code xor 0x2d).toChar()
            return cs
        }

        /**
         * Uses the same chained-xor scheme as decodeChars2 over 8 slots, starting at cs[2]. The
         * 0xffff upper half of the constant, like the seed's upper half, is dropped by toChar, so
         * only the low 16 bits of each affect the result.
         */
        fun decodeChars4(seed: Int): CharArray {
            val cs = CharArray(8)
            cs[2] = (0xffff88b6.toInt() xor seed).toChar()
            cs[3] = (cs[2].code xor 4).toChar()
            cs[0] = (cs[2].code xor 0x45).toChar()
            cs[4] = (cs[0].code xor 0x4d).toChar()
            cs[6] = (cs[3].code xor 8).toChar()
            cs[1] = (cs[4].code xor 0x41).toChar()
            cs[7] = (cs[1].code xor 0x1d).toChar()
            cs[5] = (cs[3].code xor 0xa).toChar()
            return cs
        }

        /**
         * Fills 18 slots seeded at cs[11]. cs[3] and cs[15] are both cs[11] xor 0x2a, so those two
         * slots always hold the same char whatever the seed.
         */
        fun decodeChars5(seed: Int): CharArray {
            val cs = CharArray(18)
            cs[11] = (0xffffb6bd.toInt() xor seed).toChar()
            cs[7] = (cs[11].code xor 0xa).toChar()
            cs[3] = (cs[11].code xor 0x2a).toChar()
            cs[12] = (cs[3].code xor 6).toChar()
            cs[8] = (cs[3].code xor 0xa).toChar()
            cs[9] = (cs[8].code xor 0xc).toChar()
            cs[2] = (cs[7].code xor 0x3b).toChar()
            cs[6] = (cs[11].code xor 0x37).toChar()
            cs[17] = (cs[11].code xor 0x7e).toChar()
            cs[15] = (cs[11].code xor 0x2a).toChar()
            cs[10] = (cs[2].code xor 0x1c).toChar()
            cs[0] = (cs[2].code xor 0x5e).toChar()
            cs[14] = (cs[7].code xor 0x2f).toChar()
            cs[13] = (cs[14].code xor 8).toChar()
            cs[5] = (cs[10].code xor 6).toChar()
            cs[1] = (cs[11].code xor 0x63).toChar()
            cs[16] = (cs[15].code xor 0xe).toChar()
            cs[4] = (cs[17].code xor 0x5a).toChar()
            return cs
        }

        /**
         * Fills 11 slots seeded at cs[9]. cs[5] is cs[9] xor 7 and cs[4] is cs[5] xor 7, so the
         * two xors cancel and cs[4] always equals cs[9].
         */
        fun decodeChars6(seed: Int): CharArray {
            val cs = CharArray(11)
            cs[9] = (0x4885 xor seed).toChar()
            cs[5] = (cs[9].code xor 7).toChar()
            cs[8] = (cs[9].code xor 0x14).toChar()
            cs[3] = (cs[5].code xor 0x11).toChar()
            cs[2] = (cs[8].code xor 0x13).toChar()
            cs[6] = (cs[2].code xor 0x20).toChar()
            cs[10] = (cs[2].code xor 0x49).toChar()
            cs[4] = (cs[5].code xor 7).toChar()
            cs[1] = (cs[5].code xor 0x54).toChar()
            cs[7] = (cs[3].code xor 4).toChar()
            cs[0] = (cs[4].code xor 0x5f).toChar()
            return cs
        }

        /**
         * Fills 11 slots seeded at cs[9], with each later slot derived from cs[9], cs[0], cs[1],
         * cs[4], cs[5] or cs[8] after that slot is set. cs[7] is a plain copy of cs[5] through xor
         * 0.
         */
        fun decodeChars9(seed: Int): CharArray {
            val cs = CharArray(11)
            cs[9] = (0x4581 xor seed).toChar()
            cs[0] = (cs[9].code xor 0x5e).toChar()
            cs[5] = (cs[9].code xor 0x1b).toChar()
            cs[6] = (cs[9].code xor 0x14).toChar()
            cs[1] = (cs[0].code xor 0xc).toChar()
            cs[8] = (cs[1].code xor 0x45).toChar()
            cs[10] = (cs[1].code xor 0x1d).toChar()
            cs[3] = (cs[8].code xor 0xa).toChar()
            cs[4] = (cs[9].code xor 0x16).toChar()
            cs[2] = (cs[4].code xor 9).toChar()
            cs[7] = (cs[5].code xor 0).toChar()
            return cs
        }

        /**
         * Fills 8 slots seeded at cs[3]. cs[4] copies cs[2] through xor 0, so those two slots
         * always match.
         */
        fun decodeChars11(seed: Int): CharArray {
            val cs = CharArray(8)
            cs[3] = (0x7eae xor seed).toChar()
            cs[2] = (cs[3].code xor 0x1d).toChar()
            cs[4] = (cs[2].code xor 0).toChar()
            cs[5] = (cs[4].code xor 0x18).toChar()
            cs[6] = (cs[4].code xor 0x11).toChar()
            cs[7] = (cs[5].code xor 0x51).toChar()
            cs[0] = (cs[6].code xor 0x49).toChar()
            cs[1] = (cs[6].code xor 0x45).toChar()
            return cs
        }

        /**
         * Yields a single char whose code is the low 16 bits of 0xffffa308 xor seed. Only the
         * seed's low half matters.
         */
        fun decodeChars12(seed: Int): CharArray =
            charArrayOf((0xffffa308.toInt() xor seed).toChar())

        /**
         * Fills 11 slots seeded at cs[7], reached mostly through the chain cs[7] to cs[1] to
         * cs[4]. Changing one xor constant in that chain changes every slot derived after it.
         */
        fun decodeChars14(seed: Int): CharArray {
            val cs = CharArray(11)
            cs[7] = (0xfffffe59.toInt() xor seed).toChar()
            cs[1] = (cs[7].code xor 0x54).toChar()
            cs[4] = (cs[1].code xor 0x45).toChar()
            cs[10] = (cs[4].code xor 0x58).toChar()
            cs[9] = (cs[4].code xor 0xb).toChar()
            cs[6] = (cs[7].code xor 0x11).toChar()
            cs[3] = (cs[1].code xor 0x4b).toChar()
            cs[2] = (cs[9].code xor 0x1d).toChar()
            cs[0] = (cs[2].code xor 0x5f).toChar()
            cs[5] = (cs[7].code xor 0x18).toChar()
            cs[8] = (cs[7].code xor 0x1b).toChar()
            return cs
        }

        /**
         * Fills 26 slots seeded at cs[25]. cs[9] and cs[24] are both cs[25] xor 0x53, so they
         * always match. cs[2] copies cs[19] through xor 0.
         */
        fun decodeChars15(seed: Int): CharArray {
            val cs = CharArray(26)
            cs[25] = (0x429a xor seed).toChar()
            cs[0] = (cs[25].code xor 0x11).toChar()
            cs[14] = (cs[0].code xor 0x68).toChar()
            cs[5] = (cs[14].code xor 0x23).toChar()
            cs[22] = (cs[0].code xor 0x45).toChar()
            cs[13] = (cs[25].code xor 0x49).toChar()
            cs[16] = (cs[0].code xor 0x5f).toChar()
            cs[3] = (cs[22].code xor 4).toChar()
            cs[4] = (cs[5].code xor 6).toChar()
            cs[19] = (cs[13].code xor 0x1d).toChar()
            cs[11] = (cs[22].code xor 0xc).toChar()
            cs[9] = (cs[25].code xor 0x53).toChar()
            cs[2] = (cs[19].code xor 0).toChar()
            cs[8] = (cs[2].code xor 6).toChar()
            cs[21] = (cs[0].code xor 0x58).toChar()
            cs[18] = (cs[5].code xor 0x15).toChar()
            cs[17] = (cs[13].code xor 0x17).toChar()
            cs[6] = (cs[16].code xor 0x16).toChar()
            cs[1] = (cs[22].code xor 0x49).toChar()
            cs[15] = (cs[9].code xor 0xb).toChar()
            cs[7] = (cs[5].code xor 0x24).toChar()
            cs[24] = (cs[25].code xor 0x53).toChar()
            cs[23] = (cs[14].code xor 0x2b).toChar()
            cs[20] = (cs[11].code xor 0x15).toChar()
            cs[10] = (cs[17].code xor 0x17).toChar()
            cs[12] = (cs[19].code xor 7).toChar()
            return cs
        }

        /**
         * Fills 17 slots seeded at cs[4]. The rest branch off cs[1], cs[6], cs[15] and cs[12],
         * each written before it is read.
         */
        fun decodeChars16(seed: Int): CharArray {
            val cs = CharArray(17)
            cs[4] = (0xffff9934.toInt() xor seed).toChar()
            cs[1] = (cs[4].code xor 0x69).toChar()
            cs[6] = (cs[1].code xor 0x41).toChar()
            cs[15] = (cs[1].code xor 0x47).toChar()
            cs[14] = (cs[15].code xor 9).toChar()
            cs[0] = (cs[6].code xor 0x4d).toChar()
            cs[3] = (cs[14].code xor 0x1d).toChar()
            cs[12] = (cs[15].code xor 3).toChar()
            cs[2] = (cs[12].code xor 0xd).toChar()
            cs[8] = (cs[6].code xor 4).toChar()
            cs[10] = (cs[12].code xor 0xb).toChar()
            cs[7] = (cs[10].code xor 8).toChar()
            cs[13] = (cs[4].code xor 0x20).toChar()
            cs[5] = (cs[4].code xor 0x24).toChar()
            cs[11] = (cs[13].code xor 8).toChar()
            cs[9] = (cs[10].code xor 0x23).toChar()
            cs[16] = (cs[7].code xor 0x5a).toChar()
            return cs
        }

        /**
         * Fills 24 slots seeded at cs[3]. cs[7] copies cs[3] through xor 0, and cs[0] is derived
         * last from cs[3].
         */
        fun decodeChars18(seed: Int): CharArray {
            val cs = CharArray(24)
            cs[3] = (0xffff9ea9.toInt() xor seed).toChar()
            cs[23] = (cs[3].code xor 0x53).toChar()
            cs[13] = (cs[3].code xor 0xd).toChar()
            cs[17] = (cs[23].code xor 0x4e).toChar()
            cs[15] = (cs[13].code xor 0x2f).toChar()
            cs[12] = (cs[17].code xor 0x1a).toChar()
            cs[7] = (cs[3].code xor 0).toChar()
            cs[4] = (cs[12].code xor 0x2b).toChar()
            cs[20] = (cs[17].code xor 0x1d).toChar()
            cs[19] = (cs[23].code xor 0x58).toChar()
            cs[22] = (cs[19].code xor 0x17).toChar()
            cs[21] = (cs[15].code xor 0x29).toChar()
            cs[6] = (cs[21].code xor 0xb).toChar()
            cs[18] = (cs[15].code xor 0x38).toChar()
            cs[9] = (cs[18].code xor 6).toChar()
            cs[16] = (cs[7].code xor 7).toChar()
            cs[1] = (cs[6].code xor 0x4e).toChar()
            cs[5] = (cs[1].code xor 0x41).toChar()
            cs[11] = (cs[21].code xor 9).toChar()
            cs[14] = (cs[19].code xor 0xe).toChar()
            cs[10] = (cs[13].code xor 0x20).toChar()
            cs[2] = (cs[4].code xor 0x2d).toChar()
            cs[8] = (cs[5].code xor 4).toChar()
            cs[0] = (cs[3].code xor 0x42).toChar()
            return cs
        }

        /**
         * Fills 19 slots seeded at cs[13]. cs[18] is cs[13] xor 0x4e and cs[5] is cs[18] xor 0x4e,
         * so cs[5] always equals cs[13]. cs[11] copies cs[4].
         */
        fun decodeChars19(seed: Int): CharArray {
            val cs = CharArray(19)
            cs[13] = (0xffffb3fd.toInt() xor seed).toChar()
            cs[10] = (cs[13].code xor 0x16).toChar()
            cs[15] = (cs[13].code xor 0xa).toChar()
            cs[18] = (cs[13].code xor 0x4e).toChar()
            cs[14] = (cs[15].code xor 0xd).toChar()
            cs[1] = (cs[18].code xor 0x5b).toChar()
            cs[4] = (cs[10].code xor 0x17).toChar()
            cs[11] = (cs[4].code xor 0).toChar()
            cs[16] = (cs[10].code xor 9).toChar()
            cs[12] = (cs[13].code xor 0x5b).toChar()
            cs[5] = (cs[18].code xor 0x4e).toChar()
            cs[17] = (cs[16].code xor 9).toChar()
            cs[9] = (cs[13].code xor 0x1d).toChar()
            cs[6] = (cs[16].code xor 0x2e).toChar()
            cs[2] = (cs[12].code xor 0x4e).toChar()
            cs[7] = (cs[13].code xor 0x12).toChar()
            cs[0] = (cs[2].code xor 0x29).toChar()
            cs[3] = (cs[18].code xor 0x58).toChar()
            cs[8] = (cs[16].code xor 2).toChar()
            return cs
        }

        /**
         * Fills 10 slots seeded at cs[2] with the same write-once, read-after-write order as the
         * other decoders.
         */
        fun decodeChars20(seed: Int): CharArray {
            val cs = CharArray(10)
            cs[2] = (0x3d7e xor seed).toChar()
            cs[5] = (cs[2].code xor 0x17).toChar()
            cs[9] = (cs[5].code xor 0x49).toChar()
            cs[1] = (cs[2].code xor 0x43).toChar()
            cs[6] = (cs[5].code xor 0x1d).toChar()
            cs[8] = (cs[1].code xor 0x4e).toChar()
            cs[7] = (cs[5].code xor 0x1b).toChar()
            cs[4] = (cs[8].code xor 0x1e).toChar()
            cs[0] = (cs[5].code xor 0x58).toChar()
            cs[3] = (cs[1].code xor 0x41).toChar()
            return cs
        }

        /**
         * Fills 7 slots seeded at cs[5]. cs[0] is derived first because cs[1] and cs[3] read it.
         */
        fun decodeChars21(seed: Int): CharArray {
            val cs = CharArray(7)
            cs[5] = (0xffff8278.toInt() xor seed).toChar()
            cs[0] = (cs[5].code xor 0x49).toChar()
            cs[1] = (cs[0].code xor 0xc).toChar()
            cs[3] = (cs[0].code xor 0x45).toChar()
            cs[2] = (cs[3].code xor 0x1a).toChar()
            cs[4] = (cs[3].code xor 0x13).toChar()
            cs[6] = (cs[5].code xor 0x58).toChar()
            return cs
        }
    }

    /**
     * Each property holds its constructor argument as passed. Nothing is validated, and assignment
     * stores the reference, so mutable arguments stay shared with the caller.
     */
    public val style: OffersBannerStyle = style

    public val localizer: Localizer = localizer

    public val painter: Painter = painter

    public val modifier: Modifier = modifier

    public val size: OffersBannerSize = size

    public val secondaryLocalizer: Localizer? = secondaryLocalizer

    public val highlighted: Boolean = highlighted

    public val skeleton: Skeleton = skeleton

    public val subtitleLocalizer: Localizer? = subtitleLocalizer

    /**
     * A null onClick is kept as null and still counts in equals, hashCode and toString.
     */
    public val onClick: (() -> Unit)? = onClick

    public val rightIconConfig: RightIconConfig? = rightIconConfig

    public val bottomButtonConfig: BottomButtonConfig? = bottomButtonConfig

    public val testTag: OffersBannerUDSTestTag = testTag

    /**
     * The class is final, so the is-check accepts only OffersBanner itself. Every property is
     * compared with its own equals. For onClick, lambda objects do not override equals, so two
     * banners match only when they hold the same function instance or both hold null. The identity
     * check at the top skips all comparisons for the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffersBanner) return false
        if (style != other.style) return false
        if (size != other.size) return false
        if (localizer != other.localizer) return false
        if (painter != other.painter) return false
        if (modifier != other.modifier) return false
        if (secondaryLocalizer != other.secondaryLocalizer) return false
        if (highlighted != other.highlighted) return false
        if (skeleton != other.skeleton) return false
        if (subtitleLocalizer != other.subtitleLocalizer) return false
        if (rightIconConfig != other.rightIconConfig) return false
        if (bottomButtonConfig != other.bottomButtonConfig) return false
        if (testTag != other.testTag) return false
        if (onClick != other.onClick) return false

        return true
    }

    /**
     * Folds the thirteen properties in the same set equals compares, using the 31-multiplier
     * scheme. Null contributes 0 and Boolean hashes to 1231 or 1237. For example, a style hash of
     * 1 and a size hash of 2 give 31 × 1 + 2 = 33 before localizer is folded in. Int arithmetic
     * wraps on overflow, and the order of folding affects the result.
     */
    override fun hashCode(): Int {
        var result = style.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + localizer.hashCode()
        result = 31 * result + painter.hashCode()
        result = 31 * result + modifier.hashCode()
        result = 31 * result + (secondaryLocalizer?.hashCode() ?: 0)
        result = 31 * result + highlighted.hashCode()
        result = 31 * result + skeleton.hashCode()
        result = 31 * result + (subtitleLocalizer?.hashCode() ?: 0)
        result = 31 * result + (rightIconConfig?.hashCode() ?: 0)
        result = 31 * result + (bottomButtonConfig?.hashCode() ?: 0)
        result = 31 * result + testTag.hashCode()
        result = 31 * result + (onClick?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes piece, property, piece, and so on: 14 decoded pieces around 13 properties. Each of
     * the 14 companion decoders is used exactly once. The decoding work repeats on every call.
     * intern returns the pooled String, so repeated calls share one instance per piece.
     */
    override fun toString(): String =
        buildString {
            // Each seed is a constant Int expression, and its arithmetic wraps on overflow.
            // Changing any operand changes the seed's low 16 bits and thus every char the decoder
            // returns.
            append(decodeChars19(0xb16488b7.toInt() xor (-39 - 1765590176)).let { String(it).intern() })
            append(this@OffersBanner.style.toString())
            append(
                decodeChars21(-115 - 704514456 xor 0xbc0277e8.toInt()).let { String(it).intern() },
            )
            append(this@OffersBanner.size.toString())
            append(
                decodeChars11(1209014818 - 1037933445 + 42).let { String(it).intern() },
            )
            append(this@OffersBanner.localizer.toString())
            append(
                decodeChars4(1322262192 + 27093594 - 43).let { String(it).intern() },
            )
            append(this@OffersBanner.painter.toString())
            append(
                decodeChars9(0xb0176ea0.toInt() xor (-92 - 942527569)).let { String(it).intern() },
            )
            append(this@OffersBanner.modifier.toString())
            append(
                decodeChars15(589812395 + 744255454 + 30).let { String(it).intern() },
            )
            // Kotlin's Any?.toString gives the text null for a null secondaryLocalizer instead of
            // throwing. The nullable properties appended below rely on this too.
            append(this@OffersBanner.secondaryLocalizer.toString())
            append(
                decodeChars16(1488244026 - 1127560115 - 10).let { String(it).intern() },
            )
            // StringBuilder.append(Boolean) writes true or false, so no toString call is needed
            // here.
            append(this@OffersBanner.highlighted)
            append(
                decodeChars14(1948857572 + 56936829 - 52).let { String(it).intern() },
            )
            append(this@OffersBanner.skeleton.toString())
            append(
                decodeChars20(113055567 + 433661265 + 125).let { String(it).intern() },
            )
            append(this@OffersBanner.subtitleLocalizer.toString())
            append(
                decodeChars5(327419925 + 864661249 - 24).let { String(it).intern() },
            )
            // rightIconConfig and bottomButtonConfig are appended through their own toString, or
            // as null when absent.
            append(this@OffersBanner.rightIconConfig.toString())
            append(
                decodeChars2(0xde68ad2a.toInt() xor (13 - 1499601928)).let { String(it).intern() },
            )
            append(this@OffersBanner.bottomButtonConfig.toString())
            append(
                decodeChars6((0x486f7a22 xor 0x75e3333a) - 34).let { String(it).intern() },
            )
            append(this@OffersBanner.testTag.toString())
            append(
                decodeChars18(1835253273 - 557260586 - 40).let { String(it).intern() },
            )
            // onClick shows the function object's default string form, or null when no handler was
            // given.
            append(this@OffersBanner.onClick.toString())
            // The closing piece is a single char from decodeChars12, appended after the last
            // property.
            append(decodeChars12((0xa5e0fa0 xor 0x6c25acee) - 45).let { String(it).intern() })
        }
}
