/*
 * Pulls pieces out of a markdown string with three precompiled regular expressions and also
 * returns a stripped copy of the text. The patterns are built once, in the object's initializer,
 * and every call to parse reuses the same compiled Pattern instances. parse runs the three finders
 * on the untouched input, stripMarkup then rewrites that input separately, and the four results
 * are passed together to ExtractedData. The object keeps no mutable state, and each finder makes
 * its own Matcher, so calls do not share matching state.
 */
package com.garmeren.mobrix.virtualassistant.utils

import java.util.regex.Pattern

object MarkdownParser {

    /**
     * In findLinks, capture group 1 of this pattern becomes an item's text and group 2 its url;
     * stripMarkup also replaces every match of it.
     */
    private val linkPattern: Pattern
    /**
     * Used by findBold and as the second replacement pass in stripMarkup.
     */
    private val boldPattern: Pattern
    /**
     * Used only by findCode; stripMarkup never applies it.
     */
    private val codePattern: Pattern

    // Each pattern is assembled from XOR-chained character codes.
    init {
        // Each array has one element seeded from a pair of literals, and every other element is
        // XORed from an element set on an earlier line. The order of the lines therefore matters:
        // reading a slot that is not yet set yields the zero char and silently changes the
        // pattern.
        val linkChars = CharArray(28)
        // The literals exceed Int range, so they are Longs; their equal high bits cancel under
        // xor, and toInt then toChar keep only the low 16 bits.
        linkChars[20] = (0xffffb795 xor 0xffffb7cb).toInt().toChar()
        linkChars[17] = (linkChars[20].code xor 0x2a).toChar()
        linkChars[1] = (linkChars[20].code xor 5).toChar()
        linkChars[12] = (linkChars[1].code xor 7).toChar()
        linkChars[0] = (linkChars[17].code xor 0x28).toChar()
        linkChars[4] = (linkChars[12].code xor 2).toChar()
        linkChars[15] = (linkChars[1].code xor 0x33).toChar()
        linkChars[24] = (linkChars[20].code xor 0x75).toChar()
        linkChars[23] = (linkChars[1].code xor 6).toChar()
        linkChars[10] = (linkChars[17].code xor 0x28).toChar()
        linkChars[5] = (linkChars[17].code xor 0x28).toChar()
        linkChars[19] = (linkChars[5].code xor 7).toChar()
        linkChars[25] = (linkChars[15].code xor 0x41).toChar()
        linkChars[9] = (linkChars[23].code xor 0x74).toChar()
        linkChars[14] = (linkChars[4].code xor 0x76).toChar()
        linkChars[13] = (linkChars[12].code xor 0x74).toChar()
        linkChars[7] = (linkChars[1].code xor 6).toChar()
        linkChars[18] = (linkChars[5].code xor 0x2c).toChar()
        linkChars[8] = (linkChars[13].code xor 3).toChar()
        linkChars[6] = (linkChars[1].code xor 6).toChar()
        linkChars[26] = (linkChars[9].code xor 0x75).toChar()
        linkChars[11] = (linkChars[15].code xor 0x35).toChar()
        linkChars[16] = (linkChars[0].code xor 0x28).toChar()
        linkChars[2] = (linkChars[17].code xor 0x5c).toChar()
        linkChars[21] = (linkChars[24].code xor 0x77).toChar()
        linkChars[3] = (linkChars[7].code xor 6).toChar()
        linkChars[27] = (linkChars[23].code xor 0x74).toChar()
        linkChars[22] = (linkChars[17].code xor 0x5d).toChar()
        // Pattern.compile throws PatternSyntaxException on a malformed string, which would make
        // the object fail to initialize on first use.
        linkPattern = Pattern.compile(String(linkChars).intern())

        // The array length fixes the pattern length, so adding or removing a character means
        // changing the size and the chain together.
        val boldChars = CharArray(28)
        boldChars[1] = (0xffffcf90 xor 0xffffcfcb).toInt().toChar()
        boldChars[17] = (boldChars[1].code xor 0x61).toChar()
        boldChars[5] = (boldChars[1].code xor 7).toChar()
        boldChars[20] = (boldChars[17].code xor 0x64).toChar()
        boldChars[0] = (boldChars[20].code xor 2).toChar()
        boldChars[12] = (boldChars[5].code xor 0).toChar()
        boldChars[21] = (boldChars[17].code xor 0x66).toChar()
        boldChars[18] = (boldChars[21].code xor 0x74).toChar()
        boldChars[25] = (boldChars[0].code xor 0x75).toChar()
        boldChars[23] = (boldChars[5].code xor 1).toChar()
        boldChars[10] = (boldChars[0].code xor 0).toChar()
        boldChars[7] = (boldChars[25].code xor 0x74).toChar()
        boldChars[22] = (boldChars[1].code xor 0x72).toChar()
        boldChars[27] = (boldChars[18].code xor 1).toChar()
        boldChars[2] = (boldChars[17].code xor 0x12).toChar()
        boldChars[11] = (boldChars[7].code xor 0).toChar()
        boldChars[6] = (boldChars[12].code xor 1).toChar()
        boldChars[15] = (boldChars[6].code xor 0x38).toChar()
        boldChars[3] = (boldChars[1].code xor 0).toChar()
        boldChars[24] = (boldChars[25].code xor 2).toChar()
        boldChars[4] = (boldChars[1].code xor 5).toChar()
        boldChars[8] = (boldChars[17].code xor 0x11).toChar()
        boldChars[13] = (boldChars[23].code xor 0x75).toChar()
        boldChars[9] = (boldChars[22].code xor 0).toChar()
        boldChars[19] = (boldChars[17].code xor 0x61).toChar()
        boldChars[26] = (boldChars[17].code xor 0x66).toChar()
        boldChars[16] = (boldChars[12].code xor 0x30).toChar()
        boldChars[14] = (boldChars[26].code xor 0x28).toChar()
        boldPattern = Pattern.compile(String(boldChars).intern())

        // This array has its own seed at index 27, and every other element traces back to it
        // through the chain below.
        val codeChars = CharArray(31)
        codeChars[27] = (0xffff8d2c xor 0xffff8d07).toInt().toChar()
        codeChars[9] = (codeChars[27].code xor 2).toChar()
        codeChars[7] = (codeChars[27].code xor 0x76).toChar()
        codeChars[1] = (codeChars[9].code xor 0x72).toChar()
        codeChars[21] = (codeChars[9].code xor 1).toChar()
        codeChars[11] = (codeChars[9].code xor 0x74).toChar()
        codeChars[12] = (codeChars[9].code xor 0x75).toChar()
        codeChars[0] = (codeChars[11].code xor 1).toChar()
        codeChars[29] = (codeChars[11].code xor 1).toChar()
        codeChars[16] = (codeChars[21].code xor 0x41).toChar()
        codeChars[10] = (codeChars[12].code xor 0).toChar()
        codeChars[25] = (codeChars[21].code xor 1).toChar()
        codeChars[24] = (codeChars[16].code xor 0x35).toChar()
        codeChars[30] = (codeChars[1].code xor 0x72).toChar()
        codeChars[26] = (codeChars[29].code xor 1).toChar()
        codeChars[8] = (codeChars[0].code xor 0x77).toChar()
        codeChars[13] = (codeChars[26].code xor 0x75).toChar()
        codeChars[22] = (codeChars[11].code xor 6).toChar()
        codeChars[19] = (codeChars[7].code xor 0x32).toChar()
        codeChars[18] = (codeChars[25].code xor 0x5d).toChar()
        codeChars[15] = (codeChars[9].code xor 0x48).toChar()
        codeChars[2] = (codeChars[19].code xor 0x47).toChar()
        codeChars[3] = (codeChars[12].code xor 7).toChar()
        codeChars[23] = (codeChars[1].code xor 5).toChar()
        codeChars[17] = (codeChars[30].code xor 0x45).toChar()
        codeChars[6] = (codeChars[19].code xor 0x32).toChar()
        codeChars[28] = (codeChars[0].code xor 0x75).toChar()
        codeChars[14] = (codeChars[8].code xor 0x46).toChar()
        codeChars[5] = (codeChars[21].code xor 0x74).toChar()
        codeChars[4] = (codeChars[25].code xor 0x77).toChar()
        codeChars[20] = (codeChars[24].code xor 0x66).toChar()
        codePattern = Pattern.compile(String(codeChars).intern())
    }

