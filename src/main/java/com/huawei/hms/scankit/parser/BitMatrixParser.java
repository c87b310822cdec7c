/*
 * Turns a square module grid into its codeword bytes. The constructor checks the size, looks up
 * the Version for it and copies the data regions into a compact matrix with each region's border
 * removed. readCodewords then walks that matrix diagonally, reading eight-module groups through
 * readUtahBits or, at four trigger positions, one of the corner readers. All of these fetch single
 * modules through readModule, which wraps negative coordinates and marks each module it touches in
 * mappingBitMatrix. The diagonal walk consults that matrix to skip positions already read, and
 * nothing ever clears it.
 */
package com.huawei.hms.scankit.parser;

import com.huawei.hms.scankit.aiscan.common.DecodeException;

final class BitMatrixParser {
    /**
     * Same size as the extracted matrix; a set module means readModule has already read it, so
     * readDiagonalBits skips a position whose anchor module is set.
     */
    private final BitMatrix2 mappingBitMatrix;
    /**
     * The input grid with the one-module border around each data region removed, built by
     * extractDataRegion.
     */
    private final BitMatrix2 bitMatrix;
    private final Version version;

    BitMatrixParser(BitMatrix2 bitMatrix) throws DecodeException {
        final int dimension = bitMatrix.getWidth();
        // Accepts only even widths from 8 to 144; e.g. 10 passes, while 9 (odd) and 146 throw
        // DecodeException before any version lookup.
        if (dimension < 8 || dimension > 144 || (dimension & 0x01) != 0) {
            throw DecodeException.create();
        }
        // version must be set before extractDataRegion runs, because that method reads the symbol
        // and region sizes from it.
        version = parseVersion(bitMatrix);
        this.bitMatrix = extractDataRegion(bitMatrix);
        // Starts with nothing marked as read; only readModule sets bits in it.
        mappingBitMatrix = new BitMatrix2(this.bitMatrix.getHeight(), this.bitMatrix.getWidth());
    }

    /**
     * Passes width as the first and height as the second argument to Version.forDimensions and
     * returns its result unchanged; a DecodeException from that lookup propagates out of the
     * constructor.
     */
    private static Version parseVersion(BitMatrix2 bitMatrix) throws DecodeException {
        final int numRows = bitMatrix.getWidth();
        final int numColumns = bitMatrix.getHeight();
        return Version.forDimensions(numRows, numColumns);
    }

    /**
     * Builds one codeword from eight fixed modules: the bottom-left module, the bottom-right
     * module, then the last three columns of rows 0 and 1. Each step shifts left and ORs in the
     * next bit, so the first module read lands in bit 7; e.g. only the last module set gives 1,
     * only the first gives 128.
     */
    private int readCornerA(int numRows, int numColumns) {
        int modeCode = 0;
        boolean bit = readModule(numRows - 1, 0, numRows,
                numColumns);

        modeCode = bit ? 1 : 0;
        modeCode = (modeCode << 1);
        bit = readModule(numRows - 1, numColumns - 1, numRows,
                numColumns);
        modeCode = bit ? modeCode | 1 : modeCode;
        modeCode = (modeCode << 1);
        bit = readModule(0, numColumns - 3, numRows,
                numColumns);
        modeCode = bit ? modeCode | 1 : modeCode;
        modeCode = (modeCode << 1);
        bit = readModule(0, numColumns - 2, numRows,
                numColumns);
        modeCode = bit ? modeCode | 1 : modeCode;
        modeCode = (modeCode << 1);
        bit = readModule(0, numColumns - 1, numRows,
                numColumns);
        modeCode = bit ? modeCode | 1 : modeCode;
        modeCode = (modeCode << 1);
        bit = readModule(1, numColumns - 3, numRows,
                numColumns);

        modeCode = bit ? modeCode | 1 : modeCode;
        modeCode = (modeCode << 1);
        bit = readModule(1, numColumns - 2, numRows,
                numColumns);

        modeCode = bit ? modeCode | 1 : modeCode;
        modeCode = (modeCode << 1);
        bit = readModule(1, numColumns - 1, numRows,
                numColumns);

        modeCode = bit ? modeCode | 1 : modeCode;

        return modeCode;
    }

