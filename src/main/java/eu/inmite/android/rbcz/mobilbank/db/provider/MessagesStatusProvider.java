/*
 * Exposes one SQLite table through Android's ContentProvider interface. Each query, update, delete
 * and getType call branches on the code from a shared UriMatcher: 2 for the collection path, and 1
 * for a single-row path whose second path segment is read as the row id. Insert accepts only code
 * 2. The static initializer builds the matcher and the projection map once, and onCreate creates
 * the database helper that the data methods open. Table names, selection fragments, type strings
 * and error messages are assembled at run time from char arrays filled by chained XOR, either
 * inline or through the private static helpers at the end. Writes notify the content resolver, so
 * cursors from query, registered on their request URI, can refresh.
 */
package eu.inmite.android.rbcz.mobilbank.db.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import bootstrap.Initializer;

import java.util.HashMap;

/**
 * Subclasses see the static matcher and projection map as protected members, so the codes 1 and 2
 * registered in the static block must stay in step with the switch cases in every method.
 */
public class MessagesStatusProvider extends ContentProvider {

    /**
     * Shared by all instances; match returns 2 for the collection pattern, 1 for the item pattern
     * and NO_MATCH (-1) otherwise, which the switches send to their default branch and insert
     * rejects.
     */
    protected static final UriMatcher uriMatcher;
    /**
     * Column map handed to SQLiteQueryBuilder in query so requested column names are rewritten
     * through it; it comes from schema.DatabaseHelper, not from the DatabaseHelper type that opens
     * the database.
     */
    protected static final HashMap<String, String> projectionMap;

    static {
        // Kept as the first step of the static block, so it completes before any URI pattern or
        // the projection map is set up.
        Initializer.initialize();
        // Using NO_MATCH as the root code means a URI that fits neither registered pattern yields
        // -1, never one of the branch codes.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Each element is computed from one assigned on an earlier line, so these statements must
        // keep their order; the char cast keeps the low 16 bits, which is why two large constants
        // with equal high bits still produce a single char.
        char[] collectionPathChars = new char[8];
        collectionPathChars[1] = (char) (0xffffdab1 ^ 0xffffdad4);
        collectionPathChars[7] = (char) (collectionPathChars[1] ^ 0x16);
        collectionPathChars[0] = (char) (collectionPathChars[7] ^ 0x1e);
        collectionPathChars[5] = (char) (collectionPathChars[7] ^ 0x14);
        collectionPathChars[6] = (char) (collectionPathChars[1] ^ 0);
        collectionPathChars[4] = (char) (collectionPathChars[1] ^ 4);
        collectionPathChars[2] = (char) (collectionPathChars[0] ^ 0x1e);
        collectionPathChars[3] = (char) (collectionPathChars[0] ^ 0x1e);
        // Interning returns the pooled canonical String for this text, so each call site that
        // builds the same text shares one instance.
        String collectionPath = new String(collectionPathChars).intern();
        // The key is plain arithmetic evaluated here and XORed inside authorityChars with a
        // constant; only its low 16 bits survive the char cast, and the helper derives the other
        // 58 characters from the first.
        char[] authorityChars = authorityChars((0x79bc764b ^ 0x705c60b0) + 19);
        String authority = new String(authorityChars).intern();
        // Collection URIs map to code 2, the only code insert accepts and the one every switch
        // treats as the whole table.
        uriMatcher.addURI(authority, collectionPath, 2);
        // Ten-character item path; it has to yield at least two path segments, because every
        // code-1 branch reads getPathSegments().get(1) as the row id.
        char[] itemPathChars = new char[10];
        itemPathChars[0] = (char) (0x1309 ^ 0x1364);
        itemPathChars[8] = (char) (itemPathChars[0] ^ 0x42);
        itemPathChars[4] = (char) (itemPathChars[8] ^ 0x4e);
        itemPathChars[3] = (char) (itemPathChars[4] ^ 0x12);
        itemPathChars[9] = (char) (itemPathChars[3] ^ 0x50);
        itemPathChars[6] = (char) (itemPathChars[0] ^ 8);
        itemPathChars[7] = (char) (itemPathChars[0] ^ 0x1e);
        itemPathChars[1] = (char) (itemPathChars[9] ^ 0x46);
        itemPathChars[5] = (char) (itemPathChars[9] ^ 0x44);
        itemPathChars[2] = (char) (itemPathChars[6] ^ 0x16);
        // Registered under the same authority as the collection path, so the two patterns differ
        // only in their path and single-row URIs match code 1.
        uriMatcher.addURI(authority, new String(itemPathChars).intern(), 1);

        // Fixed for the life of the class; query applies it to both URI kinds.
        projectionMap = schema.DatabaseHelper.getProjectionMap();
    }
    
    /**
     * Created in onCreate and used by every data method; it is null until the platform calls
     * onCreate, so no data method can run before that.
     */
    protected DatabaseHelper dbHelper;

