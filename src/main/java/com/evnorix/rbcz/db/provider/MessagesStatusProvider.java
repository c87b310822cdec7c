/*
 * Exposes one SQLite table through Android's ContentProvider interface, with a collection URI
 * (match code 2) and a single-row URI (match code 1) that a static UriMatcher tells apart. The
 * static initializer registers both URI patterns and loads the shared projection map once per
 * class load. onCreate then creates the DatabaseHelper that every data method uses to open the
 * database. Query, delete and update turn a single-row URI into a condition on its second path
 * segment, escaped as an SQL literal, and combine it with the caller's clause; insert accepts only
 * the collection URI. Writes notify the content resolver so that cursors registered by query can
 * reload, and every literal text here is assembled at run time from character arrays filled by XOR
 * steps.
 */
package com.evnorix.rbcz.db.provider;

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

import com.evnorix.rbcz.db.model.MessagesStatus;

import bootstrap.Bootstrap;

import java.util.HashMap;

/**
 * Instances depend on onCreate having set dbHelper before query, insert, update or delete run; the
 * matcher and projection map are static and shared by every instance.
 */
public class MessagesStatusProvider extends ContentProvider {
   /**
    * Column mapping given to SQLiteQueryBuilder in both matched branches of query; it is filled
    * once from Tables.Columns in the static block and never reassigned here.
    */
   protected static final HashMap<String, String> projectionMap;
   /**
    * Set only in onCreate; each data method asks it for a readable or writable database on every
    * call instead of keeping one.
    */
   protected DatabaseHelper dbHelper;
   /**
    * Maps incoming URIs to 1 or 2, or to the -1 given to its constructor for anything else, which
    * every switch here sends to its throwing default branch.
    */
   protected static final UriMatcher uriMatcher;

   static {
      // Runs before the matcher and projection map are built, so whatever it prepares is in place
      // before the first URI is registered.
      Bootstrap.init();
      // -1 is the code match() returns for a URI that no registered pattern fits.
      uriMatcher = new UriMatcher(-1);
      // Apart from the first entry filled, each entry is derived by XOR from an entry set earlier,
      // so these statements must keep their order; moving one ahead of its source would read an
      // unset zero char and change the path.
      char[] pathChars = new char[8];
      pathChars[7] = (char) (0xffff8ad5 ^ 0xffff8aa6);
      pathChars[2] = (char) (pathChars[7] ^ 0);
      pathChars[1] = (char) (pathChars[2] ^ 0x16);
      pathChars[6] = (char) (pathChars[7] ^ 0x16);
      pathChars[5] = (char) (pathChars[1] ^ 2);
      pathChars[3] = (char) (pathChars[5] ^ 0x14);
      pathChars[4] = (char) (pathChars[5] ^ 6);
      pathChars[0] = (char) (pathChars[2] ^ 0x1e);
      // intern() returns the pooled canonical instance, so building the same text again yields one
      // shared String object.
      String path = new String(pathChars).intern();
      // The key is a constant expression, so authorityChars yields the same array on every class
      // load; this one authority is used by both addURI calls.
      String authority = new String(authorityChars(337548305 - -683295006 - 58)).intern();
      // 2: the whole table, 1: a single row addressed by the second path segment
      uriMatcher.addURI(authority, path, 2);
      // Second pattern, registered under the same authority; UriMatcher compares patterns segment
      // by segment, so this path must differ from the first for codes 1 and 2 to stay apart.
      char[] itemPathChars = new char[10];
      itemPathChars[5] = (char) (0xffffca59 ^ 0xffffca3e);
      itemPathChars[9] = (char) (itemPathChars[5] ^ 0x44);
      itemPathChars[2] = (char) (itemPathChars[5] ^ 0x14);
      itemPathChars[0] = (char) (itemPathChars[9] ^ 0x4e);
      itemPathChars[3] = (char) (itemPathChars[9] ^ 0x50);
      itemPathChars[8] = (char) (itemPathChars[3] ^ 0x5c);
      itemPathChars[6] = (char) (itemPathChars[9] ^ 0x46);
      itemPathChars[7] = (char) (itemPathChars[0] ^ 0x1e);
      itemPathChars[4] = (char) (itemPathChars[7] ^ 0x12);
      itemPathChars[1] = (char) (itemPathChars[9] ^ 0x46);
      path = new String(itemPathChars).intern();
      uriMatcher.addURI(authority, path, 1);
      projectionMap = Tables.Columns.getProjectionMap();
   }

