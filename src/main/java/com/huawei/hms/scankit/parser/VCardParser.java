/*
 * Parses a decoded barcode's text into an HmsScan contact result. parse checks a header prefix,
 * pulls the values of several fields through findFieldValues or findFirstValue, and hands parallel
 * arrays of type parameters and values to builder methods that map each type string to a use-type
 * constant. findFieldValues scans the raw text with one regex per field, joins folded and
 * soft-broken lines, and decodes quoted-printable values through decodeQuotedPrintable and
 * maybeAppendFragment. Every regex, field key and literal string is assembled at run time by XOR,
 * in the static initializer and in small char-builder methods. The only fields are static final
 * compiled patterns, so the class keeps no state between calls.
 */
package com.huawei.hms.scankit.parser;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.scankit.ContentWrapper;
import com.huawei.hms.scankit.aiscan.common.DecodeResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stateless parser. parse returns null when the text does not start with the header prefix or when
 * the required field is missing or empty.
 */
public final class VCardParser extends AbstractParser {
    /**
     * Applied only to values that are not quoted-printable. Each match is replaced with the string
     * that escapeReplacementChars builds.
     */
    private static final Pattern ESCAPE_PATTERN;

    /**
     * Splits one parameter into key and value with a limit of 2, so any later separator stays
     * inside the value.
     */
    private static final Pattern PROPERTY_SEPARATOR_PATTERN;

    /**
     * Splits the parameter text captured in group 1 of the field regex into single raw parameters.
     */
    private static final Pattern PARAMETER_SEPARATOR_PATTERN;

    /**
     * Applied only when the caller passes unescape as true. Matches are replaced with the string
     * that newlineReplacementChars builds, and the result is then trimmed.
     */
    private static final Pattern NEWLINE_PATTERN;

    static {
        // Each pattern source is built char by char from XOR constants, and most chars derive from
        // one set earlier. The assignment order therefore matters: an entry must be written before
        // another entry is derived from it, or the derived char comes from a zero.
        char[] escapeChars = new char[7];
        escapeChars[5] = (char) (0xffffb44f ^ 0xffffb446);
        escapeChars[3] = (char) (escapeChars[5] ^ 0x52);
        escapeChars[4] = (char) (escapeChars[5] ^ 0x29);
        escapeChars[1] = (char) (escapeChars[3] ^ 0x64);
        escapeChars[0] = (char) (escapeChars[1] ^ 0x32);
        escapeChars[6] = (char) (escapeChars[1] ^ 0x62);
        escapeChars[2] = (char) (escapeChars[3] ^ 0x51);
        ESCAPE_PATTERN = Pattern.compile(new String(escapeChars).intern());
        char[] propertySeparatorChars = {(char) (0xffffc767 ^ 0xffffc75a)};
        PROPERTY_SEPARATOR_PATTERN = Pattern.compile(new String(propertySeparatorChars).intern());
        char[] parameterSeparatorChars = {(char) (0xffff94d1 ^ 0xffff94ea)};
        PARAMETER_SEPARATOR_PATTERN = Pattern.compile(new String(parameterSeparatorChars).intern());
        char[] newlineChars = new char[9];
        newlineChars[5] = (char) (0x1234 ^ 0x1268);
        newlineChars[1] = (char) (newlineChars[5] ^ 0x63);
        newlineChars[4] = (char) (newlineChars[5] ^ 0);
        newlineChars[8] = (char) (newlineChars[4] ^ 0x77);
        newlineChars[6] = (char) (newlineChars[1] ^ 0x16);
        newlineChars[2] = (char) (newlineChars[1] ^ 3);
        newlineChars[7] = (char) (newlineChars[2] ^ 7);
        newlineChars[3] = (char) (newlineChars[4] ^ 0x7d);
        newlineChars[0] = (char) (newlineChars[5] ^ 0x74);
        NEWLINE_PATTERN = Pattern.compile(new String(newlineChars).intern());
    }