    /**
     * Deletes rows for either URI kind and returns the count from SQLiteDatabase.delete. For an
     * item URI the condition starts with the row id as an escaped literal, and a non-empty caller
     * clause is appended between a six-character prefix and a one-character suffix; for the
     * collection URI the caller clause gets a two-character prefix and the same suffix. Unmatched
     * URIs throw, and a successful call notifies observers of the request URI.
     */
    @Override
    public int delete(Uri uri, String where, String[] whereArgs) 
    {
        // The writable database is requested before matching, so an unmatched URI still opens it
        // before the exception is thrown.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int match = uriMatcher.match(uri);
        // One-character suffix used by both branches, appended directly after the caller's where
        // text.
        char[] suffixChars = {(char) (0xfffffa0b ^ 0xfffffa22)};
        String suffix = new String(suffixChars).intern();
        // Empty default for the extra condition; it stays empty when where is null or "", so
        // nothing is added to the branch's own condition.
        char[] emptyChars = new char[0];
        String extraWhere = new String(emptyChars).intern();
        // Table name rebuilt on each call; the statement order matters because each element reads
        // one already set.
        char[] tableChars = new char[8];
        tableChars[6] = (char) (0x3761 ^ 0x3704);
        tableChars[0] = (char) (tableChars[6] ^ 8);
        tableChars[3] = (char) (tableChars[6] ^ 0x16);
        tableChars[5] = (char) (tableChars[6] ^ 2);
        tableChars[4] = (char) (tableChars[6] ^ 4);
        tableChars[2] = (char) (tableChars[3] ^ 0);
        tableChars[1] = (char) (tableChars[0] ^ 8);
        tableChars[7] = (char) (tableChars[4] ^ 0x12);
        String tableName = new String(tableChars).intern();
        // Returned as 0 only when the chosen branch deletes no rows; unmatched URIs throw instead.
        int count = 0;
        
        switch(match){
            case 1:
                // Second path segment is the row id, e.g. segments [path, 42] give "42"; a URI
                // with fewer than two segments would throw IndexOutOfBoundsException here.
                String rowId = uri.getPathSegments().get(1);
                StringBuilder builder = new StringBuilder();
                char[] idChars = new char[4];
                idChars[0] = (char) (0x64f4 ^ 0x64ab);
                idChars[3] = (char) (idChars[0] ^ 0x62);
                idChars[1] = (char) (idChars[3] ^ 0x54);
                idChars[2] = (char) (idChars[0] ^ 0x3b);
                // sqlEscapeString wraps the id in single quotes and doubles embedded quotes, so
                // "42" becomes '42' and a'b becomes 'a''b'; the id is inlined as a literal and
                // uses none of whereArgs.
                StringBuilder whereBuilder = builder.append(new String(idChars).intern()).append(DatabaseUtils.sqlEscapeString(rowId));
                // TextUtils.isEmpty treats null and "" alike, so either leaves the row-id
                // condition on its own.
                if (!TextUtils.isEmpty(where)) {
                    char[] andChars = new char[6];
                    andChars[0] = (char) (0x636f ^ 0x634f);
                    andChars[3] = (char) (andChars[0] ^ 0x44);
                    andChars[4] = (char) (andChars[3] ^ 0x44);
                    andChars[1] = (char) (andChars[0] ^ 0x41);
                    andChars[5] = (char) (andChars[3] ^ 0x4c);
                    andChars[2] = (char) (andChars[4] ^ 0x4e);
                    // Caller text sits between the six-character prefix and the suffix; its ?
                    // placeholders bind to whereArgs in order, since the row id added no
                    // placeholder.
                    extraWhere = new String(andChars).intern() + where + suffix;
                }
                // Final clause is the row-id condition followed by extraWhere, e.g. the
                // four-character prefix then '42' with nothing after it when where is empty.
                count = db.delete(tableName, whereBuilder.append(extraWhere).toString(), whereArgs);
                break;

             case 2:
                 // With an empty where, extraWhere stays "" and SQLiteDatabase.delete leaves out
                 // the WHERE clause, so every row in the table is removed.
                 if (!TextUtils.isEmpty(where)) {
                     char[] prefixChars = new char[2];
                     prefixChars[1] = (char) (0x6a92 ^ 0x6aba);
                     prefixChars[0] = (char) (prefixChars[1] ^ 8);
                     extraWhere = new String(prefixChars).intern() + where + suffix;
                 }
                 // The count is the number of rows matched by the caller's clause, or of all rows
                 // when none was given.
                 count = db.delete(tableName, extraWhere, whereArgs);
                 break;
        
             default: 
                 // Twelve-character message that precedes the URI in the exception text.
                 char[] messageChars = new char[12];
                 messageChars[9] = (char) (0x7c10 ^ 0x7c62);
                 messageChars[2] = (char) (messageChars[9] ^ 0x19);
                 messageChars[3] = (char) (messageChars[2] ^ 5);
                 messageChars[5] = (char) (messageChars[9] ^ 5);
                 messageChars[6] = (char) (messageChars[5] ^ 0x19);
                 messageChars[10] = (char) (messageChars[3] ^ 7);
                 messageChars[0] = (char) (messageChars[10] ^ 0x3c);
                 messageChars[4] = (char) (messageChars[9] ^ 0x1d);
                 messageChars[11] = (char) (messageChars[6] ^ 0x4e);
                 messageChars[8] = (char) (messageChars[4] ^ 0x3a);
                 messageChars[1] = (char) (messageChars[11] ^ 0x4e);
                 messageChars[7] = (char) (messageChars[9] ^ 0x52);
                 // Thrown before notifyChange, so an unmatched URI notifies no observers.
                 throw new IllegalArgumentException(new String(messageChars).intern() + uri);
        }
        
        // Notifies on the request URI as given, so cursors registered on that same URI by query
        // are told to refresh; this runs even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Returns a fixed type string per URI kind: a 41-character string for the collection and a
     * 42-character string for a single row, each rebuilt from chained XOR on every call; any other
     * URI throws.
     */
    @Override
    public String getType(Uri uri) {
        switch(uriMatcher.match(uri)){
            case 2:
                // Each element is derived from one set on an earlier line, so reordering these
                // statements would read a zero char and change the result.
                char[] collectionTypeChars = new char[41];
                collectionTypeChars[10] = (char) (0xfffff072 ^ 0xfffff016);
                collectionTypeChars[23] = (char) (collectionTypeChars[10] ^ 9);
                collectionTypeChars[5] = (char) (collectionTypeChars[10] ^ 0xa);
                collectionTypeChars[36] = (char) (collectionTypeChars[5] ^ 0x1d);
                collectionTypeChars[1] = (char) (collectionTypeChars[10] ^ 0xa);
                collectionTypeChars[35] = (char) (collectionTypeChars[36] ^ 0);
                collectionTypeChars[8] = (char) (collectionTypeChars[5] ^ 1);
                collectionTypeChars[9] = (char) (collectionTypeChars[5] ^ 7);
                collectionTypeChars[18] = (char) (collectionTypeChars[10] ^ 0x4a);
                collectionTypeChars[3] = (char) (collectionTypeChars[35] ^ 0x5d);
                collectionTypeChars[11] = (char) (collectionTypeChars[8] ^ 0x41);
                collectionTypeChars[25] = (char) (collectionTypeChars[11] ^ 0x4c);
                collectionTypeChars[4] = (char) (collectionTypeChars[3] ^ 0x4f);
                collectionTypeChars[22] = (char) (collectionTypeChars[4] ^ 0x4e);
                collectionTypeChars[6] = (char) (collectionTypeChars[11] ^ 0x4a);
                collectionTypeChars[16] = (char) (collectionTypeChars[23] ^ 2);
                collectionTypeChars[39] = (char) (collectionTypeChars[5] ^ 0xb);
                collectionTypeChars[32] = (char) (collectionTypeChars[25] ^ 0x4f);
                collectionTypeChars[17] = (char) (collectionTypeChars[1] ^ 0x1c);
                collectionTypeChars[12] = (char) (collectionTypeChars[25] ^ 1);
                collectionTypeChars[19] = (char) (collectionTypeChars[35] ^ 0x17);
                collectionTypeChars[30] = (char) (collectionTypeChars[23] ^ 3);
                collectionTypeChars[24] = (char) (collectionTypeChars[11] ^ 0x41);
                collectionTypeChars[14] = (char) (collectionTypeChars[17] ^ 0);
                collectionTypeChars[34] = (char) (collectionTypeChars[19] ^ 1);
                collectionTypeChars[26] = (char) (collectionTypeChars[6] ^ 0xd);
                collectionTypeChars[38] = (char) (collectionTypeChars[39] ^ 2);
                collectionTypeChars[31] = (char) (collectionTypeChars[32] ^ 0x46);
                collectionTypeChars[29] = (char) (collectionTypeChars[26] ^ 8);
                collectionTypeChars[0] = (char) (collectionTypeChars[16] ^ 0x19);
                collectionTypeChars[33] = (char) (collectionTypeChars[1] ^ 3);
                collectionTypeChars[27] = (char) (collectionTypeChars[25] ^ 0xe);
                collectionTypeChars[13] = (char) (collectionTypeChars[8] ^ 0x1a);
                collectionTypeChars[37] = (char) (collectionTypeChars[36] ^ 0x12);
                collectionTypeChars[28] = (char) (collectionTypeChars[9] ^ 0xb);
                collectionTypeChars[7] = (char) (collectionTypeChars[25] ^ 0x10);
                collectionTypeChars[15] = (char) (collectionTypeChars[26] ^ 0x1a);
                collectionTypeChars[20] = (char) (collectionTypeChars[25] ^ 0xb);
                collectionTypeChars[21] = (char) (collectionTypeChars[27] ^ 0x1e);
                collectionTypeChars[2] = (char) (collectionTypeChars[27] ^ 8);
                collectionTypeChars[40] = (char) (collectionTypeChars[11] ^ 0x5d);
                return new String(collectionTypeChars).intern();
            case 1:
                // Item type string, built the same way but one character longer than the
                // collection string.
                char[] itemTypeChars = new char[42];
                itemTypeChars[9] = (char) (0xffffd8f0 ^ 0xffffd899);
                itemTypeChars[28] = (char) (itemTypeChars[9] ^ 5);
                itemTypeChars[10] = (char) (itemTypeChars[28] ^ 8);
                itemTypeChars[26] = (char) (itemTypeChars[28] ^ 0xe);
                itemTypeChars[8] = (char) (itemTypeChars[28] ^ 3);
                itemTypeChars[18] = (char) (itemTypeChars[10] ^ 0x4a);
                itemTypeChars[16] = (char) (itemTypeChars[18] ^ 0x41);
                itemTypeChars[34] = (char) (itemTypeChars[26] ^ 0xf);
                itemTypeChars[23] = (char) (itemTypeChars[8] ^ 0x40);
                itemTypeChars[19] = (char) (itemTypeChars[16] ^ 6);
                itemTypeChars[15] = (char) (itemTypeChars[8] ^ 0x1c);
                itemTypeChars[20] = (char) (itemTypeChars[15] ^ 7);
                itemTypeChars[3] = (char) (itemTypeChars[34] ^ 0x43);
                itemTypeChars[11] = (char) (itemTypeChars[26] ^ 0x4c);
                itemTypeChars[35] = (char) (itemTypeChars[3] ^ 0x4b);
                itemTypeChars[14] = (char) (itemTypeChars[23] ^ 0x5d);
                itemTypeChars[39] = (char) (itemTypeChars[15] ^ 0x14);
                itemTypeChars[30] = (char) (itemTypeChars[18] ^ 0x4f);
                itemTypeChars[21] = (char) (itemTypeChars[34] ^ 8);
                itemTypeChars[5] = (char) (itemTypeChars[19] ^ 7);
                itemTypeChars[36] = (char) (itemTypeChars[8] ^ 0x1c);
                itemTypeChars[13] = (char) (itemTypeChars[18] ^ 0x5b);
                itemTypeChars[6] = (char) (itemTypeChars[23] ^ 0x4b);
                itemTypeChars[40] = (char) (itemTypeChars[20] ^ 0x11);
                itemTypeChars[0] = (char) (itemTypeChars[35] ^ 0x13);
                itemTypeChars[38] = (char) (itemTypeChars[3] ^ 0x4f);
                itemTypeChars[12] = (char) (itemTypeChars[36] ^ 0x10);
                itemTypeChars[17] = (char) (itemTypeChars[3] ^ 0x5c);
                itemTypeChars[25] = (char) (itemTypeChars[8] ^ 0);
                itemTypeChars[37] = (char) (itemTypeChars[6] ^ 0x17);
                itemTypeChars[32] = (char) (itemTypeChars[6] ^ 0xf);
                itemTypeChars[2] = (char) (itemTypeChars[13] ^ 0x11);
                itemTypeChars[31] = (char) (itemTypeChars[34] ^ 3);
                itemTypeChars[4] = (char) (itemTypeChars[3] ^ 0x4f);
                itemTypeChars[41] = (char) (itemTypeChars[9] ^ 0x1a);
                itemTypeChars[1] = (char) (itemTypeChars[38] ^ 0xf);
                itemTypeChars[33] = (char) (itemTypeChars[18] ^ 3);
                itemTypeChars[24] = (char) (itemTypeChars[41] ^ 0x1e);
                itemTypeChars[7] = (char) (itemTypeChars[0] ^ 4);
                itemTypeChars[22] = (char) (itemTypeChars[20] ^ 0x19);
                itemTypeChars[27] = (char) (itemTypeChars[33] ^ 0x44);
                itemTypeChars[29] = (char) (itemTypeChars[24] ^ 0xf);
                return new String(itemTypeChars).intern();
            default: 
                // Message for URIs the matcher does not recognize; the URI is appended to it in
                // the exception.
                char[] messageChars = new char[12];
                messageChars[7] = (char) (0x436c ^ 0x434c);
                messageChars[4] = (char) (messageChars[7] ^ 0x4f);
                messageChars[0] = (char) (messageChars[4] ^ 0x3a);
                messageChars[5] = (char) (messageChars[4] ^ 0x18);
                messageChars[2] = (char) (messageChars[4] ^ 4);
                messageChars[9] = (char) (messageChars[7] ^ 0x72);
                messageChars[3] = (char) (messageChars[9] ^ 0x3c);
                messageChars[8] = (char) (messageChars[3] ^ 0x3b);
                messageChars[6] = (char) (messageChars[4] ^ 1);
                messageChars[1] = (char) (messageChars[0] ^ 0x3b);
                messageChars[11] = (char) (messageChars[4] ^ 0x4f);
                messageChars[10] = (char) (messageChars[4] ^ 0x26);
                throw new IllegalArgumentException(new String(messageChars).intern() + uri);
        }
    }

    /**
     * Accepts only the collection URI. It copies the supplied values, or starts from an empty set
     * when they are null, and inserts one row. It returns contract.DatabaseHelper.CONTENT_URI with
     * the new row id appended, and throws SQLException when the insert yields no positive row id.
     */
    @Override
    public Uri insert(Uri uri, ContentValues initialValues) 
    {
        // Item URIs (code 1) are rejected as well as unmatched ones; only code 2 passes.
        if (uriMatcher.match(uri) != 2){
            char[] messageChars = new char[12];
            messageChars[9] = (char) (0xffffa01c ^ 0xffffa04e);
            messageChars[5] = (char) (messageChars[9] ^ 0x25);
            messageChars[0] = (char) (messageChars[9] ^ 7);
            messageChars[10] = (char) (messageChars[0] ^ 0x1c);
            messageChars[4] = (char) (messageChars[5] ^ 0x18);
            messageChars[2] = (char) (messageChars[4] ^ 4);
            messageChars[8] = (char) (messageChars[5] ^ 0x22);
            messageChars[6] = (char) (messageChars[0] ^ 0x3b);
            messageChars[7] = (char) (messageChars[10] ^ 0x69);
            messageChars[3] = (char) (messageChars[5] ^ 0x19);
            messageChars[11] = (char) (messageChars[7] ^ 0);
            messageChars[1] = (char) (messageChars[0] ^ 0x3b);
            throw new IllegalArgumentException(new String(messageChars).intern() + uri);
        }
         
        // Copying leaves the caller's ContentValues untouched, and a null argument becomes an
        // empty set so db.insert receives a non-null object.
        ContentValues values = (initialValues!=null) ? new ContentValues(initialValues) : new ContentValues();
 
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        char[] tableChars = new char[8];
        tableChars[2] = (char) (0x4eae ^ 0x4edd);
        tableChars[6] = (char) (tableChars[2] ^ 0x16);
        tableChars[7] = (char) (tableChars[2] ^ 0);
        tableChars[4] = (char) (tableChars[6] ^ 4);
        tableChars[5] = (char) (tableChars[7] ^ 0x14);
        tableChars[0] = (char) (tableChars[2] ^ 0x1e);
        tableChars[1] = (char) (tableChars[0] ^ 8);
        tableChars[3] = (char) (tableChars[2] ^ 0);
        // With null as nullColumnHack, an empty values set makes the insert fail;
        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing.
        long rowId = db.insert(new String(tableChars).intern(), null, values);
        // Only a positive row id counts as success, so -1 falls through to the exception; e.g.
        // rowId 7 produces CONTENT_URI with segment 7 appended.
        if (rowId > 0){
            // ContentUris.withAppendedId adds the id as a new path segment to
            // contract.DatabaseHelper.CONTENT_URI, not to the request URI.
            Uri tempUri = ContentUris.withAppendedId(contract.DatabaseHelper.CONTENT_URI, rowId);
            // Observers are notified on the new row's URI rather than on the request URI.
            getContext().getContentResolver().notifyChange(tempUri, null);
            return tempUri;
        }
        
        // Twenty-six-character message for the SQLException, followed by the request URI.
        char[] errorChars = new char[26];
        errorChars[19] = (char) (0xffffda3c ^ 0xffffda4b);
        errorChars[5] = (char) (errorChars[19] ^ 0x13);
        errorChars[23] = (char) (errorChars[5] ^ 0x10);
        errorChars[11] = (char) (errorChars[5] ^ 0xa);
        errorChars[3] = (char) (errorChars[23] ^ 0x18);
        errorChars[22] = (char) (errorChars[5] ^ 0xa);
        errorChars[9] = (char) (errorChars[5] ^ 0x44);
        errorChars[1] = (char) (errorChars[9] ^ 0x41);
        errorChars[18] = (char) (errorChars[11] ^ 1);
        errorChars[17] = (char) (errorChars[22] ^ 0x1c);
        errorChars[12] = (char) (errorChars[11] ^ 0x1d);
        errorChars[15] = (char) (errorChars[23] ^ 0);
        errorChars[8] = (char) (errorChars[22] ^ 1);
        errorChars[7] = (char) (errorChars[22] ^ 0x1a);
        errorChars[25] = (char) (errorChars[11] ^ 0x4e);
        errorChars[6] = (char) (errorChars[1] ^ 0x41);
        errorChars[4] = (char) (errorChars[9] ^ 0x45);
        errorChars[16] = (char) (errorChars[9] ^ 0);
        errorChars[10] = (char) (errorChars[9] ^ 0x49);
        errorChars[2] = (char) (errorChars[5] ^ 0xd);
        errorChars[20] = (char) (errorChars[12] ^ 0x53);
        errorChars[13] = (char) (errorChars[22] ^ 0xb);
        errorChars[21] = (char) (errorChars[19] ^ 0x1e);
        errorChars[24] = (char) (errorChars[18] ^ 0);
        errorChars[14] = (char) (errorChars[4] ^ 0x17);
        errorChars[0] = (char) (errorChars[4] ^ 0x23);
        throw new SQLException(new String(errorChars).intern() + uri);    
    }

    /**
     * Only creates the helper; no database is requested here, since each data method asks the
     * helper for one. Returning true reports a successful load to the platform.
     */
    @Override
    public boolean onCreate() {        
        dbHelper = new DatabaseHelper(getContext());
        
        return true;
    }

    /**
     * Queries the single table through SQLiteQueryBuilder. An item URI adds a row-id condition and
     * the collection URI adds none. Projection, selection and selectionArgs go straight to the
     * builder, an empty sortOrder is replaced by a fixed default, and the cursor is registered for
     * notifications on the request URI.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) 
    {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String orderBy;
        int match = uriMatcher.match(uri);
        // The key is plain arithmetic, 638249810 - 453850312 + 20 = 184399518, which
        // tableNameChars XORs with a constant before the char cast keeps the low 16 bits.
        char[] tableChars = tableNameChars(638249810 - 453850312 + 20);
        String tableName = new String(tableChars).intern();
        
        switch (match) 
        {
             case 1:
            	 qb.setTables(tableName);
            	 // Rewrites requested column names through the map; it is set in both branches, so
            	 // item and collection queries accept the same names.
            	 qb.setProjectionMap(projectionMap);
            	 // Prefix for the row-id condition, written into the builder's own WHERE text
            	 // ahead of the escaped id.
            	 char[] idChars = idSelectionChars((0x19aa61cf ^ 0x29f834a3) - 102);
            	 qb.appendWhere(new String(idChars).intern());
            	 // appendWhereEscapeString quotes the segment the same way, so "42" becomes '42';
            	 // the builder then joins its WHERE text with the caller's selection using AND, so
            	 // both must hold.
            	 qb.appendWhereEscapeString(uri.getPathSegments().get(1));
                 break;

             case 2:
            	 qb.setTables(tableName);
                 qb.setProjectionMap(projectionMap);
                 break;

             default:                         
                 // Key evaluates to 14722767 + 274312960 + 51 = 289035778; only its low 16 bits
                 // reach the message characters.
                 char[] messageChars = errorMessageChars(14722767 + 274312960 + 51);
                 throw new IllegalArgumentException(new String(messageChars).intern() + uri);
        }
 
        // null and "" both select the default ordering; any non-empty caller order is used
        // verbatim.
        if (TextUtils.isEmpty(sortOrder)) {            
        	char[] sortChars = defaultSortOrderChars((0x6a1dc907 ^ 0xf41e200) - 16);
        	orderBy = new String(sortChars).intern();
        }else
        	orderBy = sortOrder;
 
        // No GROUP BY or HAVING is applied; the readable database is requested from the helper on
        // each call.
        Cursor c = qb.query(dbHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, orderBy);
 
        // Registering on the request URI lets notifyChange calls that update and delete make on
        // that same URI reach this cursor.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Updates rows and returns the count from SQLiteDatabase.update. For an item URI the clause is
     * the escaped row-id condition plus, when selection is non-empty, the caller text between a
     * six-character prefix and a one-character suffix. For the collection URI the selection is
     * passed unchanged. Unmatched URIs throw, and otherwise observers of the request URI are
     * notified.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) 
    {
        // Requested before matching, as in delete, so an unmatched URI still opens the writable
        // database first.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int match = uriMatcher.match(uri);
        char[] tableChars = new char[8];
        tableChars[2] = (char) (0xffffeb69 ^ 0xffffeb1a);
        tableChars[3] = (char) (tableChars[2] ^ 0);
        tableChars[4] = (char) (tableChars[2] ^ 0x12);
        tableChars[1] = (char) (tableChars[4] ^ 4);
        tableChars[7] = (char) (tableChars[1] ^ 0x16);
        tableChars[6] = (char) (tableChars[1] ^ 0);
        tableChars[0] = (char) (tableChars[7] ^ 0x1e);
        tableChars[5] = (char) (tableChars[0] ^ 0xa);
        String tableName = new String(tableChars).intern();
        int count = 0; 
        
        switch(match){
            case 1:
                // Same row-id source as delete and query: the second path segment, which must
                // exist for an item URI.
                String rowId = uri.getPathSegments().get(1);
                StringBuilder builder = new StringBuilder();
                char[] idChars = new char[4];
                idChars[2] = (char) (0x3459 ^ 0x343d);
                idChars[3] = (char) (idChars[2] ^ 0x59);
                idChars[1] = (char) (idChars[3] ^ 0x54);
                idChars[0] = (char) (idChars[2] ^ 0x3b);
                // The id is inlined as a quoted literal, so selectionArgs serve only the
                // placeholders inside the caller's selection.
                StringBuilder whereBuilder = builder.append(new String(idChars).intern()).append(DatabaseUtils.sqlEscapeString(rowId));
                String extraWhere;
                // Null or empty selection leaves only the row-id condition.
                if (!TextUtils.isEmpty(selection)) {
                    char[] andChars = new char[6];
                    andChars[5] = (char) (0xffffcc6c ^ 0xffffcc44);
                    andChars[2] = (char) (andChars[5] ^ 0x46);
                    andChars[0] = (char) (andChars[2] ^ 0x4e);
                    andChars[3] = (char) (andChars[0] ^ 0x44);
                    andChars[1] = (char) (andChars[2] ^ 0xf);
                    andChars[4] = (char) (andChars[0] ^ 0);
                    String andPrefix = new String(andChars).intern();
                    char[] suffixChars = {(char) (0xffffd794 ^ 0xffffd7bd)};
                    // Prefix, caller text and suffix are joined in that order and then appended
                    // after the quoted id.
                    extraWhere = andPrefix + selection + new String(suffixChars).intern();
                } else {
                    char[] emptyChars = new char[0];
                    extraWhere = new String(emptyChars).intern();
                }
                // e.g. id 42 with an empty selection gives the four-character prefix followed by
                // '42' as the whole clause.
                count = db.update(tableName, values, whereBuilder.append(extraWhere).toString(), selectionArgs);
                break;

             case 2:
                 // The selection is passed unmodified, so a null or empty one lets
                 // SQLiteDatabase.update change every row.
                 count = db.update(tableName, values, selection, selectionArgs);
                 break;
        
             default: 
                 char[] messageChars = new char[12];
                 messageChars[3] = (char) (0xffffb291 ^ 0xffffb2ff);
                 messageChars[9] = (char) (messageChars[3] ^ 0x1c);
                 messageChars[2] = (char) (messageChars[9] ^ 0x19);
                 messageChars[0] = (char) (messageChars[9] ^ 0x27);
                 messageChars[5] = (char) (messageChars[2] ^ 0x1c);
                 messageChars[6] = (char) (messageChars[0] ^ 0x3b);
                 messageChars[11] = (char) (messageChars[3] ^ 0x4e);
                 messageChars[1] = (char) (messageChars[11] ^ 0x4e);
                 messageChars[8] = (char) (messageChars[1] ^ 0x3b);
                 messageChars[10] = (char) (messageChars[8] ^ 0x3c);
                 messageChars[7] = (char) (messageChars[2] ^ 0x4b);
                 messageChars[4] = (char) (messageChars[10] ^ 6);
                 throw new IllegalArgumentException(new String(messageChars).intern() + uri);
        }
        
        // Runs for both branches, even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    // Builds the characters of the table name used by query().
    private static char[] tableNameChars(int key) {
        // Only chars[0] depends on key; each later line XORs an element an earlier line already
        // set, so the lines cannot be reordered without reading a zero char.
        char[] chars = new char[8];
        chars[0] = (char) (0xffffb6f3 ^ key);
        chars[3] = (char) (chars[0] ^ 0x1e);
        chars[5] = (char) (chars[3] ^ 0x14);
        chars[7] = (char) (chars[3] ^ 0);
        chars[6] = (char) (chars[0] ^ 8);
        chars[1] = (char) (chars[5] ^ 2);
        chars[4] = (char) (chars[3] ^ 0x12);
        chars[2] = (char) (chars[7] ^ 0);
        return chars;
    }

    // Builds the characters of the error message used by query().
    private static char[] errorMessageChars(int key) {
        // Built like the other helpers: chars[6] comes from the key and every other element chains
        // from elements set above it.
        char[] chars = new char[12];
        chars[6] = (char) (0x566c ^ key);
        chars[11] = (char) (chars[6] ^ 0x4e);
        chars[0] = (char) (chars[6] ^ 0x3b);
        chars[3] = (char) (chars[11] ^ 0x4e);
        chars[5] = (char) (chars[6] ^ 0x19);
        chars[8] = (char) (chars[6] ^ 0x3b);
        chars[9] = (char) (chars[5] ^ 5);
        chars[7] = (char) (chars[0] ^ 0x75);
        chars[1] = (char) (chars[0] ^ 0x3b);
        chars[2] = (char) (chars[9] ^ 0x19);
        chars[10] = (char) (chars[9] ^ 0x1b);
        chars[4] = (char) (chars[2] ^ 4);
        return chars;
    }

    // Builds the characters of the authority registered with the URI matcher.
    private static char[] authorityChars(int key) {
        char[] chars = new char[59];
        // The char cast keeps the low 16 bits of the XOR, so only the key's low 16 bits matter;
        // all 59 elements then chain from chars[28] through earlier assignments.
        chars[28] = (char) (0x177e ^ key);
        chars[3] = (char) (chars[28] ^ 2);
        chars[32] = (char) (chars[3] ^ 0x1b);
        chars[4] = (char) (chars[28] ^ 0x12);
        chars[16] = (char) (chars[4] ^ 0xa);
        chars[31] = (char) (chars[3] ^ 4);
        chars[36] = (char) (chars[28] ^ 0x5e);
        chars[7] = (char) (chars[31] ^ 6);
        chars[50] = (char) (chars[4] ^ 0x11);
        chars[30] = (char) (chars[3] ^ 0x1d);
        chars[41] = (char) (chars[32] ^ 8);
        chars[49] = (char) (chars[3] ^ 7);
        chars[22] = (char) (chars[16] ^ 6);
        chars[48] = (char) (chars[36] ^ 0x5a);
        chars[38] = (char) (chars[36] ^ 0x4b);
        chars[0] = (char) (chars[49] ^ 0x16);
        chars[40] = (char) (chars[50] ^ 0);
        chars[17] = (char) (chars[3] ^ 0x1d);
        chars[42] = (char) (chars[32] ^ 0xe);
        chars[29] = (char) (chars[48] ^ 6);
        chars[24] = (char) (chars[3] ^ 0x1b);
        chars[1] = (char) (chars[48] ^ 0xe);
        chars[44] = (char) (chars[32] ^ 0x1a);
        chars[8] = (char) (chars[41] ^ 0x11);
        chars[5] = (char) (chars[30] ^ 0x41);
        chars[20] = (char) (chars[17] ^ 0xd);
        chars[25] = (char) (chars[24] ^ 7);
        chars[9] = (char) (chars[44] ^ 0x5d);
        chars[33] = (char) (chars[36] ^ 0x4a);
        chars[46] = (char) (chars[1] ^ 0xe);
        chars[35] = (char) (chars[44] ^ 1);
        chars[18] = (char) (chars[44] ^ 0x1d);
        chars[23] = (char) (chars[35] ^ 0x19);
        chars[55] = (char) (chars[0] ^ 0xa);
        chars[11] = (char) (chars[35] ^ 0x1f);
        chars[12] = (char) (chars[50] ^ 0x12);
        chars[43] = (char) (chars[23] ^ 0xe);
        chars[14] = (char) (chars[18] ^ 0x1a);
        chars[15] = (char) (chars[25] ^ 0x1e);
        chars[13] = (char) (chars[22] ^ 0x1c);
        chars[39] = (char) (chars[3] ^ 1);
        chars[45] = (char) (chars[23] ^ 0x18);
        chars[53] = (char) (chars[3] ^ 0x1d);
        chars[21] = (char) (chars[4] ^ 3);
        chars[54] = (char) (chars[39] ^ 5);
        chars[26] = (char) (chars[25] ^ 9);
        chars[19] = (char) (chars[36] ^ 0x4b);
        chars[2] = (char) (chars[20] ^ 0x4c);
        chars[34] = (char) (chars[46] ^ 0x11);
        chars[27] = (char) (chars[33] ^ 0x4a);
        chars[56] = (char) (chars[22] ^ 0xa);
        chars[52] = (char) (chars[56] ^ 0x16);
        chars[6] = (char) (chars[50] ^ 0x12);
        chars[10] = (char) (chars[31] ^ 5);
        chars[57] = (char) (chars[52] ^ 0x17);
        chars[51] = (char) (chars[25] ^ 0x1e);
        chars[47] = (char) (chars[19] ^ 4);
        chars[37] = (char) (chars[44] ^ 0x1e);
        chars[58] = (char) (chars[30] ^ 0x1d);
        return chars;
    }

    // Builds the characters of the sort order used when the caller gives none.
    private static char[] defaultSortOrderChars(int key) {
        // Seven characters; chars[0] comes from the key and the rest chain from it, so the
        // statement order is fixed.
        char[] chars = new char[7];
        chars[0] = (char) (0x2a9a ^ key);
        chars[3] = (char) (chars[0] ^ 0x4d);
        chars[2] = (char) (chars[3] ^ 0x44);
        chars[1] = (char) (chars[0] ^ 4);
        chars[4] = (char) (chars[1] ^ 8);
        chars[6] = (char) (chars[0] ^ 0xe);
        chars[5] = (char) (chars[4] ^ 0x12);
        return chars;
    }

    // Builds the characters of the row selection prefix that precedes the id.
    private static char[] idSelectionChars(int key) {
        char[] chars = new char[4];
        // Changing the key changes chars[0] and, through the chain, every other element, so the
        // call-site key expression and this constant must change together.
        chars[0] = (char) (0x5559 ^ key);
        chars[2] = (char) (chars[0] ^ 0x3b);
        chars[1] = (char) (chars[2] ^ 0xd);
        chars[3] = (char) (chars[0] ^ 0x62);
        return chars;
    }
}