   /**
    * Returns the number of rows removed; a single-row URI limits deletion to what the prefix from
    * idClauseChars plus the escaped second path segment selects, optionally narrowed further by
    * whereClause.
    */
   @Override
   public int delete(Uri uri, String whereClause, String[] whereArgs) {
      // Opened before the URI is checked, so an unmatched URI still opens the database before the
      // exception is thrown.
      SQLiteDatabase db = this.dbHelper.getWritableDatabase();
      int count = 0;
      int match = uriMatcher.match(uri);
      // One-character suffix that both branches append after whereClause, following their own
      // prefix.
      String quot = new String(new char[]{(char) (0xffff854c ^ 0xffff8565)}).intern();
      // Stays unchanged when whereClause is null or empty, so the delete then runs with only the
      // row condition in case 1, or with this initial value as the whole selection in case 2.
      String where = new String(new char[0]).intern();
      // Table name, rebuilt on every call; entry 3 is seeded and the rest are chained from it, so
      // the assignment order matters.
      char[] tableChars = new char[8];
      tableChars[3] = (char) (0xffff94d4 ^ 0xffff94a7);
      tableChars[4] = (char) (tableChars[3] ^ 0x12);
      tableChars[5] = (char) (tableChars[4] ^ 6);
      tableChars[2] = (char) (tableChars[5] ^ 0x14);
      tableChars[1] = (char) (tableChars[4] ^ 4);
      tableChars[7] = (char) (tableChars[2] ^ 0);
      tableChars[6] = (char) (tableChars[7] ^ 0x16);
      tableChars[0] = (char) (tableChars[4] ^ 0xc);
      String tableName = new String(tableChars).intern();
      switch(match) {
         case 1:
            // Example: for a URI whose path segments are [x, 42], get(1) returns "42".
            String messageId = uri.getPathSegments().get(1);
            char[] idClauseChars = new char[4];
            idClauseChars[0] = (char) (0x64c8 ^ 0x6497);
            idClauseChars[3] = (char) (idClauseChars[0] ^ 0x62);
            idClauseChars[2] = (char) (idClauseChars[0] ^ 0x3b);
            idClauseChars[1] = (char) (idClauseChars[2] ^ 0xd);
            // sqlEscapeString wraps the segment in single quotes and doubles any quote inside, so
            // the value 4'2 becomes '4''2' and cannot end the literal early.
            StringBuilder deleteQuery = new StringBuilder().append(new String(idClauseChars).intern()).append(DatabaseUtils.sqlEscapeString(messageId));
            // TextUtils.isEmpty treats null and "" alike, so either one skips the extra condition.
            if (!TextUtils.isEmpty(whereClause)) {
               // The caller's clause is placed between this six-character prefix and quot and
               // appended after the row condition; its ? placeholders are still bound from
               // whereArgs.
               char[] wherePrefixChars = new char[6];
               wherePrefixChars[1] = (char) (0xffffd791 ^ 0xffffd7f0);
               wherePrefixChars[2] = (char) (wherePrefixChars[1] ^ 0xf);
               wherePrefixChars[4] = (char) (wherePrefixChars[1] ^ 0x41);
               wherePrefixChars[3] = (char) (wherePrefixChars[4] ^ 0x44);
               wherePrefixChars[5] = (char) (wherePrefixChars[3] ^ 0x4c);
               wherePrefixChars[0] = (char) (wherePrefixChars[3] ^ 0x44);
               where = new String(wherePrefixChars).intern() + whereClause + quot;
            }

            // whereArgs go unchanged to SQLiteDatabase.delete and fill the ? placeholders of the
            // combined clause from left to right; the row condition adds none, because its value
            // is already an escaped literal.
            count = db.delete(tableName, deleteQuery.append(where).toString(), whereArgs);
            break;
         case 2:
            // The collection branch has no row condition, so the caller's clause is wrapped with a
            // two-character prefix instead and becomes the whole selection.
            if (!TextUtils.isEmpty(whereClause)) {
               char[] openChars = new char[2];
               openChars[1] = (char) (0x36af ^ 0x3687);
               openChars[0] = (char) (openChars[1] ^ 8);
               where = new String(openChars).intern() + whereClause + quot;
            }

            count = db.delete(tableName, where, whereArgs);
            break;
         default:
            // Built only on this path; the text is concatenated with the URI so the exception
            // names the rejected URI.
            char[] errorChars = new char[12];
            errorChars[6] = (char) (0xffff88eb ^ 0xffff8885);
            errorChars[8] = (char) (errorChars[6] ^ 0x3b);
            errorChars[4] = (char) (errorChars[6] ^ 1);
            errorChars[9] = (char) (errorChars[6] ^ 0x1c);
            errorChars[5] = (char) (errorChars[8] ^ 0x22);
            errorChars[7] = (char) (errorChars[4] ^ 0x4f);
            errorChars[1] = (char) (errorChars[9] ^ 0x1c);
            errorChars[0] = (char) (errorChars[8] ^ 0);
            errorChars[3] = (char) (errorChars[5] ^ 0x19);
            errorChars[2] = (char) (errorChars[0] ^ 0x3e);
            errorChars[11] = (char) (errorChars[7] ^ 0);
            errorChars[10] = (char) (errorChars[6] ^ 7);
            String buildName = new String(errorChars).intern();
            throw new IllegalArgumentException(buildName + uri);
      }

      // Notifies with the URI the caller passed, even when count is 0; cursors whose notification
      // URI matches, as set in query, are told to reload.
      this.getContext().getContentResolver().notifyChange(uri, null);
      return count;
   }

