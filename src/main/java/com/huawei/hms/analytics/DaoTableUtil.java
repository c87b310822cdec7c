/*
 * Runs SQL on a greenDAO Database for the table of the first DAO class passed in. It pairs that
 * table with a second table whose name is the DAO table name plus a five-character suffix.
 * runTableStatement executes one statement that names both tables. addMissingColumns reads the
 * suffixed table's columns through queryColumnNames, builds paired lists of column names and value
 * expressions from the DAO properties, runs one statement that combines them with both table
 * names, and then runs a second statement on the suffixed table. Every SQL fragment, log tag and
 * message is built at run time from char arrays filled by XOR chains, most of them in the
 * key-taking helpers at the end.
 */
package com.huawei.hms.analytics;

import android.database.Cursor;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public final class DaoTableUtil {
    /**
     * Executes exactly one statement, laid out as: fragment, table name, fragment, suffixed table
     * name. The array must hold at least one class, because index 0 is read directly and an empty
     * array throws ArrayIndexOutOfBoundsException.
     */
    @SafeVarargs
    public static void runTableStatement(Database db, Class<? extends AbstractDao<?, ?>>... classArr) {
        // Only the first DAO class is handled.
        for (int i = 0; i <= 0; i++) {
            Class<? extends AbstractDao<?, ?>> daoClass = classArr[0];
            // A new DaoConfig is built here only to read the table name of the DAO class.
            String tableName = new DaoConfig(db, daoClass).tablename;
            // Only element 0 comes from constants. Each later element is XORed from an element set
            // before it, so moving any of these lines changes the resulting text.
            char[] charArray = new char[5];
            charArray[0] = (char) (0x429f ^ 0x42c0);
            charArray[1] = (char) (charArray[0] ^ 11);
            charArray[3] = (char) (charArray[1] ^ 25);
            charArray[2] = (char) (charArray[3] ^ 8);
            charArray[4] = (char) (charArray[2] ^ 21);
            String otherTableName = tableName + new String(charArray).intern();
            // The statement prefix (12 chars) and the fragment placed between the two table names
            // (11 chars) are filled the same way, each from one constant seed.
            char[] charArray2 = new char[12];
            charArray2[7] = (char) (0x3c64 ^ 0x3c25);
            charArray2[6] = (char) (charArray2[7] ^ 21);
            charArray2[9] = (char) (charArray2[6] ^ 24);
            charArray2[2] = (char) (charArray2[7] ^ 21);
            charArray2[1] = (char) (charArray2[9] ^ 0);
            charArray2[4] = (char) (charArray2[1] ^ 30);
            charArray2[5] = (char) (charArray2[2] ^ 116);
            charArray2[10] = (char) (charArray2[6] ^ 17);
            charArray2[11] = (char) (charArray2[6] ^ 116);
            charArray2[8] = (char) (charArray2[10] ^ 7);
            charArray2[3] = (char) (charArray2[5] ^ 101);
            charArray2[0] = (char) (charArray2[8] ^ 3);
            char[] charArray3 = new char[11];
            charArray3[2] = (char) (0x3e74 ^ 0x3e31);
            charArray3[4] = (char) (charArray3[2] ^ 4);
            charArray3[8] = (char) (charArray3[2] ^ 17);
            charArray3[10] = (char) (charArray3[8] ^ 116);
            charArray3[0] = (char) (charArray3[10] ^ 0);
            charArray3[1] = (char) (charArray3[4] ^ 19);
            charArray3[7] = (char) (charArray3[10] ^ 0);
            charArray3[6] = (char) (charArray3[2] ^ 0);
            charArray3[3] = (char) (charArray3[10] ^ 110);
            charArray3[9] = (char) (charArray3[6] ^ 10);
            charArray3[5] = (char) (charArray3[10] ^ 109);
            // Table names are spliced straight into the SQL text, and there are no bind arguments.
            db.execSQL(new StringBuilder(new String(charArray2).intern()).append(tableName).append(new String(charArray3).intern()).append(otherTableName).toString());
        }
    }

    /**
     * Returns the column names of a query on the given table. It returns an empty list, never
     * null, when the cursor is null or any exception occurs. The returned list is a fresh
     * ArrayList that the caller may modify.
     */
    private static List<String> queryColumnNames(Database db, String tableName) {
        // The cursor is declared outside the try so that the finally block can close it.
        Cursor cursor = null;
        try {
            // The query is the 14-char fragment, then the table name, then the 8-char fragment.
            // Both fragments come from XOR chains whose assignment order matters.
            char[] charArray = new char[14];
            charArray[12] = (char) (0xffffba2e ^ 0xffffba63);
            charArray[4] = (char) (charArray[12] ^ 0xe);
            charArray[6] = (char) (charArray[4] ^ 0x63);
            charArray[7] = (char) (charArray[4] ^ 0x69);
            charArray[9] = (char) (charArray[7] ^ 0x6c);
            charArray[8] = (char) (charArray[6] ^ 0);
            charArray[0] = (char) (charArray[4] ^ 0x10);
            charArray[10] = (char) (charArray[6] ^ 0x72);
            charArray[2] = (char) (charArray[12] ^ 1);
            charArray[3] = (char) (charArray[8] ^ 0x65);
            charArray[13] = (char) (charArray[12] ^ 0x6d);
            charArray[11] = (char) (charArray[3] ^ 0xa);
            charArray[1] = (char) (charArray[2] ^ 9);
            charArray[5] = (char) (charArray[9] ^ 0x12);
            char[] charArray2 = new char[8];
            charArray2[5] = (char) (0xffffcc25 ^ 0xffffcc51);
            charArray2[7] = (char) (charArray2[5] ^ 0x45);
            charArray2[0] = (char) (charArray2[5] ^ 0x54);
            charArray2[1] = (char) (charArray2[0] ^ 0x4c);
            charArray2[3] = (char) (charArray2[5] ^ 0x19);
            charArray2[6] = (char) (charArray2[0] ^ 0);
            charArray2[4] = (char) (charArray2[0] ^ 0x49);
            charArray2[2] = (char) (charArray2[0] ^ 0x49);
            // No rows are read. Only the result's column list is used, and that list is available
            // even when the table has no rows.
            cursor = db.rawQuery(new StringBuilder(new String(charArray).intern()).append(tableName).append(new String(charArray2).intern()).toString(), null);
            // A null cursor is reported as "no columns" rather than passed on.
            if (cursor == null) {
                return new ArrayList<>();
            }
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } catch (Exception e) {
            char[] tagChars = new char[11];
            tagChars[10] = (char) (0x4e15 ^ 0x4e57);
            tagChars[9] = (char) (tagChars[10] ^ 6);
            tagChars[4] = (char) (tagChars[10] ^ 0x23);
            tagChars[3] = (char) (tagChars[4] ^ 0x13);
            tagChars[6] = (char) (tagChars[4] ^ 8);
            tagChars[7] = (char) (tagChars[3] ^ 0x1d);
            tagChars[5] = (char) (tagChars[9] ^ 0x30);
            tagChars[2] = (char) (tagChars[3] ^ 0x15);
            tagChars[0] = (char) (tagChars[9] ^ 9);
            tagChars[8] = (char) (tagChars[7] ^ 1);
            tagChars[1] = (char) (tagChars[4] ^ 8);
            char[] messageChars = new char[19];
            messageChars[10] = (char) (0xffffe011 ^ 0xffffe069);
            messageChars[16] = (char) (messageChars[10] ^ 0x17);
            messageChars[14] = (char) (messageChars[10] ^ 0xc);
            messageChars[8] = (char) (messageChars[16] ^ 0x4f);
            messageChars[4] = (char) (messageChars[14] ^ 1);
            messageChars[11] = (char) (messageChars[16] ^ 0xc);
            messageChars[5] = (char) (messageChars[16] ^ 0xa);
            messageChars[0] = (char) (messageChars[11] ^ 0x11);
            messageChars[15] = (char) (messageChars[14] ^ 0x1d);
            messageChars[17] = (char) (messageChars[5] ^ 0xb);
            messageChars[3] = (char) (messageChars[15] ^ 0x38);
            messageChars[1] = (char) (messageChars[3] ^ 0x30);
            messageChars[7] = (char) (messageChars[3] ^ 0x28);
            messageChars[6] = (char) (messageChars[10] ^ 0xa);
            messageChars[12] = (char) (messageChars[5] ^ 0);
            messageChars[18] = (char) (messageChars[12] ^ 0x4b);
            messageChars[2] = (char) (messageChars[18] ^ 0x59);
            messageChars[9] = (char) (messageChars[17] ^ 0x2b);
            messageChars[13] = (char) (messageChars[17] ^ 0x1e);
            HiLog.w(new String(tagChars).intern(), new String(messageChars).intern());
            return new ArrayList<>();
        } finally {
            // Closing here covers both the normal return and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Requires at least one class, since only index 0 is processed. The DaoConfig supplies both
     * the table name and the property list that drives the column lists.
     */
    @SafeVarargs
    public static void addMissingColumns(Database database, Class<? extends AbstractDao<?, ?>>... clsArr) {
        // Only the first DAO class is handled.
        for (int i = 0; i <= 0; i++) {
            Class<? extends AbstractDao<?, ?>> daoClass = clsArr[i];
            DaoConfig daoConfig = new DaoConfig(database, daoClass);
            String tableName = daoConfig.tablename;
            // For example, a table named T is paired with T followed by the five chars from
            // tableSuffixChars.
            String otherTableName = tableName + new String(tableSuffixChars(-49 - 1323564099 ^ 0xf3319fa2)).intern();
            // The two lists grow in lockstep: every add to one is paired with an add to the other.
            // Position i of each list therefore refers to the same column, and the statement below
            // depends on that alignment.
            ArrayList<String> columnNames = new ArrayList<>();
            ArrayList<String> columnValues = new ArrayList<>();
            // With zero properties both lists stay empty, both joins produce empty strings, and
            // the statement still runs.
            int length = daoConfig.properties.length;
            for (int index = 0; index < length; index++) {
                String columnName = daoConfig.properties[index].columnName;
                // The suffixed table's columns are queried again for each property, so N
                // properties cost N queries.
                if (queryColumnNames(database, otherTableName).contains(columnName)) {
                    // A column that already exists in the suffixed table is listed under its own
                    // name on both sides, so its values are carried over unchanged.
                    columnNames.add(columnName);
                    columnValues.add(columnName);
                } else {
                    try {
                        Class<?> type = daoConfig.properties[index].type;
                        // The property's Java type selects a column type: String, then Long,
                        // Integer, long or int, then Boolean or boolean. Any other type throws.
                        boolean isString = type.equals(String.class);
                        String numberType = new String(numberTypeChars(1566937298 - 1434413928 - 50)).intern();
                        String columnType;
                        if (isString) {
                            columnType = new String(stringTypeChars(45 - 1871923744 ^ 0xca953d7c)).intern();
                        } else if (!type.equals(Long.class) && !type.equals(Integer.class) && !type.equals(long.class)
                                && !type.equals(int.class)) {
                            if (!type.equals(Boolean.class) && !type.equals(boolean.class)) {
                                // The exception is caught below. The unsupported property is left
                                // out of both lists, and the message only reaches the log.
                                throw new Exception(new String(unsupportedTypeChars(1481623108 - -193701324 - 47)).intern());
                            }
                            columnType = new String(booleanTypeChars(-107 - 1734585342 ^ 0xefab3747)).intern();
                        } else {
                            columnType = numberType;
                        }
                        // Numeric columns always pass this check, because columnType is then the
                        // numberType string itself. A String column never passes, since its type
                        // text has 4 chars against 7. A boolean column passes only if its 7-char
                        // text equals the numeric one. Columns that fail are named in neither
                        // list.
                        if (columnType.equals(numberType)) {
                            // The value expression is the 5-char prefix from
                            // columnValuePrefixChars followed by the column name. For example,
                            // column count gives that prefix then count, and a null column name
                            // gives the prefix then "null".
                            columnValues.add(new String(columnValuePrefixChars((0x7ad79067 ^ 0x261f1019) - 45)).intern().concat(String.valueOf(columnName)));
                            columnNames.add(columnName);
                        }
                    } catch (Exception e) {
                        // Uses the 11-char tag from logTagChars with the exception's message. The
                        // loop then moves on to the next property.
                        HiLog.w(new String(logTagChars(1963806423 - 1443085819 + 35)).intern(), e.getMessage());
                    }
                }
            }
            // A one-char separator is used to join both lists, so names and values line up
            // position by position.
            String separator = new String(separatorChars((0x5817bb0a ^ 0x255bcee6) - 10)).intern();
            // The statement is assembled as: 12-char start, table name, 2-char opener, joined
            // names, 9-char fragment, joined values, 6-char fragment, suffixed table name, 1-char
            // end.
            database.execSQL(new StringBuilder(new String(statementStartChars(1017993356 - -466093579 + 16)).intern())
                    .append(tableName)
                    .append(new String(columnListStartChars(1979165011 - 1170674913 - 69)).intern())
                    .append(TextUtils.join(separator, columnNames))
                    .append(new String(valueListStartChars(461792723 + 43641015 + 54)).intern())
                    .append(TextUtils.join(separator, columnValues))
                    .append(new String(sourceTablePrefixChars((0x2ba226de ^ 0x64880944) - 125)).intern())
                    .append(otherTableName)
                    .append(new String(statementEndChars((0x6346dee5 ^ 0x1b22d7b6) - 79)).intern())
                    .toString());
            // The second statement runs only after the first one succeeds, because an execSQL
            // exception is not caught here.
            database.execSQL(new String(followUpStatementChars(2102474053 - 447769513 + 1)).intern().concat(String.valueOf(otherTableName)));
        }
    }

    // Each helper below decodes an obfuscated string fragment from the given key.
    private static char[] columnValuePrefixChars(int key) {
        // Used at 243. As in every helper below, the seed is a constant XORed with the key, and
        // the char cast keeps only the low 16 bits. Callers compute their keys with int arithmetic
        // at the call site.
        char[] chars = new char[5];
        chars[0] = (char) (0xffff8061 ^ key);
        chars[1] = (char) (chars[0] ^ 0x10);
        chars[4] = (char) (chars[0] ^ 0x10);
        chars[2] = (char) (chars[1] ^ 0x41);
        chars[3] = (char) (chars[4] ^ 0x53);
        return chars;
    }

    /**
     * Supplies the single char that closes the statement at 252.
     */
    private static char[] statementEndChars(int key) {
        return new char[]{(char) (0x93f ^ key)};
    }

    /**
     * Builds the 55-char exception message for unsupported property types. Every element derives
     * from element 9 through a chain of XORs.
     */
    private static char[] unsupportedTypeChars(int key) {
        char[] chars = new char[55];
        chars[9] = (char) (0x6bc1 ^ key);
        chars[20] = (char) (chars[9] ^ 0x45);
        chars[36] = (char) (chars[9] ^ 0x48);
        chars[40] = (char) (chars[36] ^ 0x1a);
        chars[6] = (char) (chars[40] ^ 0x1b);
        chars[32] = (char) (chars[20] ^ 8);
        chars[51] = (char) (chars[40] ^ 0x17);
        chars[18] = (char) (chars[6] ^ 0x10);
        chars[23] = (char) (chars[6] ^ 0xd);
        chars[17] = (char) (chars[32] ^ 0x19);
        chars[54] = (char) (chars[17] ^ 6);
        chars[8] = (char) (chars[18] ^ 0x17);
        chars[45] = (char) (chars[40] ^ 0x52);
        chars[39] = (char) (chars[40] ^ 7);
        chars[26] = (char) (chars[20] ^ 0x16);
        chars[14] = (char) (chars[9] ^ 0x45);
        chars[42] = (char) (chars[45] ^ 0x45);
        chars[5] = (char) (chars[8] ^ 0x1a);
        chars[27] = (char) (chars[45] ^ 0);
        chars[46] = (char) (chars[40] ^ 2);
        chars[34] = (char) (chars[14] ^ 0x11);
        chars[50] = (char) (chars[23] ^ 9);
        chars[16] = (char) (chars[45] ^ 0);
        chars[37] = (char) (chars[6] ^ 0x49);
        chars[33] = (char) (chars[42] ^ 4);
        chars[52] = (char) (chars[23] ^ 0x10);
        chars[30] = (char) (chars[20] ^ 0x11);
        chars[10] = (char) (chars[45] ^ 0x68);
        chars[7] = (char) (chars[5] ^ 0x1b);
        chars[41] = (char) (chars[36] ^ 0x1a);
        chars[24] = (char) (chars[33] ^ 0xe);
        chars[0] = (char) (chars[39] ^ 0x38);
        chars[13] = (char) (chars[26] ^ 3);
        chars[1] = (char) (chars[14] ^ 0xc);
        chars[43] = (char) (chars[33] ^ 0xf);
        chars[22] = (char) (chars[32] ^ 0x4d);
        chars[38] = (char) (chars[26] ^ 0x10);
        chars[2] = (char) (chars[16] ^ 0x47);
        chars[25] = (char) (chars[22] ^ 0x45);
        chars[11] = (char) (chars[17] ^ 0x11);
        chars[15] = (char) (chars[14] ^ 0x17);
        chars[35] = (char) (chars[18] ^ 0x1a);
        chars[12] = (char) (chars[37] ^ 0x4c);
        chars[44] = (char) (chars[1] ^ 0x1d);
        chars[19] = (char) (chars[54] ^ 2);
        chars[31] = (char) (chars[23] ^ 0x44);
        chars[4] = (char) (chars[50] ^ 0xc);
        chars[48] = (char) (chars[22] ^ 0x52);
        chars[49] = (char) (chars[12] ^ 0xd);
        chars[53] = (char) (chars[23] ^ 1);
        chars[21] = (char) (chars[14] ^ 0x16);
        chars[47] = (char) (chars[1] ^ 8);
        chars[28] = (char) (chars[45] ^ 0x4e);
        chars[3] = (char) (chars[27] ^ 0x52);
        chars[29] = (char) (chars[47] ^ 0xe);
        return chars;
    }

    /**
     * Builds the 7-char column type used for Long, Integer, long and int properties. It is also
     * the reference that columnType is compared against.
     */
    private static char[] numberTypeChars(int key) {
        char[] chars = new char[7];
        chars[2] = (char) (0x256c ^ key);
        chars[6] = (char) (chars[2] ^ 6);
        chars[5] = (char) (chars[6] ^ 0x17);
        chars[4] = (char) (chars[2] ^ 0x13);
        chars[0] = (char) (chars[5] ^ 0xc);
        chars[3] = (char) (chars[5] ^ 0);
        chars[1] = (char) (chars[6] ^ 0x1c);
        return chars;
    }

    /**
     * Supplies the one char that joins both the name list and the value list.
     */
    private static char[] separatorChars(int key) {
        return new char[]{(char) (0x75ce ^ key)};
    }

    /**
     * Builds the 12 chars that begin the statement at 252, before the table name.
     */
    private static char[] statementStartChars(int key) {
        char[] chars = new char[12];
        chars[8] = (char) (0x5ee9 ^ key);
        chars[3] = (char) (chars[8] ^ 0xb);
        chars[0] = (char) (chars[8] ^ 7);
        chars[4] = (char) (chars[8] ^ 0x1c);
        chars[6] = (char) (chars[4] ^ 0x72);
        chars[9] = (char) (chars[8] ^ 0x1a);
        chars[11] = (char) (chars[3] ^ 0x65);
        chars[1] = (char) (chars[9] ^ 0x1a);
        chars[10] = (char) (chars[6] ^ 0x6f);
        chars[7] = (char) (chars[3] ^ 0xc);
        chars[2] = (char) (chars[6] ^ 0x73);
        chars[5] = (char) (chars[8] ^ 0x1a);
        return chars;
    }

    /**
     * Builds the 7-char column type for Boolean and boolean properties.
     */
    private static char[] booleanTypeChars(int key) {
        char[] chars = new char[7];
        chars[6] = (char) (0x649e ^ key);
        chars[4] = (char) (chars[6] ^ 0xb);
        chars[0] = (char) (chars[4] ^ 7);
        chars[3] = (char) (chars[6] ^ 2);
        chars[1] = (char) (chars[0] ^ 0xd);
        chars[2] = (char) (chars[1] ^ 0);
        chars[5] = (char) (chars[6] ^ 0xf);
        return chars;
    }

    /**
     * Builds the 6 chars placed between the joined values and the suffixed table name.
     */
    private static char[] sourceTablePrefixChars(int key) {
        char[] chars = new char[6];
        chars[5] = (char) (0x2f3d ^ key);
        chars[1] = (char) (chars[5] ^ 0x66);
        chars[4] = (char) (chars[1] ^ 0xb);
        chars[2] = (char) (chars[4] ^ 0x1f);
        chars[0] = (char) (chars[5] ^ 0);
        chars[3] = (char) (chars[1] ^ 9);
        return chars;
    }

    /**
     * Builds the 4-char column type for String properties. Its length alone keeps it from
     * equalling the 7-char numeric type.
     */
    private static char[] stringTypeChars(int key) {
        char[] chars = new char[4];
        chars[0] = (char) (0xffff8b25 ^ key);
        chars[2] = (char) (chars[0] ^ 0xc);
        chars[3] = (char) (chars[2] ^ 0xc);
        chars[1] = (char) (chars[0] ^ 0x11);
        return chars;
    }

    /**
     * Builds the 2 chars placed between the table name and the joined column names. The second
     * char is the seed, and the first is XORed from it.
     */
    private static char[] columnListStartChars(int key) {
        char[] chars = new char[2];
        chars[1] = (char) (0xffff9405 ^ key);
        chars[0] = (char) (chars[1] ^ 8);
        return chars;
    }

    /**
     * Builds the 11-char log tag used when a property type is rejected.
     */
    private static char[] logTagChars(int key) {
        char[] chars = new char[11];
        chars[3] = (char) (0xffff908d ^ key);
        chars[4] = (char) (chars[3] ^ 0x13);
        chars[6] = (char) (chars[3] ^ 0x1b);
        chars[2] = (char) (chars[3] ^ 0x15);
        chars[8] = (char) (chars[6] ^ 7);
        chars[10] = (char) (chars[4] ^ 0x23);
        chars[5] = (char) (chars[2] ^ 0x13);
        chars[7] = (char) (chars[6] ^ 6);
        chars[9] = (char) (chars[5] ^ 0x30);
        chars[1] = (char) (chars[6] ^ 0);
        chars[0] = (char) (chars[2] ^ 0x2a);
        return chars;
    }

    /**
     * Builds the 11 chars that precede the suffixed table name in the second statement.
     */
    private static char[] followUpStatementChars(int key) {
        char[] chars = new char[11];
        chars[1] = (char) (0xffffc9cf ^ key);
        chars[0] = (char) (chars[1] ^ 0x16);
        chars[4] = (char) (chars[1] ^ 0x72);
        chars[5] = (char) (chars[0] ^ 0x10);
        chars[8] = (char) (chars[4] ^ 0x6c);
        chars[6] = (char) (chars[8] ^ 0xd);
        chars[2] = (char) (chars[4] ^ 0x6f);
        chars[9] = (char) (chars[2] ^ 0xa);
        chars[7] = (char) (chars[8] ^ 0xe);
        chars[3] = (char) (chars[8] ^ 0x1c);
        chars[10] = (char) (chars[7] ^ 0x62);
        return chars;
    }

    /**
     * Builds the 9 chars placed between the joined column names and the joined values.
     */
    private static char[] valueListStartChars(int key) {
        char[] chars = new char[9];
        chars[8] = (char) (0x4ee0 ^ key);
        chars[6] = (char) (chars[8] ^ 0x63);
        chars[4] = (char) (chars[6] ^ 0xf);
        chars[3] = (char) (chars[4] ^ 9);
        chars[7] = (char) (chars[3] ^ 0x11);
        chars[0] = (char) (chars[7] ^ 0x7d);
        chars[2] = (char) (chars[8] ^ 0x73);
        chars[5] = (char) (chars[4] ^ 9);
        chars[1] = (char) (chars[2] ^ 0x73);
        return chars;
    }

    /**
     * Builds the 5-char suffix that turns the DAO table name into the second table's name.
     */
    private static char[] tableSuffixChars(int key) {
        char[] chars = new char[5];
        chars[4] = (char) (0xffff9c7e ^ key);
        chars[0] = (char) (chars[4] ^ 0xf);
        chars[3] = (char) (chars[0] ^ 0x12);
        chars[1] = (char) (chars[3] ^ 0x19);
        chars[2] = (char) (chars[3] ^ 8);
        return chars;
    }
}