    /**
     * Returns null when no line matches the field, never an empty list. Each entry lists the value
     * at index 0, followed by the raw parameters in their order of appearance. A field that
     * appears twice yields two entries, in the order they occur in the text.
     */
    static List<List<String>> findFieldValues(CharSequence prefix, String rawText, boolean trim, boolean unescape) {
        List<List<String>> values = null;
        int rawPos = 0;
        int rawLength = rawText.length();
        while (rawPos < rawLength) {
            // The regex wraps the caller's prefix between a fixed start and end that are built at
            // run time. Group 1 must capture the parameter text, and the match end marks where the
            // value begins.
            String patternStart = new String(fieldPatternPrefixChars(-99 - 775991230 ^ 0xe43d434e)).intern();
            String patternEnd = new String(fieldPatternSuffixChars(313671196 - -1421506630 - 80)).intern();
            Pattern p = Pattern.compile(patternStart + prefix + patternEnd);
            Matcher m = p.matcher(rawText);
            // The previous iteration left rawPos one past the line feed that ended the last value.
            // Stepping back one character lets the next match start on that line feed.
            if (rawPos > 0) {
                rawPos--;
            }
            if (!m.find(rawPos)) {
                break;
            }
            // The value begins right where the whole match ends, and valueStart records this
            // position.
            rawPos = m.end(0);

            String rawParameters = m.group(1);
            List<String> parameters = null;
            boolean quotedPrintable = false;
            String quotedPrintableCharset = null;
            if (rawParameters != null) {
                // Each raw parameter is kept in the list, whether or not it has a key. Only
                // key=value pairs can switch on quoted-printable decoding or set its charset.
                for (String rawParameter : PARAMETER_SEPARATOR_PATTERN.split(rawParameters)) {
                    if (parameters == null) {
                        parameters = new ArrayList<>(1);
                    }
                    parameters.add(rawParameter);
                    String[] keyValue = PROPERTY_SEPARATOR_PATTERN.split(rawParameter, 2);
                    if (keyValue.length > 1) {
                        String key = keyValue[0];
                        String value = keyValue[1];
                        // Both the key and the value are compared without regard to case. Only
                        // this exact pair turns on quoted-printable decoding for this value.
                        if (new String(quotedPrintableKeyChars((0xc13cc34 ^ 0x37617119) - 124)).intern()
                                .equalsIgnoreCase(key)
                                && new String(quotedPrintableValueChars(104527597 - -1913530073 - 104)).intern()
                                .equalsIgnoreCase(value)) {
                            quotedPrintable = true;
                        } else if (new String(charsetKeyChars(104 - 1377491229 ^ 0xb1e3e219)).intern()
                                .equalsIgnoreCase(key)) {
                            // The charset is only used by decodeQuotedPrintable, so it has no
                            // effect on values that are not quoted-printable.
                            quotedPrintableCharset = value;
                        } else if (new String(ignoredKeyChars(1671562777 - 1332926201 + 123)).intern()
                                .equalsIgnoreCase(key)) {
                            // ignored
                        }
                    }
                }
            }

            int valueStart = rawPos;
            // Finds the line feed that ends the value. A line feed followed by a space or tab is a
            // folded line, so the search skips both characters and goes on. For example, in "ab\n
            // cd\nX" it skips from 2 to 4, then stops at 6 because 'X' follows. In
            // quoted-printable values, a line feed with '=' one or two characters before it also
            // continues the value.
            while ((rawPos = rawText.indexOf('\n', rawPos)) >= 0) {
                if (rawPos < rawText.length() - 1
                        && (rawText.charAt(rawPos + 1) == ' '
                        || rawText.charAt(rawPos + 1) == '\t')) {
                    rawPos += 2;
                } else if (!quotedPrintable
                        || !isSoftBreakAt(rawPos, 1, rawText)
                        && !isSoftBreakAt(rawPos, 2, rawText)) {
                    break;
                } else {
                    rawPos++;
                }
            }
            // If no ending line feed is found, the value is dropped and the loop ends. This is why
            // parse appends a suffix to the text before searching.
            if (rawPos < 0) {
                rawPos = rawLength;
                continue;
            } else if (rawPos > valueStart) {
                if (values == null) {
                    values = new ArrayList<>(1);
                }
                String element;

                // Leaves out a carriage return just before the line feed, so values from CRLF text
                // end the same way as values from LF text.
                if (rawPos >= 1 && rawText.charAt(rawPos - 1) == '\r') {
                    rawPos--;
                }
                // The substring still holds any folding line feeds and leading spaces. Only the
                // NEWLINE_PATTERN replacement or quoted-printable decoding removes them.
                element = rawText.substring(valueStart, rawPos);
                if (trim) {
                    element = element.trim();
                }
                String decoded = new String(newlineReplacementChars(1790302042 - 102358659 - 97)).intern();
                // Quoted-printable values are decoded before the newline replacement, so folding
                // in the decoded text is handled too. They never get the ESCAPE_PATTERN
                // replacement.
                if (quotedPrintable) {
                    element = decodeQuotedPrintable(element, quotedPrintableCharset);
                    if (unescape) {
                        element = NEWLINE_PATTERN.matcher(element).replaceAll(decoded).trim();
                    }
                } else {
                    if (unescape) {
                        element = NEWLINE_PATTERN.matcher(element).replaceAll(decoded).trim();
                    }
                    element = ESCAPE_PATTERN.matcher(element).replaceAll(
                            new String(escapeReplacementChars(571394558 - -398430621 + 63)).intern());
                }
                // Without parameters the entry holds just the value. With parameters the value is
                // put in front of the parameter list, giving the value-first shape that
                // extractValues and extractParamValues read.
                if (parameters == null) {
                    List<String> valueList = new ArrayList<>(1);
                    valueList.add(element);
                    values.add(valueList);
                } else {
                    parameters.add(0, element);
                    values.add(parameters);
                }
            }
            // Moves past the line feed that ended this value, so the next find cannot match the
            // same field again at the same place.
            rawPos++;
        }
        return values;
    }