   /**
    * Reports a MIME type string for each match code without touching the database; unmatched URIs
    * throw, as they do in the data methods.
    */
   @Override
   public String getType(Uri uri) {
      int match = uriMatcher.match(uri);
      String buildName;
      switch(match) {
         case 1:
            // Text returned for match code 1; its 42 entries are filled by a chain of XORs seeded
            // from entry 14, so no assignment may move ahead of the one it reads.
            char[] itemTypeChars = new char[42];
            itemTypeChars[14] = (char) (0xffff9c35 ^ 0xffff9c47);
            itemTypeChars[4] = (char) (itemTypeChars[14] ^ 0x13);
            itemTypeChars[31] = (char) (itemTypeChars[4] ^ 0xf);
            itemTypeChars[12] = (char) (itemTypeChars[14] ^ 0x11);
            itemTypeChars[33] = (char) (itemTypeChars[4] ^ 0x4c);
            itemTypeChars[6] = (char) (itemTypeChars[14] ^ 0x16);
            itemTypeChars[20] = (char) (itemTypeChars[31] ^ 0x1a);
            itemTypeChars[18] = (char) (itemTypeChars[31] ^ 0x40);
            itemTypeChars[29] = (char) (itemTypeChars[31] ^ 0xc);
            itemTypeChars[17] = (char) (itemTypeChars[18] ^ 0x5c);
            itemTypeChars[40] = (char) (itemTypeChars[29] ^ 7);
            itemTypeChars[1] = (char) (itemTypeChars[4] ^ 0xf);
            itemTypeChars[41] = (char) (itemTypeChars[20] ^ 7);
            itemTypeChars[15] = (char) (itemTypeChars[41] ^ 0);
            itemTypeChars[22] = (char) (itemTypeChars[15] ^ 0x1e);
            itemTypeChars[25] = (char) (itemTypeChars[22] ^ 2);
            itemTypeChars[5] = (char) (itemTypeChars[22] ^ 3);
            itemTypeChars[27] = (char) (itemTypeChars[5] ^ 7);
            itemTypeChars[28] = (char) (itemTypeChars[22] ^ 1);
            itemTypeChars[36] = (char) (itemTypeChars[33] ^ 0x5e);
            itemTypeChars[9] = (char) (itemTypeChars[27] ^ 0);
            itemTypeChars[3] = (char) (itemTypeChars[28] ^ 0x42);
            itemTypeChars[7] = (char) (itemTypeChars[17] ^ 0);
            itemTypeChars[24] = (char) (itemTypeChars[29] ^ 0xf);
            itemTypeChars[34] = (char) (itemTypeChars[41] ^ 0x1e);
            itemTypeChars[23] = (char) (itemTypeChars[7] ^ 0x5d);
            itemTypeChars[13] = (char) (itemTypeChars[9] ^ 0x1c);
            itemTypeChars[19] = (char) (itemTypeChars[6] ^ 0xd);
            itemTypeChars[8] = (char) (itemTypeChars[12] ^ 0xc);
            itemTypeChars[0] = (char) (itemTypeChars[9] ^ 0x1f);
            itemTypeChars[39] = (char) (itemTypeChars[20] ^ 0x13);
            itemTypeChars[32] = (char) (itemTypeChars[4] ^ 0xa);
            itemTypeChars[11] = (char) (itemTypeChars[3] ^ 0);
            itemTypeChars[21] = (char) (itemTypeChars[4] ^ 4);
            itemTypeChars[38] = (char) (itemTypeChars[11] ^ 0x4f);
            itemTypeChars[26] = (char) (itemTypeChars[3] ^ 0x4c);
            itemTypeChars[35] = (char) (itemTypeChars[29] ^ 7);
            itemTypeChars[37] = (char) (itemTypeChars[27] ^ 0x1a);
            itemTypeChars[10] = (char) (itemTypeChars[9] ^ 0xd);
            itemTypeChars[2] = (char) (itemTypeChars[33] ^ 0x49);
            itemTypeChars[30] = (char) (itemTypeChars[12] ^ 2);
            itemTypeChars[16] = (char) (itemTypeChars[1] ^ 1);
            buildName = new String(itemTypeChars).intern();
            break;
         case 2:
            // Text returned for match code 2; the same kind of chained fill, seeded from entry 26.
            char[] dirTypeChars = new char[41];
            dirTypeChars[26] = (char) (0x42fe ^ 0x4297);
            dirTypeChars[12] = (char) (dirTypeChars[26] ^ 0xa);
            dirTypeChars[37] = (char) (dirTypeChars[26] ^ 8);
            dirTypeChars[14] = (char) (dirTypeChars[12] ^ 0x11);
            dirTypeChars[32] = (char) (dirTypeChars[14] ^ 0x5f);
            dirTypeChars[19] = (char) (dirTypeChars[14] ^ 0x16);
            dirTypeChars[3] = (char) (dirTypeChars[12] ^ 0x4d);
            dirTypeChars[34] = (char) (dirTypeChars[12] ^ 6);
            dirTypeChars[4] = (char) (dirTypeChars[37] ^ 0);
            dirTypeChars[29] = (char) (dirTypeChars[4] ^ 0);
            dirTypeChars[15] = (char) (dirTypeChars[12] ^ 0x10);
            dirTypeChars[5] = (char) (dirTypeChars[32] ^ 0x43);
            dirTypeChars[20] = (char) (dirTypeChars[37] ^ 8);
            dirTypeChars[38] = (char) (dirTypeChars[4] ^ 6);
            dirTypeChars[40] = (char) (dirTypeChars[26] ^ 0x1a);
            dirTypeChars[27] = (char) (dirTypeChars[12] ^ 0xf);
            dirTypeChars[6] = (char) (dirTypeChars[27] ^ 8);
            dirTypeChars[10] = (char) (dirTypeChars[27] ^ 8);
            dirTypeChars[7] = (char) (dirTypeChars[34] ^ 0x17);
            dirTypeChars[2] = (char) (dirTypeChars[26] ^ 0xd);
            dirTypeChars[17] = (char) (dirTypeChars[40] ^ 1);
            dirTypeChars[39] = (char) (dirTypeChars[37] ^ 4);
            dirTypeChars[31] = (char) (dirTypeChars[2] ^ 0xf);
            dirTypeChars[9] = (char) (dirTypeChars[3] ^ 0x47);
            dirTypeChars[25] = (char) (dirTypeChars[14] ^ 0x10);
            dirTypeChars[16] = (char) (dirTypeChars[25] ^ 0xd);
            dirTypeChars[0] = (char) (dirTypeChars[39] ^ 0x13);
            dirTypeChars[28] = (char) (dirTypeChars[9] ^ 0xb);
            dirTypeChars[22] = (char) (dirTypeChars[14] ^ 0x5d);
            dirTypeChars[35] = (char) (dirTypeChars[12] ^ 0x10);
            dirTypeChars[23] = (char) (dirTypeChars[32] ^ 0x40);
            dirTypeChars[21] = (char) (dirTypeChars[37] ^ 0x13);
            dirTypeChars[24] = (char) (dirTypeChars[14] ^ 0x1d);
            dirTypeChars[13] = (char) (dirTypeChars[4] ^ 0x14);
            dirTypeChars[8] = (char) (dirTypeChars[26] ^ 6);
            dirTypeChars[36] = (char) (dirTypeChars[19] ^ 0x17);
            dirTypeChars[33] = (char) (dirTypeChars[9] ^ 4);
            dirTypeChars[18] = (char) (dirTypeChars[35] ^ 0x5d);
            dirTypeChars[1] = (char) (dirTypeChars[31] ^ 5);
            dirTypeChars[30] = (char) (dirTypeChars[12] ^ 0xd);
            dirTypeChars[11] = (char) (dirTypeChars[39] ^ 0x4b);
            buildName = new String(dirTypeChars).intern();
            break;
         default:
            // Same pattern as the other error branches: the message text plus the URI, thrown as
            // IllegalArgumentException.
            char[] errorChars = new char[12];
            errorChars[10] = (char) (0xffff87e2 ^ 0xffff87ab);
            errorChars[2] = (char) (errorChars[10] ^ 0x22);
            errorChars[0] = (char) (errorChars[10] ^ 0x1c);
            errorChars[8] = (char) (errorChars[2] ^ 0x3e);
            errorChars[9] = (char) (errorChars[2] ^ 0x39);
            errorChars[7] = (char) (errorChars[9] ^ 0x72);
            errorChars[11] = (char) (errorChars[2] ^ 0x4b);
            errorChars[1] = (char) (errorChars[7] ^ 0x4e);
            errorChars[4] = (char) (errorChars[0] ^ 0x3a);
            errorChars[5] = (char) (errorChars[9] ^ 0x25);
            errorChars[6] = (char) (errorChars[7] ^ 0x4e);
            errorChars[3] = (char) (errorChars[8] ^ 0x3b);
            buildName = new String(errorChars).intern();
            throw new IllegalArgumentException(buildName + uri);
      }

      return buildName;
   }