    /**
     * Same shift-and-OR build as readCornerA over a different shape: the bottom three modules of
     * column 0, the last two columns of row 0, then the last column of rows 1 to 3.
     */
    private int readCornerB(int numRows, int numColumns) {
        int modeCode = 0;
        boolean bit = readModule(numRows - 3, 0, numRows, numColumns);
        modeCode = bit ? 1 : 0;
        modeCode = (modeCode << 1);
        bit = readModule(numRows - 2, 0, numRows, numColumns);
        modeCode = bit ? modeCode | 1 : modeCode;
        modeCode = (modeCode << 1);
        bit = readModule(numRows - 1, 0, numRows, numColumns);
        modeCode = bit ? modeCode | 1 : modeCode;
        modeCode = (modeCode << 1);
        bit = readModule(0, numColumns - 2, numRows, numColumns);
        modeCode = bit ? modeCode | 1 : modeCode;
        modeCode = (modeCode << 1);
        bit = readModule(0, numColumns - 1, numRows, numColumns);
        modeCode = bit ? modeCode | 1 : modeCode;
        modeCode = (modeCode << 1);
        bit = readModule(1, numColumns - 1, numRows, numColumns);
        modeCode = bit ? modeCode | 1 : modeCode;
        modeCode = (modeCode << 1);
        bit = readModule(2, numColumns - 1, numRows, numColumns);
        modeCode = bit ? modeCode | 1 : modeCode;
        modeCode = (modeCode << 1);
        bit = readModule(3, numColumns - 1, numRows, numColumns);

        modeCode = bit ? modeCode | 1 : modeCode;

        return modeCode;
    }

    Version getVersion() {
        return version;
    }

    /**
     * Runs one up-right sweep and one down-left sweep of codeword anchors, storing each new
     * codeword at index result. It returns the updated row, column and next index in a
     * three-element array so readCodewords can resume from there. A position is skipped when it
     * lies outside the matrix or its anchor is already marked, for instance because a corner
     * reader or a wrapped read took it.
     */
    private int[] readDiagonalBits(int row, int numRows, int col, int numColumns, byte[] codewords,
                                   int result) {
        do {
            // Out-of-range or already read anchor: nothing is stored, but the walk still advances.
            if ((row >= numRows) || (col < 0) || mappingBitMatrix.get(col, row)) {
            } else {
                byte codeword = (byte) readUtahBits(row, col, numRows, numColumns);
                codewords[result] = codeword;
                result++;
            }
            // Moves two rows up and two columns right; e.g. from (4, 0) the next anchors are (2,
            // 2), then (0, 4).
            row -= 2;
            col += 2;
        } while (row >= 0 && col < numColumns);

        // Once the up-right sweep leaves the top or right edge, shifts one row down and three
        // columns right to start the down-left sweep; e.g. ending at (-2, 6) gives (-1, 9).
        row++;
        col += 3;

        do {
            // The anchor can start above row 0 here, so negative rows are skipped rather than
            // wrapped.
            if ((row < 0) || (col >= numColumns) || mappingBitMatrix.get(col, row)) {
            } else {
                byte codeword = (byte) readUtahBits(row, col, numRows, numColumns);
                codewords[result] = codeword;
                result++;
            }
            row += 2;
            col -= 2;
        } while (row < numRows && col >= 0);

        // Moves three rows down and one column right to set up the next up-right sweep.
        row += 3;
        col++;

        int[] array = new int[3];
        array[0] = row;
        array[1] = col;
        array[2] = result;
        return array;
    }