    /**
     * Pairs ptype[i] with pvalue[i] by index. The callers build both arrays from the same entries,
     * so their lengths match. On a mismatch an empty array is returned, not a partial one.
     */
    private static HmsScan.TelPhoneNumber[] buildPhoneNumbers(String[] ptype,
                                                              String[] pvalue) {
        if (ptype.length != pvalue.length) {
            return new HmsScan.TelPhoneNumber[0];
        }
        HmsScan.TelPhoneNumber[] telPhoneNumbers = new HmsScan.TelPhoneNumber[ptype.length];
        for (int i = 0; i < ptype.length; i++) {
            // Each number starts as OTHER_USE_TYPE. This stays when ptype[i] is null or matches
            // none of the strings below.
            HmsScan.TelPhoneNumber telPhoneNumber = new HmsScan.TelPhoneNumber(HmsScan.TelPhoneNumber.OTHER_USE_TYPE, pvalue[i]);
            if (ptype[i] != null) {
                char[] officeType = new char[4];
                officeType[3] = (char) (0xffffde33 ^ 0xffffde78);
                officeType[2] = (char) (officeType[3] ^ 0x19);
                officeType[1] = (char) (officeType[3] ^ 4);
                officeType[0] = (char) (officeType[3] ^ 0x1c);
                // Type strings are compared case-sensitively with equals, unlike the parameter
                // keys in findFieldValues, which ignore case.
                if (ptype[i].equals(new String(officeType).intern())) {
                    telPhoneNumber.useType = HmsScan.TelPhoneNumber.OFFICE_USE_TYPE;
                } else {
                    char[] residentialType = new char[4];
                    residentialType[3] = (char) (0x592b ^ 0x596e);
                    residentialType[0] = (char) (residentialType[3] ^ 0xd);
                    residentialType[1] = (char) (residentialType[3] ^ 0xa);
                    residentialType[2] = (char) (residentialType[3] ^ 8);
                    if (ptype[i].equals(new String(residentialType).intern())) {
                        telPhoneNumber.useType = HmsScan.TelPhoneNumber.RESIDENTIAL_USE_TYPE;
                    } else {
                        char[] cellphoneType = new char[4];
                        cellphoneType[3] = (char) (0x720c ^ 0x7240);
                        cellphoneType[0] = (char) (cellphoneType[3] ^ 0xf);
                        cellphoneType[2] = (char) (cellphoneType[3] ^ 0);
                        cellphoneType[1] = (char) (cellphoneType[0] ^ 6);
                        if (ptype[i].equals(new String(cellphoneType).intern())) {
                            telPhoneNumber.useType = HmsScan.TelPhoneNumber.CELLPHONE_NUMBER_USE_TYPE;
                        } else {
                            char[] faxType = new char[3];
                            faxType[1] = (char) (0xffff97dd ^ 0xffff979c);
                            faxType[0] = (char) (faxType[1] ^ 7);
                            faxType[2] = (char) (faxType[0] ^ 0x1e);
                            if (ptype[i].equals(new String(faxType).intern())) {
                                telPhoneNumber.useType = HmsScan.TelPhoneNumber.FAX_USE_TYPE;
                            } else {
                                telPhoneNumber.useType = HmsScan.TelPhoneNumber.OTHER_USE_TYPE;
                            }
                        }
                    }
                }
            }
            telPhoneNumbers[i] = telPhoneNumber;
        }
        return telPhoneNumbers;
    }

    @Override
    public HmsScan parse(DecodeResult result) {
        // Every field search below runs over this full raw string, not over lines split out in
        // advance.
        String rawResult = AbstractParser.getRawText(result);
        if (!rawResult.startsWith(new String(headerPrefixChars(8 - 2012168644 ^ 0xfaa7dadd)).intern())) {
            return null;
        }
        // The suffix is appended once before any field search. findFieldValues drops a last value
        // that has no line feed after it.
        rawResult = rawResult + new String(rawTextSuffixChars((0x1da5109c ^ 0x68e6cfa4) + 10)).intern();

        // findFirstValue returns an empty string rather than null when the field is missing, so
        // the isEmpty check is the one that actually rejects the input.
        final String nickName = VCardParser.findFirstValue(
                new String(nameFieldChars((0x692c2747 ^ 0x12ec60c7) - 15)).intern(), rawResult, true, false);
        if (nickName == null || nickName.isEmpty()) {
            return null;
        }
        // String.split drops trailing empty strings, so a value made only of separator matches
        // splits to a zero-length array. That case is rejected as well.
        String[] splitName = nickName.split(
                new String(nameCheckSeparatorChars(1351780092 - 515007898 + 82)).intern());
        if (splitName.length == 0) {
            return null;
        }
        String formattedName = VCardParser.findFirstValue(
                new String(formattedNameFieldChars((0x7bb6c374 ^ 0x534c2016) - 9)).intern(), rawResult, true, false);
        // When the formatted-name field is missing or empty, it is built from the name value
        // through formatName instead.
        if (formattedName == null || formattedName.isEmpty()) {
            formattedName = formatName(nickName);
        }

        List<List<String>> phoneNumberValues = VCardParser.findFieldValues(
                new String(phoneFieldChars(-101 - 687732412 ^ 0x9e2e6a8e)).intern(), rawResult, true, false);
        List<List<String>> emailValues = VCardParser.findFieldValues(
                new String(emailFieldChars((0x2cdac589 ^ 0x14402c85) - 11)).intern(),
                rawResult,
                true,
                false);
        // Address values, like org below, are read with unescape set to true. The other fields
        // keep their line-break sequences unchanged.
        List<List<String>> addressValues = VCardParser.findFieldValues(
                new String(addressFieldChars(566400970 - -699069246 + 124)).intern(), rawResult,
                true, true);

        String org = VCardParser.findFirstValue(
                new String(orgFieldChars(1653352307 + 348486858 - 27)).intern(), rawResult, true, true);
        String title = VCardParser.findFirstValue(
                new String(titleFieldChars(1871382831 - 1057235515 - 112)).intern(), rawResult, true, false);

        List<List<String>> urls = VCardParser.findFieldValues(
                new String(urlFieldChars((0x5dd8e192 ^ 0x3d54ecd7) - 84)).intern(), rawResult, true, false);

        // Each builder gets a type array and a value array drawn from the same list. Because
        // extractParamValues and extractValues skip the same empty-value entries, both arrays line
        // up index by index.
        HmsScan.ContactDetail contactDetail =
                new HmsScan.ContactDetail(
                        buildPeopleName(nickName, formattedName),
                        title,
                        org,
                        buildPhoneNumbers(extractParamValues(phoneNumberValues),
                                extractValues(phoneNumberValues)),
                        buildEmailContents(
                                extractParamValues(emailValues),
                                extractValues(emailValues)),

                        buildAddressInfos(
                                extractParamValues(addressValues),
                                extractValues(addressValues)),
                        extractValues(urls), null);
        // The barcode text is kept as the original value, and formattedName is used as the display
        // value of the result.
        return new HmsScan(result.getText(),
                AbstractParser.getScanType(result.getBarcodeFormat()), formattedName,
                HmsScan.CONTACT_DETAIL_FORM, result.getRawBytes(),
                AbstractParser.getCornerPoints(result.getResultPoints()), null,
                new ContentWrapper(contactDetail));
    }