   /**
    * Accepts only the collection URI; a single-row URI or an unmatched one is rejected before the
    * database is opened.
    */
   @Override
   public Uri insert(Uri uri, ContentValues values) {
      if (uriMatcher.match(uri) != 2) {
         char[] errorChars = new char[12];
         errorChars[5] = (char) (0x220e ^ 0x2279);
         errorChars[0] = (char) (errorChars[5] ^ 0x22);
         errorChars[2] = (char) (errorChars[0] ^ 0x3e);
         errorChars[9] = (char) (errorChars[5] ^ 0x25);
         errorChars[1] = (char) (errorChars[9] ^ 0x3c);
         errorChars[3] = (char) (errorChars[9] ^ 0x3c);
         errorChars[6] = (char) (errorChars[5] ^ 0x19);
         errorChars[10] = (char) (errorChars[2] ^ 0x22);
         errorChars[8] = (char) (errorChars[3] ^ 0x3b);
         errorChars[7] = (char) (errorChars[9] ^ 0x72);
         errorChars[4] = (char) (errorChars[7] ^ 0x4f);
         errorChars[11] = (char) (errorChars[5] ^ 0x57);
         String buildName = new String(errorChars).intern();
         throw new IllegalArgumentException(buildName + uri);
      } else {
         // A null values argument becomes an empty set, and a non-null one goes through the
         // ContentValues copy constructor, so the caller's own object is not the one passed to
         // insert.
         ContentValues valuesToUse = values != null ? new ContentValues(values) : new ContentValues();
         SQLiteDatabase db = this.dbHelper.getWritableDatabase();
         char[] tableChars = new char[8];
         tableChars[3] = (char) (0xfffff29d ^ 0xfffff2ee);
         tableChars[4] = (char) (tableChars[3] ^ 0x12);
         tableChars[6] = (char) (tableChars[4] ^ 4);
         tableChars[1] = (char) (tableChars[4] ^ 4);
         tableChars[5] = (char) (tableChars[3] ^ 0x14);
         tableChars[0] = (char) (tableChars[3] ^ 0x1e);
         tableChars[2] = (char) (tableChars[3] ^ 0);
         tableChars[7] = (char) (tableChars[4] ^ 0x12);
         // SQLiteDatabase.insert returns the new row ID, or -1 on failure; with a null
         // nullColumnHack, an empty value set has no column to insert and fails that way.
         long numRows = db.insert(new String(tableChars).intern(), null, valuesToUse);
         // Only a positive row ID counts as success, so both -1 and 0 fall through to the
         // SQLException below.
         if (numRows > 0L) {
            // Example: a returned row ID of 7 gives MessagesStatus.messagesStatusUri with 7
            // appended as its last segment; that URI is both notified and returned.
            Uri itemUri = ContentUris.withAppendedId(MessagesStatus.messagesStatusUri, numRows);
            // Observers are told about the new row's URI, not the collection URI that came in.
            this.getContext().getContentResolver().notifyChange(itemUri, null);
            return itemUri;
         } else {
            // Reached only when insert reports no row; the text plus the URI becomes an
            // android.database.SQLException, which is unchecked, so callers see it as a runtime
            // failure.
            char[] messageChars = new char[26];
            messageChars[20] = (char) (0xffff9cd0 ^ 0xffff9cf0);
            messageChars[16] = (char) (messageChars[20] ^ 0);
            messageChars[7] = (char) (messageChars[16] ^ 0x54);
            messageChars[0] = (char) (messageChars[16] ^ 0x66);
            messageChars[4] = (char) (messageChars[20] ^ 0x45);
            messageChars[14] = (char) (messageChars[20] ^ 0x52);
            messageChars[25] = (char) (messageChars[14] ^ 0x52);
            messageChars[13] = (char) (messageChars[7] ^ 0x11);
            messageChars[24] = (char) (messageChars[13] ^ 0xa);
            messageChars[15] = (char) (messageChars[0] ^ 0x32);
            messageChars[5] = (char) (messageChars[25] ^ 0x44);
            messageChars[8] = (char) (messageChars[5] ^ 0xb);
            messageChars[21] = (char) (messageChars[15] ^ 0x1d);
            messageChars[10] = (char) (messageChars[0] ^ 0x2f);
            messageChars[9] = (char) (messageChars[16] ^ 0);
            messageChars[19] = (char) (messageChars[24] ^ 0x18);
            messageChars[18] = (char) (messageChars[5] ^ 0xb);
            messageChars[6] = (char) (messageChars[19] ^ 0x57);
            messageChars[22] = (char) (messageChars[5] ^ 0xa);
            messageChars[2] = (char) (messageChars[20] ^ 0x49);
            messageChars[11] = (char) (messageChars[9] ^ 0x4e);
            messageChars[17] = (char) (messageChars[4] ^ 0x17);
            messageChars[3] = (char) (messageChars[20] ^ 0x4c);
            messageChars[12] = (char) (messageChars[16] ^ 0x53);
            messageChars[1] = (char) (messageChars[5] ^ 5);
            messageChars[23] = (char) (messageChars[12] ^ 7);
            String exceptionMessage = new String(messageChars).intern();
            throw new SQLException(exceptionMessage + uri);
         }
      }
   }

