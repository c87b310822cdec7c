/*
 * Describes which documents a scan may accept, as a list of filters, each an immutable set of four
 * optional criteria: role, page, country and numeric code. BaseDocumentView serializes an instance
 * with JsonUtils.write and passes the resulting JSON to the DocumentVerifier's
 * acceptableInputCheck, throwing IllegalStateException when the check fails. Its deprecated
 * setDocumentType builds an instance by wrapping a single Filter in Arrays.asList. Neither class
 * validates the values it holds, so whether a combination is supported is decided only by the
 * verifier.
 */
package cz.ralnono.zenid.sdk;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Data object for specifying acceptable document inputs.
 */
public final class DocumentAcceptableInput {

    /**
     * A filter defining optional properties of a document
     */
    public static final class Filter {
        /**
         * Each criterion may be null. The fields are final and are set only by the four-argument
         * constructor, so a Filter never changes after it is built.
         */
        private final DocumentRole documentRole;
        private final DocumentPage documentPage;
        private final DocumentCountry documentCountry;
        /**
         * A boxed Integer rather than an int, so that null can be stored; the three-argument
         * constructor relies on this.
         */
        private final Integer documentCode;

        /**
         * @param documentRole    role of the document
         * @param documentPage    what part of the document to scan or {@code null} to determine automatically
         * @param documentCountry what country of the document to scan or {@code null} to determine automatically
         */
        public Filter(@Nullable DocumentRole documentRole,
                      @Nullable DocumentPage documentPage,
                      @Nullable DocumentCountry documentCountry) {
            // Delegates with a null code, so this filter leaves the code unset.
            this(documentRole, documentPage, documentCountry, null);
        }

        /**
         * @param documentRole    role of the document
         * @param documentPage    what part of the document to scan or {@code null} to determine automatically
         * @param documentCountry what country of the document to scan or {@code null} to determine automatically
         * @param documentCode    what specific code (type) of the document to scan or {@code null} to determine automatically
         */
        public Filter(@Nullable DocumentRole documentRole,
                      @Nullable DocumentPage documentPage,
                      @Nullable DocumentCountry documentCountry,
                      @Nullable Integer documentCode) {
            // The parameter order here puts the code last. BaseDocumentView.setDocumentType takes
            // the code second and passes it into this last position, so keep the two orders in
            // step when editing either one.
            this.documentRole = documentRole;
            this.documentPage = documentPage;
            this.documentCountry = documentCountry;
            this.documentCode = documentCode;
        }

        @Nullable
        public DocumentRole getDocumentRole() {
            // Each getter returns the stored value as it is, including null.
            return documentRole;
        }

        @Nullable
        public DocumentPage getDocumentPage() {
            return documentPage;
        }

        @Nullable
        public DocumentCountry getDocumentCountry() {
            return documentCountry;
        }

        @Nullable
        public Integer getDocumentCode() {
            return documentCode;
        }

