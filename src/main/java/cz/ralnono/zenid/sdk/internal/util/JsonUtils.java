/*
 * Converts SDK objects to JSON text and reads JSON text back into SDK objects, using Android's
 * streaming JsonWriter and JsonReader. Each write method opens one top-level object in a
 * StringWriter and hands nested parts to private helpers. The helpers leave a property out
 * entirely when its input is null or empty. Each read method walks one top-level object, compares
 * every property name with keys built at run time from char arrays, reads the values it
 * recognises, skips the rest, and then builds an EnabledFeatures or NfcKey. No state is shared
 * between calls, because every call creates its own reader or writer.
 */
package cz.ralnono.zenid.sdk.internal.util;

import android.util.JsonReader;
import android.util.JsonWriter;

import androidx.annotation.Nullable;

import cz.ralnono.zenid.sdk.DocumentAcceptableInput;
import cz.ralnono.zenid.sdk.DocumentCode;
import cz.ralnono.zenid.sdk.DocumentCountry;
import cz.ralnono.zenid.sdk.DocumentPage;
import cz.ralnono.zenid.sdk.DocumentRole;
import cz.ralnono.zenid.sdk.EnabledFeatures;
import cz.ralnono.zenid.sdk.NfcData;
import cz.ralnono.zenid.sdk.NfcKey;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    /**
     * Every call throws an AssertionError, so the class cannot be instantiated even through
     * reflection. The error message is assembled from a char array in the same way as the JSON
     * keys below.
     */
    private JsonUtils() {
        char[] chars = new char[28];
        // Each element is computed by XOR from an element set earlier, so the order of these
        // assignments matters. Moving a line above the one it reads from would produce a wrong
        // character, because it would read a still-zero slot.
        chars[12] = (char) (0x5c17 ^ 0x5c70);
        chars[7] = (char) (chars[12] ^ 0xe);
        chars[18] = (char) (chars[12] ^ 0xe);
        chars[25] = (char) (chars[18] ^ 0x1a);
        chars[27] = (char) (chars[18] ^ 0x47);
        chars[23] = (char) (chars[27] ^ 0x42);
        chars[6] = (char) (chars[23] ^ 0x18);
        chars[11] = (char) (chars[27] ^ 0x40);
        chars[19] = (char) (chars[7] ^ 0x1d);
        chars[20] = (char) (chars[27] ^ 0x57);
        chars[0] = (char) (chars[25] ^ 0x3a);
        chars[4] = (char) (chars[7] ^ 8);
        chars[3] = (char) (chars[0] ^ 0x3d);
        chars[2] = (char) (chars[4] ^ 0x12);
        chars[26] = (char) (chars[6] ^ 7);
        chars[10] = (char) (chars[4] ^ 8);
        chars[13] = (char) (chars[20] ^ 0x59);
        chars[15] = (char) (chars[26] ^ 7);
        chars[22] = (char) (chars[6] ^ 0x17);
        chars[21] = (char) (chars[23] ^ 0x4c);
        chars[5] = (char) (chars[12] ^ 9);
        chars[8] = (char) (chars[25] ^ 0x12);
        chars[17] = (char) (chars[4] ^ 0xd);
        chars[9] = (char) (chars[5] ^ 0x1a);
        chars[24] = (char) (chars[11] ^ 0xf);
        chars[1] = (char) (chars[21] ^ 0x4e);
        chars[16] = (char) (chars[26] ^ 0x1a);
        chars[14] = (char) (chars[9] ^ 1);
        // intern() returns the pooled instance, so equal strings built on repeated calls resolve
        // to one shared object.
        String message = new String(chars).intern();
        throw new AssertionError(message);
    }

    /**
     * Writes the filters as a named array inside the object the writer currently has open. When
     * the list is null or has no elements, nothing is written, neither the name nor an empty
     * array, so the caller's object may end up empty.
     */
    private static void writePossibleDocuments(JsonWriter writer, @Nullable List<DocumentAcceptableInput.Filter> possibleDocuments) throws IOException {
        if (possibleDocuments != null && possibleDocuments.size() > 0) {
            char[] chars = new char[17];
            chars[0] = (char) (0xffffebb0 ^ 0xffffebe0);
            chars[5] = (char) (chars[0] ^ 0x32);
            chars[10] = (char) (chars[0] ^ 0x33);
            chars[14] = (char) (chars[0] ^ 0x3e);
            chars[12] = (char) (chars[14] ^ 3);
            chars[9] = (char) (chars[10] ^ 0xc);
            chars[2] = (char) (chars[12] ^ 0x1e);
            chars[15] = (char) (chars[10] ^ 0x17);
            chars[4] = (char) (chars[15] ^ 0x1d);
            chars[3] = (char) (chars[12] ^ 0x1e);
            chars[13] = (char) (chars[12] ^ 8);
            chars[6] = (char) (chars[12] ^ 1);
            chars[1] = (char) (chars[3] ^ 0x1c);
            chars[7] = (char) (chars[5] ^ 7);
            chars[8] = (char) (chars[12] ^ 0x29);
            chars[16] = (char) (chars[6] ^ 0x1f);
            chars[11] = (char) (chars[2] ^ 6);
            // JsonWriter needs a name before any value inside an object, so the key has to be
            // emitted before beginArray.
            writer.name(new String(chars).intern());
            writer.beginArray();
            // Filters are written in list order, and each one becomes a separate object in the
            // array.
            for (DocumentAcceptableInput.Filter filter : possibleDocuments) {
                writeFilter(writer, filter);
            }
            writer.endArray();
        }
    }

    /**
     * Writes one filter as an object with up to four properties. Each property is included only
     * when its source value is non-null, so a filter whose getters all return null is written as
     * {}. Role, country and page are written through their getCode() values.
     */
    private static void writeFilter(JsonWriter writer, DocumentAcceptableInput.Filter documentFilter) throws IOException {
        //Start filter object
        writer.beginObject();

        // The role is held in a local so its getter is called once for both the null check and the
        // write.
        DocumentRole role = documentFilter.getDocumentRole();
        if (role != null) {
            char[] chars = new char[4];
            chars[1] = (char) (0xffffed2b ^ 0xffffed44);
            chars[2] = (char) (chars[1] ^ 3);
            chars[3] = (char) (chars[2] ^ 9);
            chars[0] = (char) (chars[2] ^ 0x3e);
            writer.name(new String(chars).intern()).value(role.getCode());
        }
        // Unlike the other three, the document code is passed straight to value(), so the getter's
        // declared type decides which JsonWriter overload is used.
        if (documentFilter.getDocumentCode() != null) {
            char[] chars = new char[12];
            chars[3] = (char) (0xffff8353 ^ 0xffff8326);
            chars[5] = (char) (chars[3] ^ 0x10);
            chars[4] = (char) (chars[3] ^ 0x18);
            chars[0] = (char) (chars[4] ^ 0x29);
            chars[10] = (char) (chars[3] ^ 0x11);
            chars[2] = (char) (chars[3] ^ 0x16);
            chars[6] = (char) (chars[2] ^ 0xd);
            chars[9] = (char) (chars[6] ^ 1);
            chars[7] = (char) (chars[0] ^ 0x30);
            chars[1] = (char) (chars[2] ^ 0xc);
            chars[8] = (char) (chars[2] ^ 0x20);
            chars[11] = (char) (chars[8] ^ 0x26);
            writer.name(new String(chars).intern()).value(documentFilter.getDocumentCode());
        }
        // Same pattern as the role: the property is omitted when the country is null.
        DocumentCountry country = documentFilter.getDocumentCountry();
        if (country != null) {
            char[] chars = new char[7];
            chars[3] = (char) (0xffff8120 ^ 0xffff814e);
            chars[5] = (char) (chars[3] ^ 0x1c);
            chars[6] = (char) (chars[5] ^ 0xb);
            chars[4] = (char) (chars[5] ^ 6);
            chars[1] = (char) (chars[6] ^ 0x16);
            chars[2] = (char) (chars[1] ^ 0x1a);
            chars[0] = (char) (chars[3] ^ 0x2d);
            writer.name(new String(chars).intern()).value(country.getCode());
        }

        // The page is handled last, so when all four are present it follows the country in the
        // output.
        DocumentPage page = documentFilter.getDocumentPage();
        if (page != null) {
            char[] chars = new char[4];
            chars[1] = (char) (0xffffdc79 ^ 0xffffdc18);
            chars[3] = (char) (chars[1] ^ 4);
            chars[0] = (char) (chars[1] ^ 0x31);
            chars[2] = (char) (chars[3] ^ 2);
            writer.name(new String(chars).intern()).value(page.getCode());
        }

        //End filter object
        writer.endObject();
    }

    /**
     * Serializes the acceptable input as a single JSON object. With no possible documents the
     * result is exactly {}. With one filter that has only a role, the result is an object holding
     * one array, and that array holds one single-property object. The string is taken from the
     * StringWriter only after the closing brace has been written.
     */
    public static String write(DocumentAcceptableInput acceptableInput) throws IOException {
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        //Start object
        jsonWriter.beginObject();

        // The list may be null; the helper checks for that before writing anything.
        writePossibleDocuments(jsonWriter, acceptableInput.getPossibleDocuments());

        //End object
        jsonWriter.endObject();

        return writer.toString();
    }

    /**
     * Parses a top-level object in which one property holds an array of entry objects and another
     * holds an array of verifier strings; all other properties are skipped. Each entry's integer
     * ids are turned into country, role, code and page values through findOrReturnNull. An entry
     * whose country, role or page comes back null stops the whole parse with an IOException. The
     * code is not checked this way, so an entry with a missing or unmatched code is still added
     * with a null code.
     */
    public static EnabledFeatures readEnabledFeatures(String json) throws IOException {
        StringReader stringReader = new StringReader(json);
        JsonReader reader = new JsonReader(stringReader);

        // These are declared once for the whole method and reset at the start of each entry. The
        // raw ids are kept only so they can be put into the error messages below.
        Integer countryId = null;
        Integer roleId = null;
        Integer pageId = null;
        DocumentPage page = null;
        DocumentCountry country = null;
        DocumentRole role = null;
        DocumentCode code = null;

        // The result fills up as entries are read, but it is returned only after the whole
        // document has parsed. If an exception is thrown, the partly filled object is dropped.
        EnabledFeatures enabledFeatures = new EnabledFeatures();

        // The input must begin with an object, otherwise reading fails here before any property is
        // examined.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            // The first key is rebuilt for every top-level property name. Its value selects the
            // entries branch, and anything else falls through to the second key.
            char[] chars = new char[9];
            chars[7] = (char) (0x35cc ^ 0x35b8);
            chars[2] = (char) (chars[7] ^ 0x17);
            chars[3] = (char) (chars[7] ^ 1);
            chars[0] = (char) (chars[2] ^ 0x27);
            chars[6] = (char) (chars[2] ^ 0xd);
            chars[5] = (char) (chars[0] ^ 0x21);
            chars[1] = (char) (chars[5] ^ 0xa);
            chars[4] = (char) (chars[0] ^ 0x29);
            chars[8] = (char) (chars[1] ^ 0x1c);
            if (name.equals(new String(chars).intern())) {
                // The value under this key must be an array whose elements are all objects; any
                // other shape makes beginArray or beginObject fail.
                reader.beginArray();
                while (reader.hasNext()) {
                    reader.beginObject();
                    // The reset is needed for every entry. Without it, an entry that omits its
                    // country would reuse the previous entry's country, pass the null check below,
                    // and be stored with the wrong data.
                    countryId = null;
                    roleId = null;
                    pageId = null;
                    page = null;
                    country = null;
                    role = null;
                    code = null;
                    while (reader.hasNext()) {
                        String fieldName = reader.nextName();
                        // Maps the field name to an index; the names are compared by hash first
                        int fieldIndex = -1;
                        switch (fieldName.hashCode()) {
                            case -1672482954: {
                                char[] keyChars = new char[7];
                                keyChars[2] = (char) (0xffffbf96 ^ 0xffffbfe3);
                                keyChars[4] = (char) (keyChars[2] ^ 1);
                                keyChars[3] = (char) (keyChars[2] ^ 0x1b);
                                keyChars[6] = (char) (keyChars[4] ^ 0xd);
                                keyChars[1] = (char) (keyChars[2] ^ 0x1a);
                                keyChars[0] = (char) (keyChars[2] ^ 0x36);
                                keyChars[5] = (char) (keyChars[6] ^ 0xb);
                                // The equals check rejects a different name that only shares this
                                // hash, and such a name keeps index -1.
                                if (fieldName.equals(new String(keyChars).intern())) {
                                    fieldIndex = 0;
                                }
                                break;
                            }
                            case -1309392440: {
                                char[] keyChars = new char[12];
                                keyChars[4] = (char) (0x2e3c ^ 0x2e51);
                                keyChars[0] = (char) (keyChars[4] ^ 0x29);
                                keyChars[7] = (char) (keyChars[0] ^ 0x30);
                                keyChars[6] = (char) (keyChars[4] ^ 3);
                                keyChars[1] = (char) (keyChars[6] ^ 1);
                                keyChars[11] = (char) (keyChars[4] ^ 8);
                                keyChars[9] = (char) (keyChars[6] ^ 1);
                                keyChars[10] = (char) (keyChars[0] ^ 0x20);
                                keyChars[2] = (char) (keyChars[1] ^ 0xc);
                                keyChars[8] = (char) (keyChars[10] ^ 0x27);
                                keyChars[3] = (char) (keyChars[7] ^ 1);
                                keyChars[5] = (char) (keyChars[11] ^ 0);
                                if (fieldName.equals(new String(keyChars).intern())) {
                                    fieldIndex = 1;
                                }
                                break;
                            }
                            case -1308945327: {
                                char[] keyChars = new char[12];
                                keyChars[9] = (char) (0xffff921e ^ 0xffff9271);
                                keyChars[4] = (char) (keyChars[9] ^ 2);
                                keyChars[3] = (char) (keyChars[9] ^ 0x1a);
                                keyChars[2] = (char) (keyChars[9] ^ 0xc);
                                keyChars[11] = (char) (keyChars[2] ^ 6);
                                keyChars[8] = (char) (keyChars[3] ^ 0x27);
                                keyChars[7] = (char) (keyChars[3] ^ 1);
                                keyChars[1] = (char) (keyChars[4] ^ 2);
                                keyChars[0] = (char) (keyChars[9] ^ 0x2b);
                                keyChars[10] = (char) (keyChars[4] ^ 1);
                                keyChars[5] = (char) (keyChars[11] ^ 0);
                                keyChars[6] = (char) (keyChars[5] ^ 0xb);
                                if (fieldName.equals(new String(keyChars).intern())) {
                                    fieldIndex = 2;
                                }
                                break;
                            }
                            case 923601212: {
                                char[] keyChars = new char[8];
                                keyChars[2] = (char) (0xffffe647 ^ 0xffffe620);
                                keyChars[3] = (char) (keyChars[2] ^ 2);
                                keyChars[7] = (char) (keyChars[2] ^ 2);
                                keyChars[1] = (char) (keyChars[2] ^ 6);
                                keyChars[0] = (char) (keyChars[3] ^ 0x35);
                                keyChars[4] = (char) (keyChars[0] ^ 0x13);
                                keyChars[6] = (char) (keyChars[3] ^ 1);
                                keyChars[5] = (char) (keyChars[1] ^ 0xe);
                                if (fieldName.equals(new String(keyChars).intern())) {
                                    fieldIndex = 3;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        // Case labels are listed in a different order from the index numbers, and
                        // only the numbers matter: index 1 holds the code. Any name that matched
                        // none of the keys reaches the default branch with -1.
                        switch (fieldIndex) {
                            case 0:
                                // If a key appears twice in an entry, the later value overwrites
                                // the earlier one. A value that cannot be read as an int makes
                                // nextInt throw.
                                countryId = reader.nextInt();
                                // A null result here is not an error yet; it is caught by the
                                // country check once all fields of the entry have been read.
                                country = DocumentCountry.findOrReturnNull(countryId);
                                break;
                            case 2:
                                roleId = reader.nextInt();
                                role = DocumentRole.findOrReturnNull(roleId);
                                break;
                            case 1:
                                // The raw code id is not kept, because no error message reports
                                // it.
                                code = DocumentCode.findOrReturnNull(reader.nextInt());
                                break;
                            case 3:
                                pageId = reader.nextInt();
                                page = DocumentPage.findOrReturnNull(pageId);
                                break;
                            default:
                                // skipValue consumes the whole value, including nested arrays or
                                // objects, so extra fields in an entry do not affect parsing.
                                reader.skipValue();
                        }
                    }

                    // These checks run only after every field of the entry has been consumed, so
                    // the order of properties within an entry does not matter. When the country
                    // field was absent, countryId is still null and the message ends with the text
                    // null. When the id was present but unmatched, the message ends with that
                    // number, for example 999.
                    if (country == null) {
                        char[] messageChars = new char[25];
                        messageChars[14] = (char) (0x35d4 ^ 0x35ad);
                        messageChars[6] = (char) (messageChars[14] ^ 0x1e);
                        messageChars[9] = (char) (messageChars[14] ^ 0x16);
                        messageChars[8] = (char) (messageChars[6] ^ 0x24);
                        messageChars[1] = (char) (messageChars[9] ^ 6);
                        messageChars[2] = (char) (messageChars[14] ^ 0xa);
                        messageChars[15] = (char) (messageChars[6] ^ 0x47);
                        messageChars[12] = (char) (messageChars[15] ^ 0x54);
                        messageChars[23] = (char) (messageChars[6] ^ 0x5d);
                        messageChars[18] = (char) (messageChars[15] ^ 0x54);
                        messageChars[11] = (char) (messageChars[8] ^ 0x2d);
                        messageChars[10] = (char) (messageChars[12] ^ 1);
                        messageChars[5] = (char) (messageChars[15] ^ 0x4e);
                        messageChars[3] = (char) (messageChars[8] ^ 0x30);
                        messageChars[21] = (char) (messageChars[5] ^ 0x27);
                        messageChars[0] = (char) (messageChars[23] ^ 0x77);
                        messageChars[4] = (char) (messageChars[1] ^ 0);
                        messageChars[16] = (char) (messageChars[21] ^ 0x3e);
                        messageChars[22] = (char) (messageChars[8] ^ 7);
                        messageChars[20] = (char) (messageChars[15] ^ 0);
                        messageChars[19] = (char) (messageChars[12] ^ 0x1c);
                        messageChars[24] = (char) (messageChars[21] ^ 0x69);
                        messageChars[7] = (char) (messageChars[1] ^ 0x49);
                        messageChars[17] = (char) (messageChars[23] ^ 0x53);
                        messageChars[13] = (char) (messageChars[22] ^ 0x36);
                        throw new IOException(new String(messageChars).intern() + countryId);
                    }

                    // Checks run country first, then role, then page. An entry missing both its
                    // country and its role therefore reports only the country.
                    if (role == null) {
                        char[] messageChars = new char[30];
                        messageChars[13] = (char) (0xffffd5b0 ^ 0xffffd5d5);
                        messageChars[29] = (char) (messageChars[13] ^ 0x45);
                        messageChars[17] = (char) (messageChars[29] ^ 0x4f);
                        messageChars[28] = (char) (messageChars[17] ^ 0x55);
                        messageChars[6] = (char) (messageChars[13] ^ 2);
                        messageChars[22] = (char) (messageChars[28] ^ 0x53);
                        messageChars[8] = (char) (messageChars[6] ^ 0x23);
                        messageChars[16] = (char) (messageChars[17] ^ 0x3d);
                        messageChars[25] = (char) (messageChars[8] ^ 0x64);
                        messageChars[19] = (char) (messageChars[25] ^ 0x45);
                        messageChars[18] = (char) (messageChars[6] ^ 0xb);
                        messageChars[26] = (char) (messageChars[22] ^ 0x20);
                        messageChars[9] = (char) (messageChars[29] ^ 0x4f);
                        messageChars[2] = (char) (messageChars[9] ^ 0x1c);
                        messageChars[12] = (char) (messageChars[29] ^ 0x4d);
                        messageChars[7] = (char) (messageChars[12] ^ 0x4d);
                        messageChars[11] = (char) (messageChars[13] ^ 0x10);
                        messageChars[3] = (char) (messageChars[7] ^ 0x53);
                        messageChars[5] = (char) (messageChars[11] ^ 0x1b);
                        messageChars[10] = (char) (messageChars[2] ^ 0x10);
                        messageChars[15] = (char) (messageChars[22] ^ 0x1d);
                        messageChars[1] = (char) (messageChars[10] ^ 0xa);
                        messageChars[24] = (char) (messageChars[28] ^ 0x52);
                        messageChars[23] = (char) (messageChars[18] ^ 0x18);
                        messageChars[14] = (char) (messageChars[1] ^ 7);
                        messageChars[21] = (char) (messageChars[24] ^ 0x1f);
                        messageChars[4] = (char) (messageChars[2] ^ 0x1a);
                        messageChars[27] = (char) (messageChars[8] ^ 0);
                        messageChars[0] = (char) (messageChars[21] ^ 0x3a);
                        messageChars[20] = (char) (messageChars[9] ^ 0x4f);
                        throw new IOException(new String(messageChars).intern() + roleId);
                    }

                    // The page is the last required value. After this check, all three non-null
                    // conditions hold for the add call below.
                    if (page == null) {
                        char[] messageChars = new char[22];
                        messageChars[6] = (char) (0x4a53 ^ 0x4a34);
                        messageChars[2] = (char) (messageChars[6] ^ 0x14);
                        messageChars[20] = (char) (messageChars[2] ^ 0x49);
                        messageChars[18] = (char) (messageChars[20] ^ 0x73);
                        messageChars[13] = (char) (messageChars[20] ^ 0x4d);
                        messageChars[11] = (char) (messageChars[6] ^ 2);
                        messageChars[17] = (char) (messageChars[11] ^ 0x45);
                        messageChars[5] = (char) (messageChars[13] ^ 0x19);
                        messageChars[0] = (char) (messageChars[5] ^ 0x23);
                        messageChars[14] = (char) (messageChars[18] ^ 0x20);
                        messageChars[12] = (char) (messageChars[0] ^ 0x6d);
                        messageChars[15] = (char) (messageChars[14] ^ 0x1d);
                        messageChars[4] = (char) (messageChars[15] ^ 0x1d);
                        messageChars[7] = (char) (messageChars[18] ^ 0x69);
                        messageChars[3] = (char) (messageChars[20] ^ 0x49);
                        messageChars[16] = (char) (messageChars[13] ^ 0x1f);
                        messageChars[1] = (char) (messageChars[13] ^ 0x1e);
                        messageChars[9] = (char) (messageChars[7] ^ 0x41);
                        messageChars[19] = (char) (messageChars[0] ^ 9);
                        messageChars[8] = (char) (messageChars[15] ^ 0x24);
                        messageChars[21] = (char) (messageChars[19] ^ 0x64);
                        messageChars[10] = (char) (messageChars[21] ^ 0x47);
                        throw new IOException(new String(messageChars).intern() + pageId);
                    }

                    // Each valid entry is added in array order; whether repeated entries are
                    // merged or duplicated is left to EnabledFeatures.
                    enabledFeatures.addNewCountryValues(country, role, code, page);

                    // The entry object is closed only after the checks. When a check throws, the
                    // reader is left inside the entry, but it is local and is discarded.
                    reader.endObject();
                }
                reader.endArray();
            } else {
                char[] secondChars = new char[9];
                secondChars[4] = (char) (0xffffd943 ^ 0xffffd925);
                secondChars[0] = (char) (secondChars[4] ^ 0x30);
                secondChars[1] = (char) (secondChars[0] ^ 0x33);
                secondChars[6] = (char) (secondChars[4] ^ 3);
                secondChars[3] = (char) (secondChars[6] ^ 0xc);
                secondChars[7] = (char) (secondChars[6] ^ 0x17);
                secondChars[5] = (char) (secondChars[0] ^ 0x3f);
                secondChars[8] = (char) (secondChars[3] ^ 0x1a);
                secondChars[2] = (char) (secondChars[8] ^ 1);
                // Matching this second key selects the verifier list; any other top-level name is
                // skipped.
                if (name.equals(new String(secondChars).intern())) {

                    // Each array element is read with nextString, so a nested object or array
                    // inside this list makes the parse fail.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        enabledFeatures.addNewVerifier(reader.nextString());
                    }
                    reader.endArray();
                } else {
                    // Unrecognised top-level properties are skipped whole, so new fields in the
                    // input do not break reading.
                    reader.skipValue();
                }
            }
        }

        // Closes the top-level object; an unbalanced object makes this call fail.
        reader.endObject();

        return enabledFeatures;
    }

    /**
     * Reads a flat object of three string properties into the three NfcKey constructor arguments.
     * Unknown properties are skipped, and a repeated property keeps its last value. A property
     * that is absent leaves its argument null.
     */
    public static NfcKey readNfcKey(String json) throws IOException {
        StringReader stringReader = new StringReader(json);
        JsonReader reader = new JsonReader(stringReader);

        // All three start as null so that a missing property can be told apart from one that was
        // present.
        String keyPart1 = null;
        String keyPart2 = null;
        String keyPart3 = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Maps the field name to an index; the names are compared by hash first
            int fieldIndex = -1;
            switch (name.hashCode()) {
                case 420013156: {
                    char[] chars = new char[14];
                    chars[6] = (char) (0x619a ^ 0x61f4);
                    chars[3] = (char) (chars[6] ^ 0x1b);
                    chars[10] = (char) (chars[6] ^ 3);
                    chars[8] = (char) (chars[10] ^ 0x23);
                    chars[12] = (char) (chars[8] ^ 0x2b);
                    chars[4] = (char) (chars[8] ^ 0x23);
                    chars[11] = (char) (chars[12] ^ 7);
                    chars[1] = (char) (chars[12] ^ 0xa);
                    chars[2] = (char) (chars[1] ^ 0xc);
                    chars[7] = (char) (chars[11] ^ 0x16);
                    chars[0] = (char) (chars[12] ^ 0x21);
                    chars[13] = (char) (chars[2] ^ 0x11);
                    chars[9] = (char) (chars[12] ^ 0x10);
                    chars[5] = (char) (chars[7] ^ 0x11);
                    // The equals check rejects a different name that only shares this hash.
                    if (name.equals(new String(chars).intern())) {
                        fieldIndex = 0;
                    }
                    break;
                }
                case 793936109: {
                    char[] chars = new char[9];
                    chars[6] = (char) (0x7162 ^ 0x7103);
                    chars[4] = (char) (chars[6] ^ 9);
                    chars[0] = (char) (chars[6] ^ 0x23);
                    chars[8] = (char) (chars[4] ^ 0xd);
                    chars[2] = (char) (chars[8] ^ 0x17);
                    chars[3] = (char) (chars[8] ^ 0x11);
                    chars[5] = (char) (chars[8] ^ 0x21);
                    chars[1] = (char) (chars[8] ^ 0xc);
                    chars[7] = (char) (chars[0] ^ 0x36);
                    // Same guard as above; only an exact match sets index 1.
                    if (name.equals(new String(chars).intern())) {
                        fieldIndex = 1;
                    }
                    break;
                }
                case 1176726433: {
                    char[] chars = new char[10];
                    chars[0] = (char) (0xffffbfd5 ^ 0xffffbf90);
                    chars[3] = (char) (chars[0] ^ 0x2c);
                    chars[9] = (char) (chars[3] ^ 0xc);
                    chars[2] = (char) (chars[9] ^ 0x15);
                    chars[7] = (char) (chars[9] ^ 4);
                    chars[5] = (char) (chars[7] ^ 0x18);
                    chars[6] = (char) (chars[7] ^ 0x25);
                    chars[4] = (char) (chars[2] ^ 2);
                    chars[8] = (char) (chars[9] ^ 0x11);
                    chars[1] = (char) (chars[0] ^ 0x3d);
                    // Only an exact match sets index 2.
                    if (name.equals(new String(chars).intern())) {
                        fieldIndex = 2;
                    }
                    break;
                }
                default:
                    break;
            }
            // Indices do not follow the variable numbers: index 1 fills keyPart1 and index 0 fills
            // keyPart2. Renumbering a case without also moving its assignment would swap two parts
            // of the key.
            switch (fieldIndex) {
                case 1:
                    keyPart1 = reader.nextString();
                    break;
                case 0:
                    keyPart2 = reader.nextString();
                    break;
                case 2:
                    keyPart3 = reader.nextString();
                    break;
                default:
                    reader.skipValue();
            }
        }

        reader.endObject();

        // The key is built even when no part was present; this method does not check for that.
        return new NfcKey(keyPart1, keyPart2, keyPart3);
    }

    /**
     * Writes the map as a nested object, using each map key as a property name, inside the object
     * already open on the writer. A null or empty map writes nothing at all. Properties appear in
     * the map's iteration order, and a null map value is written as JSON null by JsonWriter.
     */
    private static void writeDataGroups(JsonWriter writer, @Nullable Map<String, String> dataGroups) throws IOException {
        if (dataGroups != null && dataGroups.size() > 0) {
            char[] chars = new char[10];
            chars[1] = (char) (0xffffb2c8 ^ 0xffffb2a9);
            chars[3] = (char) (chars[1] ^ 0);
            chars[6] = (char) (chars[1] ^ 0xe);
            chars[9] = (char) (chars[1] ^ 0x12);
            chars[7] = (char) (chars[3] ^ 0x14);
            chars[8] = (char) (chars[6] ^ 0x1f);
            chars[0] = (char) (chars[3] ^ 0x25);
            chars[2] = (char) (chars[0] ^ 0x30);
            chars[5] = (char) (chars[0] ^ 0x36);
            chars[4] = (char) (chars[3] ^ 0x26);
            // The name comes before beginObject, just as the array name does in
            // writePossibleDocuments.
            writer.name(new String(chars).intern());
            writer.beginObject();
            // Map keys are unique, so the nested object never repeats a property name.
            for (Map.Entry<String, String> entry : dataGroups.entrySet()) {
                writer.name(entry.getKey()).value(entry.getValue());
            }
            writer.endObject();
        }
    }

    /**
     * Serializes the NFC data as one object. The data groups, when present, come first, and the
     * protocol property always follows. So an empty or null data-group map still produces a
     * one-property object.
     */
    public static String writeNfcData(NfcData nfcData) throws IOException {
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        //Start object
        jsonWriter.beginObject();

        // Data groups are written before the protocol, which fixes their order in the output text.
        writeDataGroups(jsonWriter, nfcData.getDataGroups());
        char[] chars = new char[12];
        chars[6] = (char) (0xffffb0df ^ 0xffffb0b0);
        chars[8] = (char) (chars[6] ^ 0x3a);
        chars[1] = (char) (chars[6] ^ 0x1d);
        chars[2] = (char) (chars[1] ^ 0x1d);
        chars[11] = (char) (chars[8] ^ 0x31);
        chars[4] = (char) (chars[8] ^ 0x3a);
        chars[9] = (char) (chars[11] ^ 0x17);
        chars[10] = (char) (chars[2] ^ 0xa);
        chars[3] = (char) (chars[2] ^ 0x1b);
        chars[7] = (char) (chars[1] ^ 0x1e);
        chars[5] = (char) (chars[11] ^ 7);
        chars[0] = (char) (chars[10] ^ 0x35);
        // The protocol is written whether or not any data groups were written; value() picks its
        // overload from the getter's declared type.
        jsonWriter.name(new String(chars).intern()).value(nfcData.getProtocol());

        //End object
        jsonWriter.endObject();

        // The text is taken after the closing brace, so it holds the complete object.
        return writer.toString();
    }
}