    /**
     * Joins the semicolon-separated parts of a structured name (at most five) with spaces,
     * in the order 3, 1, 2, 0, 4.
     */
    private static String formatName(String adrValue) {
        // A null or empty input gives null. A non-empty input gives a possibly empty string, for
        // example when it holds only semicolons.
        if (adrValue == null || adrValue.isEmpty()) {
            return null;
        }
        // Split by semicolons into at most five parts; the last part keeps the rest
        String[] newlineEscapedAdrParts = new String[5];
        int start = 0;
        int end;
        int last = 0;
        // At most four semicolons are consumed, so a fifth part keeps any later semicolons. For
        // "Doe;John;Q;Dr;Jr" the parts are Doe, John, Q, Dr and Jr, and the output is "Dr John Q
        // Doe Jr". For "Doe;John" only parts 0 and 1 are set, which gives "John Doe".
        while (last < 4 && (end = adrValue.indexOf(';', start)) >= 0) {
            newlineEscapedAdrParts[last] = adrValue.substring(start, end);
            last++;
            start = end + 1;
        }
        // The remaining text always goes into the slot after the last filled one. Slots that are
        // never filled stay null, and appendPart skips them.
        newlineEscapedAdrParts[last] = adrValue.substring(start);
        StringBuilder newAddress = new StringBuilder(100);
        appendPart(newlineEscapedAdrParts, 3, newAddress);
        appendPart(newlineEscapedAdrParts, 1, newAddress);

        appendPart(newlineEscapedAdrParts, 2, newAddress);

        appendPart(newlineEscapedAdrParts, 0, newAddress);
        appendPart(newlineEscapedAdrParts, 4, newAddress);

        // appendPart never adds a leading or trailing space. The trim only removes whitespace
        // already inside the first or last part.
        return newAddress.toString().trim();
    }

    /**
     * @return the last non-empty value for the given field, or an empty string if there is none
     */
    private static String findFirstValue(CharSequence prefix, String rawText, boolean trim,
                                         boolean unescape) {
        List<List<String>> values = findFieldValues(prefix, rawText, trim, unescape);
        // Starting from an empty string means a missing field yields "" and never null.
        String firstVal = "";
        if (values != null && !values.isEmpty()) {
            for (List<String> list : values) {
                // Later non-empty entries overwrite earlier ones, so the last non-empty occurrence
                // wins.
                if (list.get(0) != null && !list.get(0).isEmpty()) {
                    firstVal = list.get(0);
                }
            }
        }
        return firstVal;
    }