    /**
     * Returns version.getTotalCodewords() bytes in placement order. The walk starts at anchor (4,
     * 0) and alternates pairs of diagonal sweeps with at most one read of each corner pattern.
     * Each corner is taken the first time the walk reaches its trigger position for the given
     * column count. The walk stops only when both row and column have reached the matrix size.
     */
    byte[] readCodewords() throws DecodeException {

        byte[] result = new byte[version.getTotalCodewords()];
        int row = 4;
        int column = 0;

        // Width is used as the row count and height as the column count, matching the order used
        // in parseVersion.
        int numRows = bitMatrix.getWidth();
        int numColumns = bitMatrix.getHeight();

        // corner holds the next write index into result for corner and diagonal reads alike, and
        // ends as the number of codewords read.
        int corner = 0;
        // Each flag keeps its corner from being read twice if the walk reaches the same trigger
        // position again.
        boolean corner1Read = false;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;

        do {
            // Triggered one row past the bottom in column 0, whatever the column count.
            if ((row == numRows) && (column == 0) && !corner1Read) {
                result[corner++] = (byte) readCornerC(numRows,
                        numColumns);
                // After a corner read the walk steps up-right by two, as a diagonal step would,
                // before the triggers are tested again.
                row -= 2;
                column += 2;
                corner1Read = true;
                continue;
            }

            // Applies only when the column count is not a multiple of 4; e.g. 10 columns (10 & 3 =
            // 2) qualify, 12 do not.
            if ((row == numRows - 2) && (column == 0) && ((numColumns & 0x03) != 0) &&
                    !corner2Read) {
                result[corner++] = (byte) readCornerD(numRows,
                        numColumns);
                row -= 2;
                column += 2;
                corner2Read = true;
                continue;
            }

            // Applies when the column count is a multiple of 8, four rows below the bottom in
            // column 2; e.g. 16 columns qualify.
            if ((row == numRows + 4) && (column == 2) && ((numColumns & 0x07) == 0) &&
                    !corner3Read) {
                result[corner++] = (byte) readCornerA(numRows,
                        numColumns);
                row -= 2;
                column += 2;
                corner3Read = true;
                continue;
            }

            // Applies when the column count modulo 8 is 4; e.g. 12 columns (12 & 7 = 4) qualify,
            // and the corner D check above was skipped for them since 12 & 3 is 0.
            if ((row == numRows - 2) && (column == 0) && ((numColumns & 0x07) == 4) &&
                    !corner4Read) {
                result[corner++] = (byte) readCornerB(numRows,
                        numColumns);
                row -= 2;
                column += 2;
                corner4Read = true;
                continue;
            }

            // No corner applied, so one pair of diagonal sweeps runs and the walk resumes from the
            // position and count it returns.
            int[] doArray = readDiagonalBits(row, numRows,
                    column, numColumns, result, corner);

            row = doArray[0];
            column = doArray[1];
            corner = doArray[2];
        } while (row < numRows || column < numColumns);

        // Fails unless the walk produced exactly the number of codewords the version expects, so a
        // partly filled array is never returned.
        if (corner != version.getTotalCodewords()) {
            throw DecodeException.create();
        }

        return result;
    }


    /**
     * Reads one module of the extracted matrix. Coordinates off the top or left edge are folded
     * back in, and the position is marked in mappingBitMatrix before its value is returned.
     */
    private boolean readModule(int row, int column, int numRows, int numColumns) {
        // A negative row wraps to the bottom, and the column shifts by 4 - ((numRows + 4) & 7);
        // e.g. with 10 rows, row -1 becomes 9 and the column moves by 4 - 6 = -2.
        if (row < 0) {
            row = (row + numRows);
            column += (4 - (((numRows + 4) & 0x07)));
        }

        // Checked after the row fix because that fix can shift the column; a negative column wraps
        // right and moves the row by 4 - ((numColumns + 4) & 7), e.g. +4 for 12 columns.
        if (column < 0) {
            column = (column + numColumns);
            row += (4 - (((numColumns + 4) & 0x07)));
        }

        // Every read is marked, corner reads included, so later sweeps skip an anchor whose module
        // was already consumed.
        mappingBitMatrix.set(column, row);

        boolean bitSet = bitMatrix.get(column, row);

        return bitSet;
    }