        @Override
        public String toString() {
            // Builds the text by joining four fixed labels with the four field values and a
            // closing brace. Each label is assembled at runtime from a char array through a chain
            // of XOR steps and then interned.
            char[] cs = new char[20];
            cs[8] = (char) (0x3734 ^ 0x375b);
            cs[11] = (char) (cs[8] ^ 2);
            cs[14] = (char) (cs[8] ^ 0x1b);
            cs[16] = (char) (cs[14] ^ 0x1b);
            cs[3] = (char) (cs[16] ^ 0x1b);
            cs[12] = (char) (cs[8] ^ 0xa);
            cs[9] = (char) (cs[12] ^ 6);
            cs[13] = (char) (cs[3] ^ 0x1a);
            cs[10] = (char) (cs[13] ^ 0x1b);
            cs[17] = (char) (cs[11] ^ 1);
            cs[6] = (char) (cs[16] ^ 0x14);
            cs[19] = (char) (cs[10] ^ 0x48);
            cs[18] = (char) (cs[16] ^ 0xa);
            cs[15] = (char) (cs[16] ^ 0x3d);
            cs[4] = (char) (cs[19] ^ 0x58);
            cs[2] = (char) (cs[9] ^ 0xf);
            cs[5] = (char) (cs[3] ^ 6);
            cs[1] = (char) (cs[17] ^ 5);
            cs[7] = (char) (cs[13] ^ 0xa);
            cs[0] = (char) (cs[3] ^ 0x32);
            // Each array is filled in a fixed order because later characters are derived from ones
            // already set, so reordering the assignments would change the resulting label.
            char[] cs1 = new char[15];
            cs1[9] = (char) (0xffff8111 ^ 0xffff8165);
            cs1[10] = (char) (cs1[9] ^ 0x24);
            cs1[5] = (char) (cs1[10] ^ 0x25);
            cs1[11] = (char) (cs1[10] ^ 0x31);
            cs1[4] = (char) (cs1[5] ^ 0x16);
            cs1[12] = (char) (cs1[4] ^ 4);
            cs1[1] = (char) (cs1[11] ^ 0x41);
            cs1[6] = (char) (cs1[11] ^ 0xc);
            cs1[14] = (char) (cs1[6] ^ 0x50);
            cs1[3] = (char) (cs1[11] ^ 0xe);
            cs1[8] = (char) (cs1[14] ^ 0x53);
            cs1[0] = (char) (cs1[10] ^ 0x7c);
            cs1[13] = (char) (cs1[4] ^ 6);
            cs1[7] = (char) (cs1[9] ^ 0x11);
            cs1[2] = (char) (cs1[5] ^ 0x11);
            char[] cs2 = new char[18];
            cs2[9] = (char) (0xffffed0a ^ 0xffffed7e);
            cs2[13] = (char) (cs2[9] ^ 0x1a);
            cs2[12] = (char) (cs2[13] ^ 0x1b);
            cs2[8] = (char) (cs2[13] ^ 0);
            cs2[0] = (char) (cs2[13] ^ 0x42);
            cs2[11] = (char) (cs2[12] ^ 0x1a);
            cs2[5] = (char) (cs2[9] ^ 1);
            cs2[16] = (char) (cs2[9] ^ 0xd);
            cs2[7] = (char) (cs2[11] ^ 0xa);
            cs2[1] = (char) (cs2[0] ^ 0xc);
            cs2[10] = (char) (cs2[12] ^ 0x36);
            cs2[4] = (char) (cs2[13] ^ 0xd);
            cs2[14] = (char) (cs2[5] ^ 1);
            cs2[2] = (char) (cs2[4] ^ 7);
            cs2[17] = (char) (cs2[16] ^ 0x44);
            cs2[6] = (char) (cs2[12] ^ 0x18);
            cs2[3] = (char) (cs2[17] ^ 0x52);
            cs2[15] = (char) (cs2[16] ^ 0xb);
            char[] cs3 = new char[15];
            cs3[1] = (char) (0x1373 ^ 0x1353);
            cs3[7] = (char) (cs3[1] ^ 0x45);
            cs3[12] = (char) (cs3[7] ^ 1);
            cs3[4] = (char) (cs3[1] ^ 0x43);
            cs3[9] = (char) (cs3[1] ^ 0x54);
            cs3[3] = (char) (cs3[1] ^ 0x4f);
            cs3[0] = (char) (cs3[4] ^ 0x4f);
            cs3[11] = (char) (cs3[4] ^ 0xc);
            cs3[2] = (char) (cs3[9] ^ 0x10);
            cs3[14] = (char) (cs3[3] ^ 0x52);
            cs3[8] = (char) (cs3[4] ^ 0xd);
            cs3[5] = (char) (cs3[14] ^ 0x48);
            cs3[6] = (char) (cs3[3] ^ 2);
            cs3[13] = (char) (cs3[7] ^ 0);
            cs3[10] = (char) (cs3[11] ^ 0x2c);
            // String concatenation turns a null field into the text null and calls toString on the
            // fields that are not null. For example, a Filter built with only a role prints that
            // role followed by null for the page, the country and the code.
            return new String(cs).intern() + documentRole + new String(cs1).intern() + documentPage + new String(cs2).intern() + documentCountry + new String(cs3).intern() + documentCode + '}';

        }
    }