    /**
     * Walks codePattern matches from left to right; each find resumes after the previous match, so
     * matches never overlap. Group 1 becomes text, group 2 url, the whole match source, and the
     * match index in content becomes start.
     */
    private fun findCode(content: String): List<ExtractedItem> {
        val resultList: MutableList<ExtractedItem> = mutableListOf()
        val linkMatcher = codePattern.matcher(content)
        while (linkMatcher.find()) {
            val fullMatch = linkMatcher.group()
            val text = linkMatcher.group(1)
            val url = linkMatcher.group(2)
            // A group that took no part in the match returns null, so such a match is dropped
            // rather than producing a partial item.
            if (text != null && url != null && fullMatch != null) {
                val extractedItem = ExtractedItem(text, url, linkMatcher.start(), fullMatch)
                resultList.add(extractedItem)
            }
        }
        return resultList
    }

    /**
     * Same loop as findCode but over linkPattern; input with no matches yields an empty list,
     * never null.
     */
    private fun findLinks(content: String): List<ExtractedItem> {
        val resultList: MutableList<ExtractedItem> = mutableListOf()
        val linkMatcher = linkPattern.matcher(content)
        while (linkMatcher.find()) {
            val fullMatch = linkMatcher.group()
            val text = linkMatcher.group(1)
            val url = linkMatcher.group(2)
            if (text != null && url != null && fullMatch != null) {
                val extractedItem = ExtractedItem(text, url, linkMatcher.start(), fullMatch)
                resultList.add(extractedItem)
            }
        }
        return resultList
    }