    /**
     * Builds one codeword, first read most significant, from the first three modules of the bottom
     * row, the last two modules of row 0 and the last column of rows 1 to 3.
     */
    private int readCornerC(int numRows, int numColumns) {
        int i = 0;
        boolean bit = readModule(numRows - 1, 0, numRows, numColumns);
        i = bit ? 1 : 0;
        i = i << 1;
        bit = readModule(numRows - 1, 1, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = (i << 1);
        bit = readModule(numRows - 1, 2, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(0, numColumns - 2, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(0, numColumns - 1, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(1, numColumns - 1, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(2, numColumns - 1, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(3, numColumns - 1, numRows, numColumns);
        i = bit ? i | 1 : i;
        return i;
    }

    /**
     * Copies each data region into a contiguous matrix, dropping the one-module border around
     * every region. Cell (i, j) of region (r, c) is read from row r * (regionHeight + 2) + 1 + i
     * and column c * (regionWidth + 2) + 1 + j. It is written to row r * regionHeight + i and
     * column c * regionWidth + j. For example, a 32-module symbol with 14-module regions has 32 /
     * 14 = 2 regions per axis, the output is 28 modules on a side, and the second region's rows
     * are read from 17 to 30.
     */
    private BitMatrix2 extractDataRegion(BitMatrix2 bitMatrix) {
        final int symbolSizeRows = version.getSymbolWidth();
        final int symbolSizeColumns = version.getSymbolHeight();

        // Only the width is compared with the version's symbol size; a mismatch throws an
        // IllegalArgumentException carrying the text from decodeString, not a DecodeException.
        if (bitMatrix.getWidth() != symbolSizeRows) {
            char[] chars = decodeString((0x4fc9c3dc ^ 0x4f0f365c) + 50);
            final String string = new String(chars).intern();
            throw new IllegalArgumentException(string);
        }

        final int dataRegionSizeRows = version.getRegionHeight();
        final int dataRegionSizeColumns = version.getRegionWidth();

        // Integer division gives the region count per axis; in the 32-module example the remaining
        // 4 modules are the two border modules of each region and are not copied.
        final int numDataRegionsRow = symbolSizeRows / dataRegionSizeRows;
        final int numDataRegionsColumn = symbolSizeColumns / dataRegionSizeColumns;

        final int sizeDataRegionRow = numDataRegionsRow * dataRegionSizeRows;
        final int sizeDataRegionColumn = numDataRegionsColumn * dataRegionSizeColumns;

        final BitMatrix2 bitMatrixWithoutAlignment = new BitMatrix2(sizeDataRegionColumn,
                sizeDataRegionRow);
        for (int dataRegionRow = 0; dataRegionRow < numDataRegionsRow; ++dataRegionRow) {
            final int dataRegionRowOffset = dataRegionRow * dataRegionSizeRows;
            for (int dataRegionColumn = 0; dataRegionColumn < numDataRegionsColumn;
                 ++dataRegionColumn) {
                final int dataRegionColumnOffset = dataRegionColumn * dataRegionSizeColumns;
                for (int i = 0; i < dataRegionSizeRows; ++i) {
                    final int readRowOffset =
                            dataRegionRow * (dataRegionSizeRows + 2) + 1 + i;
                    final int writeRowOffset = dataRegionRowOffset + i;
                    for (int j = 0; j < dataRegionSizeColumns; ++j) {
                        final int readColumnOffset =
                                dataRegionColumn * (dataRegionSizeColumns + 2) + 1 + j;
                        // Only set modules are written to the new matrix; unset ones are left as
                        // that matrix has them.
                        if (bitMatrix.get(readColumnOffset, readRowOffset)) {
                            final int writeColumnOffset = dataRegionColumnOffset + j;
                            bitMatrixWithoutAlignment.set(writeColumnOffset, writeRowOffset);
                        }
                    }
                }
            }
        }
        return bitMatrixWithoutAlignment;
    }

    /**
     * Reads the eight-module codeword whose anchor (row, column) is its bottom-right module: two
     * modules of row - 2, then three each of row - 1 and row, left to right, with the first read
     * in bit 7. Positions above or left of the matrix wrap through readModule; e.g. anchor (1, 0)
     * reads row -1 and columns -2 and -1, all of which wrap.
     */
    private int readUtahBits(int row, int column, int numRows, int numColumns) {
        int i = 0;
        boolean bit = readModule(row - 2, column - 2, numRows, numColumns);
        i = bit ? 1 : 0;
        i = i << 1;
        bit = readModule(row - 2, column - 1, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(row - 1, column - 2, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(row - 1, column - 1, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(row - 1, column, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(row, column - 2, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(row, column - 1, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(row, column, numRows, numColumns);
        i = bit ? i | 1 : i;

        return i;
    }

    /**
     * Builds one codeword, first read most significant, from the bottom three modules of column 0,
     * the last four modules of row 0 and the last module of row 1.
     */
    private int readCornerD(int numRows, int numColumns) {
        int i = 0;
        boolean bit = readModule(numRows - 3, 0, numRows, numColumns);
        i = bit ? 1 : 0;
        i = i << 1;
        bit = readModule(numRows - 2, 0, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(numRows - 1, 0, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(0, numColumns - 4, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(0, numColumns - 3, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(0, numColumns - 2, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(0, numColumns - 1, numRows, numColumns);
        i = bit ? i | 1 : i;
        i = i << 1;
        bit = readModule(1, numColumns - 1, numRows, numColumns);
        i = bit ? i | 1 : i;
        return i;
    }

    /**
     * Fills a 50-character array in which one entry comes from key and every other from an entry
     * assigned earlier by XOR, so the assignment order must not change; extractDataRegion uses the
     * result as its exception message.
     */
    private char[] decodeString(int key){
        char[] bytes = new char[50];
        bytes[39] = (char) (0xfffff5d7 ^ key);
        bytes[11] = (char) (bytes[39] ^ 3);
        bytes[24] = (char) (bytes[11] ^ 0x13);
        bytes[46] = (char) (bytes[11] ^ 0x15);
        bytes[22] = (char) (bytes[24] ^ 0x55);
        bytes[6] = (char) (bytes[11] ^ 0xf);
        bytes[36] = (char) (bytes[22] ^ 0x45);
        bytes[26] = (char) (bytes[24] ^ 1);
        bytes[13] = (char) (bytes[26] ^ 0x16);
        bytes[31] = (char) (bytes[36] ^ 6);
        bytes[19] = (char) (bytes[22] ^ 0x52);
        bytes[38] = (char) (bytes[46] ^ 5);
        bytes[25] = (char) (bytes[11] ^ 0x15);
        bytes[17] = (char) (bytes[36] ^ 4);
        bytes[14] = (char) (bytes[22] ^ 0x49);
        bytes[44] = (char) (bytes[13] ^ 0xc);
        bytes[0] = (char) (bytes[36] ^ 0x21);
        bytes[20] = (char) (bytes[36] ^ 0xc);
        bytes[5] = (char) (bytes[17] ^ 0x12);
        bytes[47] = (char) (bytes[38] ^ 0x1f);
        bytes[9] = (char) (bytes[11] ^ 0x46);
        bytes[34] = (char) (bytes[22] ^ 0x54);
        bytes[7] = (char) (bytes[39] ^ 0xa);
        bytes[32] = (char) (bytes[31] ^ 0xb);
        bytes[10] = (char) (bytes[20] ^ 6);
        bytes[33] = (char) (bytes[32] ^ 0x48);
        bytes[42] = (char) (bytes[5] ^ 0x1a);
        bytes[48] = (char) (bytes[7] ^ 0x15);
        bytes[3] = (char) (bytes[5] ^ 0x16);
        bytes[40] = (char) (bytes[14] ^ 0x1b);
        bytes[8] = (char) (bytes[34] ^ 0x1a);
        bytes[27] = (char) (bytes[7] ^ 0x4f);
        bytes[45] = (char) (bytes[0] ^ 0x64);
        bytes[4] = (char) (bytes[20] ^ 7);
        bytes[16] = (char) (bytes[24] ^ 0x38);
        bytes[12] = (char) (bytes[26] ^ 0x54);
        bytes[28] = (char) (bytes[12] ^ 0x4d);
        bytes[23] = (char) (bytes[19] ^ 0x1f);
        bytes[30] = (char) (bytes[28] ^ 0x19);
        bytes[21] = (char) (bytes[45] ^ 0x58);
        bytes[41] = (char) (bytes[38] ^ 5);
        bytes[29] = (char) (bytes[6] ^ 8);
        bytes[35] = (char) (bytes[33] ^ 0x48);
        bytes[2] = (char) (bytes[39] ^ 8);
        bytes[37] = (char) (bytes[38] ^ 0x56);
        bytes[15] = (char) (bytes[48] ^ 0xe);
        bytes[43] = (char) (bytes[2] ^ 2);
        bytes[18] = (char) (bytes[29] ^ 0x15);
        bytes[1] = (char) (bytes[9] ^ 0x49);
        bytes[49] = (char) (bytes[46] ^ 0x16);
        return bytes;
    }

}