    /**
     * Returns one type string per entry with a non-empty value, and null for entries that have no
     * matching parameter. The element count equals what extractValues returns for the same list.
     */
    private static String[] extractParamValues(Collection<List<String>> values) {
        if (values == null || values.isEmpty()) {
            return new String[0];
        }
        List<String> result = new ArrayList<>(values.size());
        for (List<String> value : values) {
            String paramValue = null;
            String string = value.get(0);
            // Skipped in the same way as in extractValues, so the type and value arrays keep their
            // index alignment.
            if (string == null || string.isEmpty()) {
                continue;
            }
            // Index 0 is the value, so parameters start at 1. The first match ends the scan:
            // either a key=value parameter whose key equals the built key, or a parameter with no
            // '='. Other key=value parameters are passed over.
            for (int i = 1; i < value.size(); i++) {
                String parameter = value.get(i);
                int equals = parameter.indexOf('=');
                if (equals >= 0) {
                    // Only a parameter with the type key yields its value
                    String type = parameter.substring(0, equals);
                    char[] typeKey = new char[4];
                    typeKey[3] = (char) (0x5721 ^ 0x5764);
                    typeKey[1] = (char) (typeKey[3] ^ 0x1c);
                    typeKey[2] = (char) (typeKey[1] ^ 9);
                    typeKey[0] = (char) (typeKey[3] ^ 0x11);
                    if (new String(typeKey).intern().equals(type)) {
                        paramValue = parameter.substring(equals + 1);
                        break;
                    }
                } else {
                    // No "=", so assume it's an unnamed type parameter. So just return it
                    paramValue = parameter;
                    break;
                }
            }
            result.add(paramValue);
        }
        return result.toArray(AbstractParser.EMPTY_STRING_ARRAY);
    }