    /**
     * Same loop over boldPattern, again storing group 2 in url; group(2) throws
     * IndexOutOfBoundsException if the pattern defines fewer than two groups.
     */
    private fun findBold(content: String): List<ExtractedItem> {
        val resultList: MutableList<ExtractedItem> = mutableListOf()
        val linkMatcher = boldPattern.matcher(content)
        while (linkMatcher.find()) {
            val fullMatch = linkMatcher.group()
            val text = linkMatcher.group(1)
            val url = linkMatcher.group(2)
            if (text != null && url != null && fullMatch != null) {
                val extractedItem = ExtractedItem(text, url, linkMatcher.start(), fullMatch)
                resultList.add(extractedItem)
            }
        }
        return resultList
    }

    /**
     * Returns a rewritten copy of content; link matches are replaced first, then bold matches,
     * then a single marker character is deleted.
     */
    private fun stripMarkup(content: String): String {
        val linkMatcher = linkPattern.matcher(content)
        val replacementChars = CharArray(2)
        replacementChars[1] = (0x5dc8 xor 0x5df9).toChar()
        replacementChars[0] = (replacementChars[1].code xor 0x15).toChar()
        // Matcher.replaceAll reads dollar signs and backslashes in this string as group references
        // and escapes, not as literal text.
        val replacement = String(replacementChars).intern()
        var result =
                linkMatcher.replaceAll(replacement)
        // The bold pass runs on text the link pass already rewrote, so link output can itself be
        // matched here; swapping the two steps can change the result.
        result =
                boldPattern.matcher(result).replaceAll(replacement)
        // The marker is removed with a plain literal replace after both regex passes, so it is
        // deleted even inside text those passes inserted.
        val markerChars = charArrayOf((0xffff84e7 xor 0xffff84cd).toInt().toChar())
        result = result.replace(String(markerChars).intern(), "")
        return result
    }

    /**
     * All three finders scan the original markdown, so each item's start is an index into
     * markdown, not into rawContent. For example, an item found at index 12 still reports 12 even
     * if stripping removed characters before it.
     */
    fun parse(markdown: String): ExtractedData {
        val bold = findBold(markdown)
        val code = findCode(markdown)
        val links = findLinks(markdown)

        val rawContent = stripMarkup(markdown)

        // ExtractedData receives its arguments by position, so bold, code, links and rawContent
        // must stay in this order.
        return ExtractedData(bold, code, links, rawContent)
    }
}