   /**
    * Called on the main thread when the provider starts; it builds the helper that every other
    * method relies on, and true reports a successful start.
    */
   @Override
   public boolean onCreate() {
      this.dbHelper = new DatabaseHelper(this.getContext());
      return true;
   }

   /**
    * Builds the SELECT with SQLiteQueryBuilder and returns a cursor watching the given URI; an
    * unmatched URI throws before any database is opened.
    */
   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
      int match = uriMatcher.match(uri);
      // Table name from tableNameChars with a constant key; both matched branches query this one
      // table.
      String tableName = new String(tableNameChars(1439738920 - 235584624 - 32)).intern();
      switch(match) {
         case 1:
            sqLiteQueryBuilder.setTables(tableName);
            // projectionMap maps the caller's projection names to the columns the builder puts in
            // the SELECT; with a null projection, the builder takes its columns from the map's
            // values.
            sqLiteQueryBuilder.setProjectionMap(projectionMap);
            // The fragment from idSelectionChars goes into the builder's WHERE first and the
            // escaped segment after it, so these two calls must stay in this order.
            String id = new String(idSelectionChars((0x6557aec2 ^ 0x34cebf8f) + 76)).intern();
            sqLiteQueryBuilder.appendWhere(id);
            // appendWhereEscapeString quotes and escapes the second path segment as an SQL
            // literal; the builder then joins this condition with the caller's selection.
            sqLiteQueryBuilder.appendWhereEscapeString(uri.getPathSegments().get(1));
            break;
         case 2:
            sqLiteQueryBuilder.setTables(tableName);
            sqLiteQueryBuilder.setProjectionMap(projectionMap);
            break;
         default:
            String buildName = new String(queryErrorChars(1847757322 - 839448966 + 20)).intern();
            throw new IllegalArgumentException(buildName + uri);
      }

