/*
 * Defines a fixed-shape table of motion samples: the constructor hands the parent class a table
 * name and seven column names, and addMotion appends one row whose seven values line up with those
 * columns in order. Both the table name and the column names are assembled from character
 * arithmetic when the object is built. Each row is packed through a ParamBuilder and passed to the
 * inherited addEntry.
 */
package com.dortevik.revelocksdklib.models;

public class MotionPayload extends TimestampedTable {

    public MotionPayload() {
        super(buildTableName(), buildColumnNames());
    }

    /**
     * Returns seven names, one for each value that addMotion appends, so the column at index i
     * labels the i-th value of every row; changing either side alone would shift all later
     * columns.
     */
    private static String[] buildColumnNames() {
        String[] columns = new String[7];
        // Each name starts from one seed character made by XORing two constants, and every other
        // slot is XORed from a slot set earlier, so these statements must keep their order or a
        // slot would be read while still '\0'.
        char[] chars = new char[2];
        chars[1] = (char) (0xffffebdd ^ 0xffffebb9);
        chars[0] = (char) (chars[1] ^ 0xd);
        // intern() returns the pooled instance, so equal names built on separate calls share one
        // String object.
        columns[0] = new String(chars).intern();
        chars = new char[9];
        chars[7] = (char) (0x3f4e ^ 0x3f23);
        chars[8] = (char) (chars[7] ^ 0x1d);
        chars[2] = (char) (chars[7] ^ 0);
        chars[1] = (char) (chars[2] ^ 4);
        chars[3] = (char) (chars[2] ^ 8);
        chars[4] = (char) (chars[8] ^ 3);
        chars[6] = (char) (chars[8] ^ 0x11);
        chars[0] = (char) (chars[6] ^ 0x15);
        chars[5] = (char) (chars[4] ^ 7);
        columns[1] = new String(chars).intern();
        chars = new char[] {(char) (0x291e ^ 0x2966)};
        columns[2] = new String(chars).intern();
        chars = new char[] {(char) (0xffffc25d ^ 0xffffc224)};
        columns[3] = new String(chars).intern();
        chars = new char[] {(char) (0xffff853d ^ 0xffff8547)};
        columns[4] = new String(chars).intern();
        chars = new char[4];
        chars[1] = (char) (0x1ee6 ^ 0x1e8f);
        chars[2] = (char) (chars[1] ^ 0xc);
        chars[0] = (char) (chars[2] ^ 0x13);
        chars[3] = (char) (chars[2] ^ 0x12);
        columns[5] = new String(chars).intern();
        chars = new char[11];
        chars[7] = (char) (0x40cb ^ 0x40a6);
        chars[4] = (char) (chars[7] ^ 0x1e);
        chars[2] = (char) (chars[4] ^ 0x1e);
        chars[6] = (char) (chars[4] ^ 0x12);
        chars[0] = (char) (chars[7] ^ 0x19);
        chars[9] = (char) (chars[6] ^ 0x34);
        chars[10] = (char) (chars[7] ^ 0x1d);
        chars[1] = (char) (chars[0] ^ 0x1d);
        chars[3] = (char) (chars[7] ^ 8);
        chars[5] = (char) (chars[1] ^ 0x1d);
        chars[8] = (char) (chars[7] ^ 0x1d);
        columns[6] = new String(chars).intern();
        return columns;
    }

    /**
     * Builds the fifteen-character table name the same way: chars[5] is the seed, and the other
     * fourteen slots follow from it through XOR chains in the listed order.
     */
    private static String buildTableName() {
        char[] chars = new char[15];
        chars[5] = (char) (0xffffd5ef ^ 0xffffd58a);
        chars[8] = (char) (chars[5] ^ 0x17);
        chars[2] = (char) (chars[8] ^ 0x10);
        chars[4] = (char) (chars[8] ^ 0x1e);
        chars[9] = (char) (chars[2] ^ 0xd);
        chars[11] = (char) (chars[5] ^ 6);
        chars[7] = (char) (chars[4] ^ 0x15);
        chars[10] = (char) (chars[7] ^ 0xa);
        chars[3] = (char) (chars[2] ^ 0xb);
        chars[14] = (char) (chars[8] ^ 0x17);
        chars[1] = (char) (chars[9] ^ 0);
        chars[12] = (char) (chars[9] ^ 0);
        chars[13] = (char) (chars[1] ^ 0x1f);
        chars[0] = (char) (chars[4] ^ 1);
        chars[6] = (char) (chars[13] ^ 0x37);
        return new String(chars).intern();
    }

    /**
     * The first and last values are fixed at -1 instead of being taken from the caller, and tst,
     * x, y, z and category fill positions one to five, matching the column order above.
     */
    public void addMotion(Long tst, Float x, Float y, Float z, String category) {
        ParamBuilder values = new ParamBuilder()
                .addInteger(-1)
                .addLong(tst)
                .addFloat(x)
                .addFloat(y)
                .addFloat(z)
                .addString(category)
                .addInteger(-1);
        addEntry(values);
    }
}