    /**
     * Literal characters are copied as they are. Each "=XY" hex pair becomes one byte in
     * fragmentBuffer, and a run of bytes is decoded at once. For example, "=C3=A9x" buffers 0xC3
     * and 0xA9, then 'x' flushes them as UTF-8 ("é"), followed by "x".
     */
    private static String decodeQuotedPrintable(CharSequence value, String charset) {
        int length = value.length();
        StringBuilder result = new StringBuilder(length);
        ByteArrayOutputStream fragmentBuffer = new ByteArrayOutputStream();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            switch (c) {
                // Line breaks are dropped outright. An '=' followed by CR or LF adds nothing, so
                // soft line breaks disappear.
                case '\r':
                case '\n':
                    break;
                case '=':
                    // An '=' in one of the last two positions has no complete hex pair after it
                    // and is dropped.
                    if (i < length - 2) {
                        char nextChar = value.charAt(i + 1);
                        if (nextChar != '\r' && nextChar != '\n') {
                            char nextNextChar = value.charAt(i + 2);
                            int firstDigit = AbstractParser.parseHexDigit(nextChar);
                            int secondDigit = AbstractParser.parseHexDigit(nextNextChar);
                            if (firstDigit >= 0 && secondDigit >= 0) {
                                fragmentBuffer.write((firstDigit << 4) + secondDigit);
                            } // else ignore it, assume it was incorrectly encoded
                            // The two characters after '=' are skipped even when they are not
                            // valid hex, so a bad escape drops three characters.
                            i += 2;
                        }
                    }
                    break;
                default:
                    // Buffered bytes must be flushed before a literal character, or the character
                    // would land before bytes that came ahead of it.
                    maybeAppendFragment(fragmentBuffer, charset, result);
                    result.append(c);
            }
        }
        // Flushes bytes left over when the value ends with an escape.
        maybeAppendFragment(fragmentBuffer, charset, result);
        return result.toString();
    }

    /**
     * Like buildPhoneNumbers, this pairs types and values by index and returns an empty array on a
     * length mismatch. The two empty strings are the constructor's other text arguments.
     */
    private static HmsScan.EmailContent[] buildEmailContents(String[] ptype,
                                                             String[] pvalue) {
        if (ptype.length != pvalue.length) {
            return new HmsScan.EmailContent[0];
        }
        HmsScan.EmailContent[] emails = new HmsScan.EmailContent[ptype.length];

        for (int i = 0; i < ptype.length; i++) {
            HmsScan.EmailContent email =
                    new HmsScan.EmailContent(pvalue[i],
                            "",
                            "",
                            HmsScan.EmailContent.OTHER_USE_TYPE);
            // A null or unmatched type keeps OTHER_USE_TYPE. Only two type strings change it.
            if (ptype[i] != null) {
                char[] officeType = new char[4];
                officeType[3] = (char) (0x5bd ^ 0x5f6);
                officeType[2] = (char) (officeType[3] ^ 0x19);
                officeType[1] = (char) (officeType[2] ^ 0x1d);
                officeType[0] = (char) (officeType[3] ^ 0x1c);
                if (ptype[i].equals(new String(officeType).intern())) {
                    email.addressType = HmsScan.EmailContent.OFFICE_USE_TYPE;
                } else {
                    char[] residentialType = new char[4];
                    residentialType[3] = (char) (0x4104 ^ 0x4141);
                    residentialType[1] = (char) (residentialType[3] ^ 0xa);
                    residentialType[2] = (char) (residentialType[1] ^ 2);
                    residentialType[0] = (char) (residentialType[3] ^ 0xd);
                    if (ptype[i].equals(new String(residentialType).intern())) {
                        email.addressType = HmsScan.TelPhoneNumber.RESIDENTIAL_USE_TYPE;
                    }
                }
            }
            emails[i] = email;
        }
        return emails;
    }

    /**
     * Does nothing when the buffer is empty. Otherwise it decodes the buffered bytes, appends
     * them, and resets the buffer so the bytes are not appended again.
     */
    private static void maybeAppendFragment(ByteArrayOutputStream fragmentBuffer, String charset,
                                            StringBuilder result) {
        if (fragmentBuffer.size() > 0) {
            byte[] fragmentBytes = fragmentBuffer.toByteArray();
            String fragment;
            // With no charset parameter, UTF-8 is used. A charset name the runtime does not
            // support also falls back to UTF-8.
            if (charset == null) {
                fragment = new String(fragmentBytes, StandardCharsets.UTF_8);
            } else {
                try {
                    fragment = new String(fragmentBytes, charset);
                } catch (UnsupportedEncodingException e) {
                    fragment = new String(fragmentBytes, StandardCharsets.UTF_8);
                }
            }
            fragmentBuffer.reset();
            result.append(fragment);
        }
    }

    /**
     * Keeps only non-empty values at index 0, in their order in the text, and returns an empty
     * array for null or empty input.
     */
    private static String[] extractValues(Collection<List<String>> values) {
        if (values == null || values.isEmpty()) {
            return new String[0];
        }
        List<String> result = new ArrayList<>(values.size());
        for (List<String> value : values) {
            String string = value.get(0);
            if (string != null && !string.isEmpty()) {
                result.add(string);
            }
        }
        return result.toArray(AbstractParser.EMPTY_STRING_ARRAY);
    }

    /**
     * All parts default to empty strings, so a missing part is "" and never null.
     */
    private static HmsScan.PeopleName buildPeopleName(String names, String fullName) {
        HmsScan.PeopleName peopleName = new HmsScan.PeopleName(
                "",
                "",
                "",
                "",
                "",
                "",
                "");
        if (names != null) {
            char[] separator = {(char) (0xffff9372 ^ 0xffff9349)};
            // Up to five split parts are mapped in order to family, given, middle, prefix and
            // suffix. Extra parts are ignored, and missing ones stay "".
            String[] java4satetedName = names.split(new String(separator).intern());
            if (java4satetedName.length > 0) {
                peopleName.familyName = java4satetedName[0];
            }
            if (java4satetedName.length > 1) {
                peopleName.givenName = java4satetedName[1];
            }
            if (java4satetedName.length > 2) {
                peopleName.middleName = java4satetedName[2];
            }
            if (java4satetedName.length > 3) {
                peopleName.namePrefix = java4satetedName[3];
            }
            if (java4satetedName.length > 4) {
                peopleName.nameSuffix = java4satetedName[4];
            }
        }
        // fullName is set only when non-null. parse passes either the formatted-name field or the
        // result of formatName.
        if (fullName != null) {
            peopleName.fullName = fullName;
        }
        return peopleName;

    }

    /**
     * The value becomes a one-element description array. Types map to OFFICE_TYPE or
     * RESIDENTIAL_USE_TYPE, and anything else, including null, keeps OTHER_USE_TYPE.
     */
    private static HmsScan.AddressInfo[] buildAddressInfos(String[] ptype, String[] pvalue) {
        if (ptype.length != pvalue.length) {
            return new HmsScan.AddressInfo[0];
        }
        HmsScan.AddressInfo[] addressInfos = new HmsScan.AddressInfo[ptype.length];
        for (int i = 0; i < ptype.length; i++) {
            String[] description = {pvalue[i]};
            HmsScan.AddressInfo addressInfo = new HmsScan.AddressInfo(description, HmsScan.AddressInfo.OTHER_USE_TYPE);
            if (ptype[i] != null) {
                char[] officeType = new char[4];
                officeType[3] = (char) (0x6f57 ^ 0x6f1c);
                officeType[0] = (char) (officeType[3] ^ 0x1c);
                officeType[2] = (char) (officeType[0] ^ 5);
                officeType[1] = (char) (officeType[3] ^ 4);
                if (ptype[i].equals(new String(officeType).intern())) {
                    addressInfo.addressType = HmsScan.AddressInfo.OFFICE_TYPE;
                } else {
                    char[] residentialType = new char[4];
                    residentialType[3] = (char) (0x4bcb ^ 0x4b8e);
                    residentialType[1] = (char) (residentialType[3] ^ 0xa);
                    residentialType[0] = (char) (residentialType[1] ^ 7);
                    residentialType[2] = (char) (residentialType[0] ^ 5);
                    if (ptype[i].equals(new String(residentialType).intern())) {
                        addressInfo.addressType = HmsScan.AddressInfo.RESIDENTIAL_USE_TYPE;
                    }
                }
            }
            addressInfos[i] = addressInfo;
        }
        return addressInfos;
    }

    /**
     * Appends a part only when it is non-null and non-empty, with a single space before it only if
     * the builder already has text. This keeps missing parts from leaving double spaces.
     */
    private static void appendPart(String[] parts, int index, StringBuilder newAddress) {
        String part = parts[index];
        if (part != null && !part.isEmpty()) {
            if (newAddress.length() > 0) {
                newAddress.append(' ');
            }
            newAddress.append(parts[index]);
        }
    }

    private static boolean isSoftBreakAt(int rawPos, int offset, String rawText) {
        // The rawPos >= offset check keeps charAt in range at the start of the text. With rawPos 5
        // and offset 2, it checks the character at index 3.
        return rawPos >= offset && rawText.charAt(rawPos - offset) == '=';
    }

    /**
     * Instance builder for a field key used by parse. Each char is XORed from the key argument or
     * from an earlier char, so the result depends on the exact argument the caller computes.
     */
    private char[] addressFieldChars(int key) {
        char[] chars = new char[3];
        chars[0] = (char) (0xffff8bc5 ^ key);
        chars[1] = (char) (chars[0] ^ 5);
        chars[2] = (char) (chars[0] ^ 0x13);
        return chars;
    }

    /**
     * Static, because findFieldValues is static. It gives the closing part of the field regex,
     * which must define capture group 1 for the parameters.
     */
    private static char[] fieldPatternSuffixChars(int key) {
        char[] chars = new char[24];
        chars[22] = (char) (0xffffb62d ^ key);
        chars[19] = (char) (chars[22] ^ 0x15);
        chars[15] = (char) (chars[22] ^ 0x36);
        chars[2] = (char) (chars[19] ^ 0x10);
        chars[23] = (char) (chars[22] ^ 5);
        chars[20] = (char) (chars[22] ^ 0x16);
        chars[11] = (char) (chars[2] ^ 0x1b);
        chars[8] = (char) (chars[22] ^ 0x35);
        chars[14] = (char) (chars[15] ^ 0x75);
        chars[10] = (char) (chars[22] ^ 0);
        chars[1] = (char) (chars[22] ^ 0);
        chars[17] = (char) (chars[8] ^ 0x23);
        chars[21] = (char) (chars[22] ^ 0x16);
        chars[5] = (char) (chars[19] ^ 0x71);
        chars[4] = (char) (chars[15] ^ 0x21);
        chars[18] = (char) (chars[4] ^ 0x75);
        chars[6] = (char) (chars[15] ^ 0x57);
        chars[3] = (char) (chars[5] ^ 0x60);
        chars[7] = (char) (chars[10] ^ 5);
        chars[0] = (char) (chars[17] ^ 1);
        chars[13] = (char) (chars[17] ^ 9);
        chars[12] = (char) (chars[23] ^ 0x61);
        chars[9] = (char) (chars[0] ^ 0);
        chars[16] = (char) (chars[8] ^ 0x57);
        return chars;
    }

    /**
     * One-char field key. It is computed by XOR from the caller's argument.
     */
    private char[] nameFieldChars(int key) {
        return new char[]{(char) (0x473f ^ key)};
    }

    /**
     * Gives the parameter key that, together with the value from quotedPrintableValueChars, turns
     * on quoted-printable decoding.
     */
    private static char[] quotedPrintableKeyChars(int key) {
        char[] chars = new char[8];
        chars[7] = (char) (0xffffbcf6 ^ key);
        chars[0] = (char) (chars[7] ^ 2);
        chars[1] = (char) (chars[7] ^ 9);
        chars[4] = (char) (chars[7] ^ 3);
        chars[5] = (char) (chars[7] ^ 0xe);
        chars[2] = (char) (chars[7] ^ 4);
        chars[6] = (char) (chars[2] ^ 0xd);
        chars[3] = (char) (chars[5] ^ 6);
        return chars;
    }

    /**
     * Gives the parameter value that is compared, ignoring case, against the value paired with the
     * quoted-printable key.
     */
    private static char[] quotedPrintableValueChars(int key) {
        char[] chars = new char[16];
        chars[14] = (char) (0x1d12 ^ key);
        chars[6] = (char) (chars[14] ^ 0x61);
        chars[1] = (char) (chars[6] ^ 0x78);
        chars[8] = (char) (chars[14] ^ 0x1e);
        chars[15] = (char) (chars[1] ^ 0x10);
        chars[9] = (char) (chars[14] ^ 5);
        chars[0] = (char) (chars[6] ^ 0x7c);
        chars[12] = (char) (chars[1] ^ 0x14);
        chars[10] = (char) (chars[6] ^ 0x63);
        chars[3] = (char) (chars[15] ^ 0x11);
        chars[4] = (char) (chars[15] ^ 0);
        chars[7] = (char) (chars[12] ^ 0x11);
        chars[5] = (char) (chars[15] ^ 1);
        chars[11] = (char) (chars[0] ^ 5);
        chars[13] = (char) (chars[7] ^ 0x12);
        chars[2] = (char) (chars[10] ^ 1);
        return chars;
    }

    /**
     * Gives the parameter key whose value becomes the charset passed to decodeQuotedPrintable.
     */
    private static char[] charsetKeyChars(int key) {
        char[] chars = new char[7];
        chars[6] = (char) (0xffffc506 ^ key);
        chars[0] = (char) (chars[6] ^ 0x17);
        chars[4] = (char) (chars[6] ^ 7);
        chars[1] = (char) (chars[4] ^ 0x1b);
        chars[2] = (char) (chars[0] ^ 2);
        chars[5] = (char) (chars[6] ^ 0x11);
        chars[3] = (char) (chars[6] ^ 6);
        return chars;
    }

    /**
     * Field key read with unescape set to true. Its last non-empty value becomes the organisation.
     */
    private char[] orgFieldChars(int key) {
        char[] chars = new char[3];
        chars[0] = (char) (0xffffa46d ^ key);
        chars[1] = (char) (chars[0] ^ 0x1d);
        chars[2] = (char) (chars[0] ^ 8);
        return chars;
    }

    /**
     * Field key whose values, together with their type parameters, feed buildEmailContents.
     */
    private char[] emailFieldChars(int key) {
        char[] chars = new char[5];
        chars[0] = (char) (0xffffe944 ^ key);
        chars[2] = (char) (chars[0] ^ 4);
        chars[1] = (char) (chars[0] ^ 8);
        chars[4] = (char) (chars[0] ^ 9);
        chars[3] = (char) (chars[1] ^ 4);
        return chars;
    }

    /**
     * Field key for the display name. When its value is empty, parse falls back to formatName.
     */
    private char[] formattedNameFieldChars(int key) {
        char[] chars = new char[2];
        chars[1] = (char) (0xffffe317 ^ key);
        chars[0] = (char) (chars[1] ^ 8);
        return chars;
    }

    /**
     * Gives the opening part of the field regex that goes in front of the caller's prefix.
     */
    private static char[] fieldPatternPrefixChars(int key) {
        char[] chars = new char[7];
        chars[4] = (char) (0xced ^ key);
        chars[6] = (char) (chars[4] ^ 0x55);
        chars[2] = (char) (chars[6] ^ 0x13);
        chars[5] = (char) (chars[4] ^ 0x76);
        chars[0] = (char) (chars[4] ^ 0x54);
        chars[1] = (char) (chars[5] ^ 0x35);
        chars[3] = (char) (chars[1] ^ 0x61);
        return chars;
    }

    /**
     * Field key whose last non-empty value becomes the title.
     */
    private char[] titleFieldChars(int key) {
        char[] chars = new char[5];
        chars[2] = (char) (0xffffe6d0 ^ key);
        chars[1] = (char) (chars[2] ^ 0x1d);
        chars[4] = (char) (chars[1] ^ 0xc);
        chars[3] = (char) (chars[1] ^ 5);
        chars[0] = (char) (chars[1] ^ 0x1d);
        return chars;
    }

    /**
     * Gives the one-char suffix that parse appends before any field search.
     */
    private char[] rawTextSuffixChars(int key) {
        return new char[]{(char) (0xffffdf48 ^ key)};
    }

    /**
     * Gives the regex that parse uses only to reject a name value that splits to nothing.
     */
    private char[] nameCheckSeparatorChars(int key) {
        return new char[]{(char) (0x218f ^ key)};
    }

    /**
     * Gives the prefix that the raw text must start with. A case-sensitive startsWith check guards
     * the whole parse.
     */
    private char[] headerPrefixChars(int key) {
        char[] chars = new char[11];
        chars[6] = (char) (0x64cf ^ key);
        chars[9] = (char) (chars[6] ^ 4);
        chars[8] = (char) (chars[9] ^ 0x13);
        chars[2] = (char) (chars[6] ^ 0x11);
        chars[1] = (char) (chars[6] ^ 0x13);
        chars[7] = (char) (chars[6] ^ 0x15);
        chars[10] = (char) (chars[7] ^ 7);
        chars[0] = (char) (chars[7] ^ 1);
        chars[5] = (char) (chars[10] ^ 0x7e);
        chars[3] = (char) (chars[1] ^ 0xc);
        chars[4] = (char) (chars[3] ^ 7);
        return chars;
    }

    /**
     * Field key whose values, together with their type parameters, feed buildPhoneNumbers.
     */
    private char[] phoneFieldChars(int key) {
        char[] chars = new char[3];
        chars[2] = (char) (0x621d ^ key);
        chars[1] = (char) (chars[2] ^ 9);
        chars[0] = (char) (chars[1] ^ 0x11);
        return chars;
    }

    /**
     * Gives a parameter key whose match selects an empty branch, so parameters with this key have
     * no effect.
     */
    private static char[] ignoredKeyChars(int key) {
        char[] chars = new char[5];
        chars[1] = (char) (0x2fda ^ key);
        chars[2] = (char) (chars[1] ^ 0xd);
        chars[3] = (char) (chars[1] ^ 0x14);
        chars[0] = (char) (chars[2] ^ 0x1a);
        chars[4] = (char) (chars[0] ^ 0x13);
        return chars;
    }

    /**
     * Gives the replacement string for NEWLINE_PATTERN matches in findFieldValues.
     */
    private static char[] newlineReplacementChars(int key) {
        return new char[]{(char) (0xfffff856 ^ key)};
    }

    /**
     * Field key whose non-empty values are passed as they are to ContactDetail.
     */
    private char[] urlFieldChars(int key) {
        char[] chars = new char[3];
        chars[2] = (char) (0xcbd ^ key);
        chars[1] = (char) (chars[2] ^ 0x1e);
        chars[0] = (char) (chars[2] ^ 0x19);
        return chars;
    }

    /**
     * Ignores its key argument and returns a zero-length array. That array forms the replacement
     * string for ESCAPE_PATTERN matches.
     */
    private static char[] escapeReplacementChars(int key) {
        return new char[0];
    }
}