      String orderBy;
      // A null or empty sortOrder falls back to a fixed order from defaultSortOrderChars; any
      // other value is used verbatim.
      if (TextUtils.isEmpty(sortOrder)) {
         orderBy = new String(defaultSortOrderChars(123187561 + 471576749 + 59)).intern();
      } else {
         orderBy = sortOrder;
      }

      // Reads use a readable database, while the write methods ask for a writable one.
      SQLiteDatabase db = this.dbHelper.getReadableDatabase();
      // Group-by and having are both null, so rows are returned ungrouped.
      Cursor cur = sqLiteQueryBuilder.query(db, projection, selection, selectionArgs, null, null, orderBy);
      // Ties the cursor to the request URI, so the notifyChange calls in insert, update and delete
      // reach it when their URI equals this one or lies beneath it.
      cur.setNotificationUri(this.getContext().getContentResolver(), uri);
      return cur;
   }

   /**
    * Returns the number of rows changed; a single-row URI restricts the update to the row
    * addressed by its second path segment, while the collection URI applies whereClause exactly as
    * given.
    */
   @Override
   public int update(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {
      SQLiteDatabase db = this.dbHelper.getWritableDatabase();
      int count = 0;
      int match = uriMatcher.match(uri);
      // Table name built again here rather than shared with delete; its eight entries chain from
      // entry 4.
      char[] tableChars = new char[8];
      tableChars[4] = (char) (0x7a5b ^ 0x7a3a);
      tableChars[2] = (char) (tableChars[4] ^ 0x12);
      tableChars[3] = (char) (tableChars[2] ^ 0);
      tableChars[0] = (char) (tableChars[2] ^ 0x1e);
      tableChars[5] = (char) (tableChars[3] ^ 0x14);
      tableChars[1] = (char) (tableChars[3] ^ 0x16);
      tableChars[7] = (char) (tableChars[3] ^ 0);
      tableChars[6] = (char) (tableChars[2] ^ 0x16);
      String tableName = new String(tableChars).intern();
      String where;
      String messageId;
      StringBuilder stringBuilder;
      switch(match) {
         case 1:
            // Example: segments [x, 42] give "42", which sqlEscapeString turns into the literal
            // '42' after the four-character prefix.
            messageId = uri.getPathSegments().get(1);
            char[] idClauseChars = new char[4];
            idClauseChars[2] = (char) (0x537d ^ 0x5319);
            idClauseChars[1] = (char) (idClauseChars[2] ^ 0xd);
            idClauseChars[0] = (char) (idClauseChars[2] ^ 0x3b);
            idClauseChars[3] = (char) (idClauseChars[2] ^ 0x59);
            stringBuilder = new StringBuilder(new String(idClauseChars).intern());
            stringBuilder.append(DatabaseUtils.sqlEscapeString(messageId));
            // With a non-empty whereClause, the six-character prefix, the clause and a
            // one-character suffix follow the row condition, and whereArgs fill the clause's ?
            // placeholders.
            if (!TextUtils.isEmpty(whereClause)) {
               char[] wherePrefixChars = new char[6];
               wherePrefixChars[5] = (char) (0xffffe941 ^ 0xffffe969);
               wherePrefixChars[0] = (char) (wherePrefixChars[5] ^ 8);
               wherePrefixChars[2] = (char) (wherePrefixChars[5] ^ 0x46);
               wherePrefixChars[1] = (char) (wherePrefixChars[2] ^ 0xf);
               wherePrefixChars[4] = (char) (wherePrefixChars[1] ^ 0x41);
               wherePrefixChars[3] = (char) (wherePrefixChars[1] ^ 5);
               stringBuilder.append(new String(wherePrefixChars).intern()).append(whereClause).append(new String(new char[]{(char) (0x1b42 ^ 0x1b6b)}).intern());
            }

            where = stringBuilder.toString();
            // values must hold at least one column, since SQLiteDatabase.update throws
            // IllegalArgumentException for a null or empty value set.
            count = db.update(tableName, values, where, whereArgs);
            break;
         case 2:
            // Unlike delete's collection branch, the caller's clause goes to update with no prefix
            // or suffix.
            count = db.update(tableName, values, whereClause, whereArgs);
            break;
         default:
            // Same error path as the other methods: the message text plus the URI, thrown as
            // IllegalArgumentException.
            char[] errorChars = new char[12];
            errorChars[7] = (char) (0xffffbc4b ^ 0xffffbc6b);
            errorChars[2] = (char) (errorChars[7] ^ 0x4b);
            errorChars[1] = (char) (errorChars[7] ^ 0x4e);
            errorChars[8] = (char) (errorChars[2] ^ 0x3e);
            errorChars[3] = (char) (errorChars[2] ^ 5);
            errorChars[4] = (char) (errorChars[7] ^ 0x4f);
            errorChars[11] = (char) (errorChars[2] ^ 0x4b);
            errorChars[5] = (char) (errorChars[7] ^ 0x57);
            errorChars[9] = (char) (errorChars[1] ^ 0x1c);
            errorChars[6] = (char) (errorChars[7] ^ 0x4e);
            errorChars[0] = (char) (errorChars[4] ^ 0x3a);
            errorChars[10] = (char) (errorChars[2] ^ 2);
            String errorMessage = new String(errorChars).intern();
            throw new IllegalArgumentException(errorMessage + uri);
      }

      // Notification goes out for every matched URI, even when no row changed.
      this.getContext().getContentResolver().notifyChange(uri, null);
      return count;
   }

   /**
    * Builds the unmatched-URI message used by query; the key is XORed into entry 3 and every other
    * entry chains from it, so a different key would change every character.
    */
   private static char[] queryErrorChars(int key) {
      char[] chars = new char[12];
      chars[3] = (char) (0xffff90f6 ^ key);
      chars[8] = (char) (chars[3] ^ 0x3b);
      chars[10] = (char) (chars[8] ^ 0x3c);
      chars[11] = (char) (chars[8] ^ 0x75);
      chars[6] = (char) (chars[11] ^ 0x4e);
      chars[9] = (char) (chars[8] ^ 0x27);
      chars[0] = (char) (chars[6] ^ 0x3b);
      chars[4] = (char) (chars[6] ^ 1);
      chars[2] = (char) (chars[11] ^ 0x4b);
      chars[1] = (char) (chars[3] ^ 0);
      chars[5] = (char) (chars[10] ^ 0x1e);
      chars[7] = (char) (chars[6] ^ 0x4e);
      return chars;
   }

   /**
    * Builds the 59-character provider authority; entry 46 takes the key and all the others chain
    * from it, and the caller's constant key makes the result fixed.
    */
   private static char[] authorityChars(int key) {
      char[] chars = new char[59];
      chars[46] = (char) (0xffffd481 ^ key);
      chars[23] = (char) (chars[46] ^ 0x1f);
      chars[47] = (char) (chars[23] ^ 0xa);
      chars[8] = (char) (chars[46] ^ 4);
      chars[55] = (char) (chars[23] ^ 2);
      chars[45] = (char) (chars[8] ^ 3);
      chars[27] = (char) (chars[45] ^ 0x5d);
      chars[3] = (char) (chars[46] ^ 6);
      chars[35] = (char) (chars[45] ^ 1);
      chars[13] = (char) (chars[55] ^ 0x1b);
      chars[12] = (char) (chars[55] ^ 8);
      chars[57] = (char) (chars[3] ^ 0x17);
      chars[19] = (char) (chars[55] ^ 0xc);
      chars[50] = (char) (chars[19] ^ 0x16);
      chars[39] = (char) (chars[19] ^ 0x16);
      chars[22] = (char) (chars[3] ^ 0x1c);
      chars[29] = (char) (chars[8] ^ 2);
      chars[49] = (char) (chars[27] ^ 0x5b);
      chars[53] = (char) (chars[27] ^ 0x41);
      chars[58] = (char) (chars[8] ^ 2);
      chars[36] = (char) (chars[45] ^ 0x5d);
      chars[2] = (char) (chars[58] ^ 0x5c);
      chars[18] = (char) (chars[53] ^ 1);
      chars[34] = (char) (chars[57] ^ 0);
      chars[54] = (char) (chars[3] ^ 4);
      chars[20] = (char) (chars[55] ^ 0xb);
      chars[52] = (char) (chars[22] ^ 0x1c);
      chars[10] = (char) (chars[47] ^ 0x12);
      chars[0] = (char) (chars[36] ^ 0x4d);
      chars[9] = (char) (chars[36] ^ 0);
      chars[24] = (char) (chars[49] ^ 0x1c);
      chars[32] = (char) (chars[20] ^ 0xb);
      chars[15] = (char) (chars[0] ^ 0x13);
      chars[48] = (char) (chars[35] ^ 6);
      chars[4] = (char) (chars[20] ^ 0);
      chars[56] = (char) (chars[20] ^ 6);
      chars[38] = (char) (chars[18] ^ 0xb);
      chars[33] = (char) (chars[36] ^ 0x4a);
      chars[11] = (char) (chars[19] ^ 8);
      chars[26] = (char) (chars[48] ^ 0x13);
      chars[25] = (char) (chars[36] ^ 0x40);
      chars[17] = (char) (chars[39] ^ 0x1c);
      chars[31] = (char) (chars[15] ^ 6);
      chars[7] = (char) (chars[49] ^ 5);
      chars[43] = (char) (chars[36] ^ 0x4b);
      chars[37] = (char) (chars[0] ^ 0xe);
      chars[40] = (char) (chars[15] ^ 3);
      chars[41] = (char) (chars[35] ^ 0x13);
      chars[44] = (char) (chars[58] ^ 1);
      chars[28] = (char) (chars[45] ^ 3);
      chars[16] = (char) (chars[54] ^ 0x1e);
      chars[1] = (char) (chars[47] ^ 0x1b);
      chars[51] = (char) (chars[39] ^ 3);
      chars[30] = (char) (chars[11] ^ 2);
      chars[5] = (char) (chars[52] ^ 0x5c);
      chars[42] = (char) (chars[46] ^ 0x13);
      chars[6] = (char) (chars[34] ^ 4);
      chars[14] = (char) (chars[16] ^ 0x1c);
      chars[21] = (char) (chars[37] ^ 0xc);
      return chars;
   }

   /**
    * Four-character WHERE prefix for query's single-row branch, seeded in entry 3 from the key.
    */
   private static char[] idSelectionChars(int key) {
      char[] chars = new char[4];
      chars[3] = (char) (0x11a4 ^ key);
      chars[0] = (char) (chars[3] ^ 0x62);
      chars[2] = (char) (chars[0] ^ 0x3b);
      chars[1] = (char) (chars[3] ^ 0x54);
      return chars;
   }

   /**
    * Seven-character orderBy text that query uses when it gets no sortOrder; entry 2 takes the key
    * and the rest chain from it.
    */
   private static char[] defaultSortOrderChars(int key) {
      char[] chars = new char[7];
      chars[2] = (char) (0x6235 ^ key);
      chars[6] = (char) (chars[2] ^ 7);
      chars[1] = (char) (chars[6] ^ 0xa);
      chars[3] = (char) (chars[1] ^ 0x49);
      chars[0] = (char) (chars[2] ^ 9);
      chars[4] = (char) (chars[2] ^ 5);
      chars[5] = (char) (chars[1] ^ 0x1a);
      return chars;
   }

   /**
    * Eight-character table name for query, seeded in entry 7 from the key.
    */
   private static char[] tableNameChars(int key) {
      char[] chars = new char[8];
      chars[7] = (char) (0xffffefeb ^ key);
      chars[2] = (char) (chars[7] ^ 0);
      chars[3] = (char) (chars[7] ^ 0);
      chars[0] = (char) (chars[2] ^ 0x1e);
      chars[1] = (char) (chars[2] ^ 0x16);
      chars[5] = (char) (chars[1] ^ 2);
      chars[4] = (char) (chars[7] ^ 0x12);
      chars[6] = (char) (chars[3] ^ 0x16);
      return chars;
   }
}