    /**
     * Stored exactly as passed, without a copy, so later changes the caller makes to its list show
     * up here and through the getter. A null list is kept as null rather than being replaced by an
     * empty list.
     */
    private final List<Filter> possibleDocuments;

    /**
     * Constructs the {@link DocumentAcceptableInput} object with all possible inputs
     */
    public DocumentAcceptableInput() {
        // Stores null for the list, and no Filter is created.
        this(null);
    }


    /**
     * Constructs the {@link DocumentAcceptableInput} object with specific optional properties
     *
     * @param possibleDocuments all possible combinations of acceptable inputs.
     */
    public DocumentAcceptableInput(@Nullable List<Filter> possibleDocuments) {
        this.possibleDocuments = possibleDocuments;
    }

    @Nullable
    public List<Filter> getPossibleDocuments() {
        // Returns the same list reference that the constructor stored, or null when the
        // no-argument constructor was used.
        return possibleDocuments;
    }

    @Override
    public String toString() {
        // Uses the same label technique as Filter.toString: one fixed prefix is built from a
        // 42-character array, and the list is then appended after it.
        char[] cs = new char[42];
        cs[21] = (char) (0xffffd7db ^ 0xffffd7ae);
        cs[20] = (char) (cs[21] ^ 5);
        cs[1] = (char) (cs[20] ^ 0x1f);
        cs[22] = (char) (cs[21] ^ 1);
        cs[34] = (char) (cs[1] ^ 0xc);
        cs[24] = (char) (cs[21] ^ 5);
        cs[17] = (char) (cs[24] ^ 0x15);
        cs[6] = (char) (cs[20] ^ 0x1e);
        cs[4] = (char) (cs[21] ^ 0x18);
        cs[29] = (char) (cs[22] ^ 0x16);
        cs[40] = (char) (cs[4] ^ 0x1e);
        cs[15] = (char) (cs[20] ^ 0x12);
        cs[2] = (char) (cs[40] ^ 0x10);
        cs[13] = (char) (cs[15] ^ 0x16);
        cs[38] = (char) (cs[29] ^ 0xc);
        cs[18] = (char) (cs[29] ^ 0x2b);
        cs[5] = (char) (cs[13] ^ 0x11);
        cs[23] = (char) (cs[4] ^ 0x16);
        cs[41] = (char) (cs[5] ^ 0x58);
        cs[0] = (char) (cs[40] ^ 0x37);
        cs[35] = (char) (cs[0] ^ 0x31);
        cs[30] = (char) (cs[5] ^ 9);
        cs[10] = (char) (cs[20] ^ 0x13);
        cs[25] = (char) (cs[30] ^ 3);
        cs[16] = (char) (cs[23] ^ 0x17);
        cs[31] = (char) (cs[21] ^ 0x10);
        cs[26] = (char) (cs[15] ^ 0x11);
        cs[33] = (char) (cs[22] ^ 0x1b);
        cs[14] = (char) (cs[35] ^ 0x14);
        cs[11] = (char) (cs[31] ^ 0);
        cs[36] = (char) (cs[40] ^ 0x1e);
        cs[39] = (char) (cs[5] ^ 0x11);
        cs[28] = (char) (cs[38] ^ 7);
        cs[37] = (char) (cs[17] ^ 0);
        cs[12] = (char) (cs[24] ^ 0);
        cs[19] = (char) (cs[20] ^ 0x1e);
        cs[32] = (char) (cs[14] ^ 0x25);
        cs[27] = (char) (cs[35] ^ 6);
        cs[7] = (char) (cs[14] ^ 0x15);
        cs[9] = (char) (cs[1] ^ 0xc);
        cs[8] = (char) (cs[34] ^ 0x22);
        cs[3] = (char) (cs[35] ^ 0);
        // Concatenating the list uses the list's own toString, which for standard lists prints
        // each element through Filter.toString. A null list prints as null.
        return new String(cs).intern() + possibleDocuments + '}';

    }
}
