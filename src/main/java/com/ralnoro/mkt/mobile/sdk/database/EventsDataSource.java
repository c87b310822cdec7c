/*
 * Stores MobileEvent objects as rows in a local SQLite table, each row holding the event's time
 * from getTime() and the whole event serialized to JSON, and reads back the rows newer than a
 * configurable number of minutes. A static init call creates the shared instance and its
 * EventsSQLiteHelper, closing any helper left from an earlier init, and getInstance then hands
 * that instance out. Callers must call open before inserting, deleting or querying, because the
 * connection is only assigned there, and must pair each open with a close, since a counter keeps
 * the connection alive until the last close. Reads parse the JSON column through JsonHandler and
 * drop rows that fail to parse. Table, column, clause and log texts are assembled at runtime from
 * character codes.
 */
package com.ralnoro.mkt.mobile.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonSyntaxException;
import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.JsonHandler;
import com.ralnoro.mkt.mobile.sdk.domain.MobileEvent;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class EventsDataSource {
	/**
	 * Tag passed to every SLog call in this class.
	 */
	private static final String logTag = "EventsDataSource";

	/**
	 * Shared instance, set only by init; it stays null until init runs, and getInstance reports
	 * that case with a warning.
	 */
	private static EventsDataSource instance = null;
	/**
	 * Helper shared through a static field; init replaces it and closes the previous one, and open
	 * and close act on whichever helper is current.
	 */
	private static EventsSQLiteHelper dbHelper = null;

	/**
	 * Connection assigned by open when the counter is zero; on a fresh instance it is null until
	 * then, so insert, delete and query all need a prior open.
	 */
	private SQLiteDatabase database;
	/**
	 * Two column names used as the projection in getRecentEvents; set once in the constructor and
	 * never changed.
	 */
	private final String[] columnNames;

	/**
	 * Number of open calls not yet matched by a close; close never lets it drop below zero.
	 */
	private AtomicInteger openCount = new AtomicInteger();
	/**
	 * Converter used both to write event rows as JSON and to parse them back into MobileEvent
	 * objects.
	 */
	private final JsonHandler jsonHandler = new JsonHandler();

	// singleton
	private EventsDataSource() {
		// Builds the two projection column names from char arrays. Each array starts from one
		// constant, and every other slot is derived by XOR from a slot set earlier, so the order
		// of these assignments matters: each line reads a slot that must already be filled.
		String[] names = new String[2];
		char[] firstChars = new char[9];
		firstChars[ 5]=(char)(0x3644^0x3630);
		firstChars[ 4]=(char)(firstChars[ 5]^0x11);
		firstChars[ 8]=(char)(firstChars[ 4]^0x0);
		firstChars[ 1]=(char)(firstChars[ 4]^0x1);
		firstChars[ 7]=(char)(firstChars[ 4]^0x8);
		firstChars[ 3]=(char)(firstChars[ 7]^0x19);
		firstChars[ 2]=(char)(firstChars[ 1]^0x5);
		firstChars[ 0]=(char)(firstChars[ 1]^0x3b);
		firstChars[ 6]=(char)(firstChars[ 5]^0x1d);
		// intern returns the pooled canonical copy, so equal strings built elsewhere share one
		// String instance.
		names[0] = new String(firstChars).intern();
		char[] secondChars = new char[11];
		// The int constants are XORed as ints and then cast to char, so only the low 16 bits of
		// the result survive.
		secondChars[ 5]=(char)(0xffff94e2^0xffff9481);
		secondChars[ 8]=(char)(secondChars[ 5]^0x30);
		secondChars[ 9]=(char)(secondChars[ 5]^0x2c);
		secondChars[ 4]=(char)(secondChars[ 5]^0x6);
		secondChars[ 10]=(char)(secondChars[ 4]^0x2b);
		secondChars[ 0]=(char)(secondChars[ 4]^0x3a);
		secondChars[ 1]=(char)(secondChars[ 4]^0xa);
		secondChars[ 2]=(char)(secondChars[ 5]^0x1);
		secondChars[ 7]=(char)(secondChars[ 10]^0x4);
		secondChars[ 6]=(char)(secondChars[ 5]^0x17);
		secondChars[ 3]=(char)(secondChars[ 9]^0x25);
		names[1] = new String(secondChars).intern();
		columnNames = names;
	}

	/**
	 * Read the event data object from the cursor
	 * @param cursor the cursor data
	 * @return a MobileEvent object
	 * @throws JsonSyntaxException if event data field was bad formatted JSON
	 */
	private MobileEvent readEvent(Cursor cursor) throws JsonSyntaxException {
		// The column name is rebuilt on every call, which means once per cursor row during
		// readEvents.
		char[] columnChars = new char[11];
		columnChars[ 8]=(char)(0x4b08^0x4b5b);
		columnChars[ 9]=(char)(columnChars[ 8]^0x1c);
		columnChars[ 5]=(char)(columnChars[ 9]^0x2c);
		columnChars[ 7]=(char)(columnChars[ 9]^0x5);
		columnChars[ 6]=(char)(columnChars[ 7]^0x3e);
		columnChars[ 0]=(char)(columnChars[ 8]^0xc);
		columnChars[ 2]=(char)(columnChars[ 8]^0x31);
		columnChars[ 4]=(char)(columnChars[ 7]^0x2f);
		columnChars[ 1]=(char)(columnChars[ 0]^0x30);
		columnChars[ 10]=(char)(columnChars[ 2]^0x2c);
		columnChars[ 3]=(char)(columnChars[ 2]^0x8);
		// Reads the stored JSON text from the current row only; readEvents moves the cursor
		// between calls.
		String json = cursor.getString(cursor.getColumnIndex(new String(columnChars).intern()));
		// A malformed value surfaces as JsonSyntaxException, which readEvents catches for each row
		// separately.
		return jsonHandler.fromJson(json, MobileEvent.class);
	}

	/**
	 * Read the event data objects from the cursor
	 * @param cursor the cursor data
	 * @return a list of MobileEvent objects, an empty list if zero rows found
	 */
	private List<MobileEvent> readEvents(Cursor cursor) {
		// Stays empty when the cursor has no rows: moveToFirst leaves an empty cursor after-last,
		// so the loop body never runs.
		List<MobileEvent> events = new ArrayList<MobileEvent>();
		cursor.moveToFirst();
		while (! cursor.isAfterLast()) {
			try {
				// One bad row does not stop the scan, because the exception is caught below and
				// the loop goes on to the next row.
				MobileEvent event = readEvent(cursor);
				events.add(event);
			} catch (JsonSyntaxException e) {
				// field stored in db was bad formatted JSON
				char[] messageChars = new char[29];
				// Builds the error prefix, and the parser's localized message is appended to it.
				messageChars[ 24]=(char)(0xffffcd07^0xffffcd27);
				messageChars[ 27]=(char)(messageChars[ 24]^0x1a);
				messageChars[ 25]=(char)(messageChars[ 24]^0x64);
				messageChars[ 17]=(char)(messageChars[ 24]^0x4e);
				messageChars[ 8]=(char)(messageChars[ 17]^0x1c);
				messageChars[ 7]=(char)(messageChars[ 24]^0x41);
				messageChars[ 19]=(char)(messageChars[ 8]^0x52);
				messageChars[ 6]=(char)(messageChars[ 7]^0x11);
				messageChars[ 14]=(char)(messageChars[ 25]^0x21);
				messageChars[ 22]=(char)(messageChars[ 8]^0x1d);
				messageChars[ 12]=(char)(messageChars[ 25]^0x23);
				messageChars[ 4]=(char)(messageChars[ 7]^0x13);
				messageChars[ 13]=(char)(messageChars[ 8]^0x52);
				messageChars[ 18]=(char)(messageChars[ 17]^0x1a);
				messageChars[ 2]=(char)(messageChars[ 12]^0x15);
				messageChars[ 11]=(char)(messageChars[ 22]^0x1);
				messageChars[ 28]=(char)(messageChars[ 7]^0x41);
				messageChars[ 10]=(char)(messageChars[ 24]^0x49);
				messageChars[ 16]=(char)(messageChars[ 12]^0x2);
				messageChars[ 15]=(char)(messageChars[ 28]^0x56);
				messageChars[ 23]=(char)(messageChars[ 4]^0x1f);
				messageChars[ 20]=(char)(messageChars[ 28]^0x46);
				messageChars[ 21]=(char)(messageChars[ 12]^0x15);
				messageChars[ 9]=(char)(messageChars[ 8]^0x1);
				messageChars[ 5]=(char)(messageChars[ 28]^0x0);
				messageChars[ 1]=(char)(messageChars[ 15]^0x4);
				messageChars[ 0]=(char)(messageChars[ 16]^0x20);
				messageChars[ 26]=(char)(messageChars[ 22]^0x2d);
				messageChars[ 3]=(char)(messageChars[ 7]^0xe);
				SLog.error(logTag, new String(messageChars).intern()+ e.getLocalizedMessage());
			}
			// Advances outside the try, so a row that failed to parse is still stepped past;
			// without this the loop would never end.
			cursor.moveToNext();
		}
		// The caller owns the cursor and must close it; this method only moves it.
		return events;
	}

	/**
	 * Get the EventsDataSource instance
	 * @return the singleton
	 */
	public static EventsDataSource getInstance() {
		// When init has not run, nothing is created: the warning below is logged and null is
		// returned, so callers must check the result.
		if (instance == null) {
			char[] messageChars = new char[36];
			messageChars[ 2]=(char)(0xffff8011^0xffff8074);
			messageChars[ 10]=(char)(messageChars[ 2]^0x36);
			messageChars[ 4]=(char)(messageChars[ 2]^0x11);
			messageChars[ 29]=(char)(messageChars[ 10]^0x32);
			messageChars[ 25]=(char)(messageChars[ 29]^0xf);
			messageChars[ 34]=(char)(messageChars[ 25]^0xa);
			messageChars[ 32]=(char)(messageChars[ 4]^0xe);
			messageChars[ 19]=(char)(messageChars[ 34]^0x44);
			messageChars[ 22]=(char)(messageChars[ 2]^0x11);
			messageChars[ 28]=(char)(messageChars[ 29]^0x8);
			messageChars[ 5]=(char)(messageChars[ 29]^0x12);
			messageChars[ 9]=(char)(messageChars[ 22]^0x15);
			messageChars[ 24]=(char)(messageChars[ 28]^0x0);
			messageChars[ 13]=(char)(messageChars[ 24]^0x1b);
			messageChars[ 21]=(char)(messageChars[ 32]^0x15);
			messageChars[ 16]=(char)(messageChars[ 34]^0x44);
			messageChars[ 17]=(char)(messageChars[ 25]^0x7);
			messageChars[ 35]=(char)(messageChars[ 29]^0x4f);
			messageChars[ 20]=(char)(messageChars[ 19]^0x4e);
			messageChars[ 31]=(char)(messageChars[ 21]^0x6);
			messageChars[ 3]=(char)(messageChars[ 25]^0x0);
			messageChars[ 30]=(char)(messageChars[ 5]^0x1f);
			messageChars[ 27]=(char)(messageChars[ 25]^0x1a);
			messageChars[ 8]=(char)(messageChars[ 16]^0x54);
			messageChars[ 26]=(char)(messageChars[ 20]^0x7);
			messageChars[ 12]=(char)(messageChars[ 9]^0x14);
			messageChars[ 0]=(char)(messageChars[ 31]^0x2c);
			messageChars[ 11]=(char)(messageChars[ 3]^0x1);
			messageChars[ 14]=(char)(messageChars[ 24]^0xa);
			messageChars[ 23]=(char)(messageChars[ 17]^0x49);
			messageChars[ 1]=(char)(messageChars[ 32]^0xc);
			messageChars[ 15]=(char)(messageChars[ 35]^0x4b);
			messageChars[ 33]=(char)(messageChars[ 0]^0x20);
			messageChars[ 6]=(char)(messageChars[ 23]^0x64);
			messageChars[ 7]=(char)(messageChars[ 16]^0x41);
			messageChars[ 18]=(char)(messageChars[ 15]^0x16);
			SLog.warn(logTag, new String(messageChars).intern(), new Object[0]);
		}
		return instance;
	}

	/**
	 * Initialize the data source and create or connect to a database file
	 * @param context Android context used for the database file path
	 * @return the EventsDataSource this
	 */
	public synchronized static EventsDataSource init(Context context) {
		// check for existing instance
		if (instance != null) {
			// Locks the old instance while its helper closes, so this waits for any synchronized
			// open or close still running on that instance.
			synchronized (instance) {
				if (dbHelper != null) {
					// close current database
					dbHelper.close();
				}
			}
		}
		// A fresh instance starts with a zero count and no connection, so open must be called
		// again after every init, even if the old instance was open.
		instance = new EventsDataSource();
		// The helper is only built from the context here; the database file is opened later by
		// open through getWritableDatabase.
		dbHelper = new EventsSQLiteHelper(context);
		return instance;
	}

	/**
	 * Insert event into database. If event contains no date, it is not inserted in the database.
	 * @param event the event for insertion
	 * @return the row ID of the newly inserted row, or -1 if an error occurred
	 */
	public long insertEvent(MobileEvent event) {
		// Stays -1 for a null event or one without a date, the same value SQLiteDatabase.insert
		// returns when it fails.
		long insertId = -1;
		if (event != null && (event.getEventDateTime() != null)) {
			ContentValues values = new ContentValues();
			// Key for the time column, whose value is the getTime() result of the event's date;
			// getRecentEvents compares this column against a millisecond threshold.
			char[] dateChars = new char[9];
			dateChars[ 1]=(char)(0x5f59^0x5f3d);
			dateChars[ 0]=(char)(dateChars[ 1]^0x3b);
			dateChars[ 2]=(char)(dateChars[ 1]^0x5);
			dateChars[ 4]=(char)(dateChars[ 0]^0x3a);
			dateChars[ 3]=(char)(dateChars[ 2]^0x15);
			dateChars[ 8]=(char)(dateChars[ 0]^0x3a);
			dateChars[ 6]=(char)(dateChars[ 2]^0x8);
			dateChars[ 5]=(char)(dateChars[ 3]^0x0);
			dateChars[ 7]=(char)(dateChars[ 4]^0x8);
			values.put(new String(dateChars).intern(), event.getEventDateTime().getTime());
			// Serializes the whole event, date included, so a read rebuilds the event from this
			// one column.
			String json = jsonHandler.toJson(event);
			char[] dataChars = new char[11];
			dataChars[ 9]=(char)(0x25fb^0x25b4);
			dataChars[ 4]=(char)(dataChars[ 9]^0x2a);
			dataChars[ 3]=(char)(dataChars[ 4]^0xf);
			dataChars[ 7]=(char)(dataChars[ 9]^0x5);
			dataChars[ 2]=(char)(dataChars[ 4]^0x7);
			dataChars[ 0]=(char)(dataChars[ 7]^0x15);
			dataChars[ 5]=(char)(dataChars[ 9]^0x2c);
			dataChars[ 8]=(char)(dataChars[ 3]^0x39);
			dataChars[ 1]=(char)(dataChars[ 7]^0x25);
			dataChars[ 10]=(char)(dataChars[ 4]^0x2b);
			dataChars[ 6]=(char)(dataChars[ 9]^0x3b);
			values.put(new String(dataChars).intern(), json);

			// Table name, rebuilt on each insert.
			char[] tableChars = new char[7];
			tableChars[ 6]=(char)(0x7ef5^0x7e86);
			tableChars[ 1]=(char)(tableChars[ 6]^0x16);
			tableChars[ 0]=(char)(tableChars[ 6]^0x2c);
			tableChars[ 3]=(char)(tableChars[ 6]^0x16);
			tableChars[ 5]=(char)(tableChars[ 3]^0x11);
			tableChars[ 2]=(char)(tableChars[ 3]^0x13);
			tableChars[ 4]=(char)(tableChars[ 5]^0x1a);
			// nullColumnHack is null, which is acceptable here because values always holds two
			// entries at this point.
			insertId = database.insert(new String(tableChars).intern(), null, values);
		}
		return insertId;
	}

	/**
	 * Insert events into database. Events that contain no date, are not inserted in the database.
	 * @param events the events for insertion
	 */
	public void insertEvents(List<MobileEvent> events) {
		try {
			// All inserts share one transaction. endTransaction in the finally block commits only
			// if setTransactionSuccessful was reached; otherwise every row inserted during this
			// call is rolled back.
			this.database.beginTransaction();
			for (MobileEvent event : events) {
				// The returned row id is ignored, so skipped or failed rows do not abort the
				// batch.
				this.insertEvent(event);
			}
			this.database.setTransactionSuccessful();
			char[] messageChars = new char[16];
			messageChars[ 10]=(char)(0xffff934f^0xffff9339);
			messageChars[ 3]=(char)(messageChars[ 10]^0x13);
			messageChars[ 12]=(char)(messageChars[ 10]^0x18);
			messageChars[ 6]=(char)(messageChars[ 3]^0x40);
			messageChars[ 9]=(char)(messageChars[ 6]^0x40);
			messageChars[ 15]=(char)(messageChars[ 9]^0x4b);
			messageChars[ 0]=(char)(messageChars[ 15]^0x6f);
			messageChars[ 1]=(char)(messageChars[ 15]^0x4a);
			messageChars[ 8]=(char)(messageChars[ 6]^0x5);
			messageChars[ 7]=(char)(messageChars[ 0]^0x25);
			messageChars[ 11]=(char)(messageChars[ 7]^0x1);
			messageChars[ 14]=(char)(messageChars[ 8]^0x53);
			messageChars[ 13]=(char)(messageChars[ 15]^0x5a);
			messageChars[ 4]=(char)(messageChars[ 0]^0x25);
			messageChars[ 5]=(char)(messageChars[ 11]^0x45);
			messageChars[ 2]=(char)(messageChars[ 6]^0x41);
			// The logged count is the size of the input list, which includes events skipped for
			// having no date.
			SLog.verbose(logTag, new String(messageChars).intern(), events.size());
		} catch (SQLException e) {
			// Reached when a SQLException escapes the loop. setTransactionSuccessful was skipped
			// in that case, so the finally block rolls the batch back, and the driver message is
			// appended to this prefix.
			char[] messageChars = new char[26];
			messageChars[ 16]=(char)(0x14b^0x120);
			messageChars[ 15]=(char)(messageChars[ 16]^0x7);
			messageChars[ 7]=(char)(messageChars[ 16]^0x1e);
			messageChars[ 1]=(char)(messageChars[ 7]^0x7);
			messageChars[ 0]=(char)(messageChars[ 7]^0x30);
			messageChars[ 6]=(char)(messageChars[ 16]^0xf);
			messageChars[ 13]=(char)(messageChars[ 6]^0x6);
			messageChars[ 11]=(char)(messageChars[ 7]^0x12);
			messageChars[ 2]=(char)(messageChars[ 7]^0x7);
			messageChars[ 9]=(char)(messageChars[ 15]^0x5);
			messageChars[ 20]=(char)(messageChars[ 1]^0x1);
			messageChars[ 12]=(char)(messageChars[ 0]^0x65);
			messageChars[ 22]=(char)(messageChars[ 7]^0x7);
			messageChars[ 23]=(char)(messageChars[ 7]^0x1);
			messageChars[ 5]=(char)(messageChars[ 1]^0x52);
			messageChars[ 24]=(char)(messageChars[ 16]^0x51);
			messageChars[ 8]=(char)(messageChars[ 16]^0x19);
			messageChars[ 3]=(char)(messageChars[ 15]^0x3);
			messageChars[ 21]=(char)(messageChars[ 7]^0x10);
			messageChars[ 25]=(char)(messageChars[ 15]^0x4c);
			messageChars[ 4]=(char)(messageChars[ 1]^0x0);
			messageChars[ 17]=(char)(messageChars[ 2]^0x52);
			messageChars[ 19]=(char)(messageChars[ 0]^0x2b);
			messageChars[ 10]=(char)(messageChars[ 1]^0x1c);
			messageChars[ 14]=(char)(messageChars[ 2]^0x7);
			messageChars[ 18]=(char)(messageChars[ 13]^0xb);
			SLog.error(logTag, new String(messageChars).intern() + e.getLocalizedMessage());
		} finally {
			// Runs on success and on failure alike, so the transaction begun above is always
			// ended.
			this.database.endTransaction();
		}
	}

	/**
	 * Close this database. Actual database connection is not closed until all reference counts
	 * are closed.
	 */
	public synchronized void close() {
		// Only the last outstanding open closes the helper. After two open calls the count is 2:
		// the first close just lowers it to 1, and the second close shuts the connection and
		// leaves 0.
		if (openCount.get() == 1) {
			// close db
			dbHelper.close();
			char[] messageChars = new char[29];
			messageChars[ 19]=(char)(0xffffe7c5^0xffffe7ac);
			messageChars[ 18]=(char)(messageChars[ 19]^0x49);
			messageChars[ 7]=(char)(messageChars[ 18]^0x44);
			messageChars[ 17]=(char)(messageChars[ 18]^0x45);
			messageChars[ 13]=(char)(messageChars[ 18]^0x4f);
			messageChars[ 2]=(char)(messageChars[ 13]^0xa);
			messageChars[ 15]=(char)(messageChars[ 13]^0x1d);
			messageChars[ 25]=(char)(messageChars[ 15]^0x1);
			messageChars[ 0]=(char)(messageChars[ 13]^0x2a);
			messageChars[ 1]=(char)(messageChars[ 0]^0x33);
			messageChars[ 6]=(char)(messageChars[ 15]^0x52);
			messageChars[ 10]=(char)(messageChars[ 1]^0x17);
			messageChars[ 28]=(char)(messageChars[ 18]^0xe);
			messageChars[ 4]=(char)(messageChars[ 15]^0x6);
			messageChars[ 21]=(char)(messageChars[ 19]^0x49);
			messageChars[ 23]=(char)(messageChars[ 13]^0x3);
			messageChars[ 27]=(char)(messageChars[ 21]^0x44);
			messageChars[ 22]=(char)(messageChars[ 0]^0x26);
			messageChars[ 9]=(char)(messageChars[ 18]^0x54);
			messageChars[ 5]=(char)(messageChars[ 17]^0x16);
			messageChars[ 8]=(char)(messageChars[ 28]^0x4f);
			messageChars[ 16]=(char)(messageChars[ 8]^0x2);
			messageChars[ 3]=(char)(messageChars[ 27]^0xa);
			messageChars[ 14]=(char)(messageChars[ 15]^0x7);
			messageChars[ 20]=(char)(messageChars[ 27]^0x17);
			messageChars[ 12]=(char)(messageChars[ 16]^0x10);
			messageChars[ 26]=(char)(messageChars[ 18]^0x45);
			messageChars[ 11]=(char)(messageChars[ 1]^0x56);
			messageChars[ 24]=(char)(messageChars[ 21]^0x4f);
			SLog.verbose(logTag, new String(messageChars).intern());
		}
		// Keeps the counter at zero when close is called more often than open.
		if(openCount.get()>0) {
			openCount.decrementAndGet();
		}
	}

	/**
	 * Delete all rows in the database. This should only be used with caution.
	 */
	public void deleteAll() {
		// Same table as insertEvent, built from a different XOR chain.
		char[] tableChars = new char[7];
		tableChars[ 1]=(char)(0xffffd2b9^0xffffd2dc);
		tableChars[ 4]=(char)(tableChars[ 1]^0xb);
		tableChars[ 0]=(char)(tableChars[ 1]^0x3a);
		tableChars[ 5]=(char)(tableChars[ 0]^0x2b);
		tableChars[ 6]=(char)(tableChars[ 1]^0x16);
		tableChars[ 3]=(char)(tableChars[ 6]^0x16);
		tableChars[ 2]=(char)(tableChars[ 0]^0x29);
		// A null where clause makes SQLite delete every row; the table itself stays in place.
		this.database.delete(new String(tableChars).intern(), null, null);
		char[] messageChars = new char[23];
		messageChars[ 13]=(char)(0x5475^0x5410);
		messageChars[ 18]=(char)(messageChars[ 13]^0x0);
		messageChars[ 1]=(char)(messageChars[ 13]^0x9);
		messageChars[ 2]=(char)(messageChars[ 13]^0x9);
		messageChars[ 19]=(char)(messageChars[ 18]^0x11);
		messageChars[ 11]=(char)(messageChars[ 1]^0xd);
		messageChars[ 16]=(char)(messageChars[ 18]^0x0);
		messageChars[ 14]=(char)(messageChars[ 16]^0x45);
		messageChars[ 3]=(char)(messageChars[ 11]^0x41);
		messageChars[ 6]=(char)(messageChars[ 2]^0x9);
		messageChars[ 8]=(char)(messageChars[ 13]^0x11);
		messageChars[ 21]=(char)(messageChars[ 3]^0x44);
		messageChars[ 9]=(char)(messageChars[ 3]^0x53);
		messageChars[ 4]=(char)(messageChars[ 2]^0x9);
		messageChars[ 0]=(char)(messageChars[ 1]^0x2d);
		messageChars[ 7]=(char)(messageChars[ 0]^0x2f);
		messageChars[ 15]=(char)(messageChars[ 14]^0x44);
		messageChars[ 12]=(char)(messageChars[ 18]^0x17);
		messageChars[ 10]=(char)(messageChars[ 7]^0x4e);
		messageChars[ 17]=(char)(messageChars[ 11]^0xd);
		messageChars[ 5]=(char)(messageChars[ 17]^0x1a);
		messageChars[ 20]=(char)(messageChars[ 19]^0x11);
		messageChars[ 22]=(char)(messageChars[ 14]^0xe);
		SLog.verbose(logTag, new String(messageChars).intern(), new Object[0]);
	}

	/**
	 * Get events from the database that occurred within the configured number of minutes (60 by default).
	 * @return List of events. If no events found an empty list is returned.
	 */
	public List<MobileEvent> getRecentEvents() {
		// Threshold in milliseconds: now minus the configured minutes times 60000. With 60 minutes
		// that is 3,600,000 ms, one hour before now. The long literal makes the product a long, so
		// a large minute value cannot overflow int.
		long dateThreshold = System.currentTimeMillis()
		-InternalSingleton.getInternalInstance().readIntProperty(new String(decodeChars((0x3cff7a51 ^ 0x71f2b1f1) - 60 )).intern(),60)*60000L;

		char[] tableChars = new char[7];
		tableChars[ 0]=(char)(0x11d5^0x118a);
		tableChars[ 2]=(char)(tableChars[ 0]^0x29);
		tableChars[ 6]=(char)(tableChars[ 2]^0x5);
		tableChars[ 4]=(char)(tableChars[ 2]^0x18);
		tableChars[ 3]=(char)(tableChars[ 4]^0xb);
		tableChars[ 5]=(char)(tableChars[ 3]^0x11);
		tableChars[ 1]=(char)(tableChars[ 6]^0x16);
		// Same table that insertEvent writes to.
		final String TABLE_NAME = new String(tableChars).intern();
		// Projection taken from the two names built in the constructor.
		final String[] columnName = columnNames;
		char[] selectionChars = new char[13];
		selectionChars[ 2]=(char)(0x1fe3^0x1f82);
		selectionChars[ 4]=(char)(selectionChars[ 2]^0x4);
		selectionChars[ 3]=(char)(selectionChars[ 4]^0x11);
		selectionChars[ 1]=(char)(selectionChars[ 4]^0x1);
		selectionChars[ 11]=(char)(selectionChars[ 2]^0x5c);
		selectionChars[ 5]=(char)(selectionChars[ 4]^0x11);
		selectionChars[ 8]=(char)(selectionChars[ 3]^0x11);
		selectionChars[ 10]=(char)(selectionChars[ 1]^0x5a);
		selectionChars[ 6]=(char)(selectionChars[ 8]^0xc);
		selectionChars[ 7]=(char)(selectionChars[ 11]^0x50);
		selectionChars[ 0]=(char)(selectionChars[ 5]^0x2b);
		selectionChars[ 12]=(char)(selectionChars[ 1]^0x44);
		selectionChars[ 9]=(char)(selectionChars[ 7]^0x4d);
		// The threshold number is concatenated straight onto fixed clause text, which is why
		// selectionArgs stays null.
		String selection = new String(selectionChars).intern() + dateThreshold;
		final String[] selectionArgs = null;

		final String groupBy = null;
		final String having = null;
		char[] orderChars = new char[14];
		orderChars[ 8]=(char)(0xffffa5cb^0xffffa5ae);
		orderChars[ 3]=(char)(orderChars[ 8]^0x11);
		orderChars[ 11]=(char)(orderChars[ 8]^0x20);
		orderChars[ 2]=(char)(orderChars[ 11]^0x24);
		orderChars[ 6]=(char)(orderChars[ 2]^0x8);
		orderChars[ 4]=(char)(orderChars[ 6]^0xc);
		orderChars[ 13]=(char)(orderChars[ 2]^0x22);
		orderChars[ 0]=(char)(orderChars[ 11]^0x1a);
		orderChars[ 5]=(char)(orderChars[ 11]^0x31);
		orderChars[ 12]=(char)(orderChars[ 13]^0x10);
		orderChars[ 10]=(char)(orderChars[ 5]^0x30);
		orderChars[ 1]=(char)(orderChars[ 3]^0x10);
		orderChars[ 7]=(char)(orderChars[ 13]^0x2e);
		orderChars[ 9]=(char)(orderChars[ 10]^0x64);
		// Sort clause handed to the query unchanged.
		String orderBy = new String(orderChars).intern();
		char[] limitChars = new char[3];
		limitChars[ 2]=(char)(0x41df^0x41ef);
		limitChars[ 1]=(char)(limitChars[ 2]^0x0);
		limitChars[ 0]=(char)(limitChars[ 2]^0x1);
		// Row limit passed as text, as the limit parameter of SQLiteDatabase.query takes a String.
		String limit = new String(limitChars).intern();

		// Plain query with no grouping; the result rows are handed to readEvents.
		Cursor cursor = database.query(TABLE_NAME, columnName, selection, selectionArgs, groupBy, having, orderBy, limit);

		// Rows that fail to parse are dropped here, so the list can be shorter than the cursor's
		// row count.
		List<MobileEvent> events = readEvents(cursor);
		char[] messageChars = new char[27];
		messageChars[ 8]=(char)(0xffff913f^0xffff915b);
		messageChars[ 21]=(char)(messageChars[ 8]^0x12);
		messageChars[ 25]=(char)(messageChars[ 8]^0x17);
		messageChars[ 14]=(char)(messageChars[ 25]^0x16);
		messageChars[ 6]=(char)(messageChars[ 25]^0x5);
		messageChars[ 22]=(char)(messageChars[ 21]^0x13);
		messageChars[ 9]=(char)(messageChars[ 25]^0x53);
		messageChars[ 16]=(char)(messageChars[ 25]^0x16);
		messageChars[ 10]=(char)(messageChars[ 9]^0x5);
		messageChars[ 0]=(char)(messageChars[ 25]^0x21);
		messageChars[ 23]=(char)(messageChars[ 14]^0xb);
		messageChars[ 7]=(char)(messageChars[ 9]^0x45);
		messageChars[ 15]=(char)(messageChars[ 9]^0x43);
		messageChars[ 18]=(char)(messageChars[ 7]^0x11);
		messageChars[ 13]=(char)(messageChars[ 0]^0x20);
		messageChars[ 5]=(char)(messageChars[ 9]^0x45);
		messageChars[ 3]=(char)(messageChars[ 25]^0x1);
		messageChars[ 24]=(char)(messageChars[ 21]^0x2);
		messageChars[ 20]=(char)(messageChars[ 6]^0x13);
		messageChars[ 26]=(char)(messageChars[ 9]^0xe);
		messageChars[ 1]=(char)(messageChars[ 15]^0x6);
		messageChars[ 17]=(char)(messageChars[ 26]^0x40);
		messageChars[ 2]=(char)(messageChars[ 7]^0x11);
		messageChars[ 4]=(char)(messageChars[ 1]^0xc);
		messageChars[ 12]=(char)(messageChars[ 8]^0x44);
		messageChars[ 19]=(char)(messageChars[ 12]^0x0);
		messageChars[ 11]=(char)(messageChars[ 10]^0x41);
		SLog.verbose(logTag, new String(messageChars).intern(), events.size());
		// Closed only after readEvents has finished with the cursor.
		cursor.close();
		return events;
	}

	/**
	 * Open this database. If the database connection is not active it will be opened.
	 * A reference count keeps the connection open until all open requests have been closed.
	 * @throws SQLException if DB file cannot be opened
	 */
	public synchronized void open() throws SQLException {
		// The first open of a cycle fetches the writable database; later calls reuse the stored
		// connection.
		if (openCount.get() == 0) {
			this.database = dbHelper.getWritableDatabase();
		}
		// Counted after the fetch, so if getWritableDatabase throws, the count stays unchanged.
		openCount.incrementAndGet();
		char[] prefixChars = new char[32];
		prefixChars[ 15]=(char)(0xffffcb4f^0xffffcb3d);
		prefixChars[ 0]=(char)(prefixChars[ 15]^0x37);
		prefixChars[ 19]=(char)(prefixChars[ 15]^0x1b);
		prefixChars[ 7]=(char)(prefixChars[ 15]^0x16);
		prefixChars[ 22]=(char)(prefixChars[ 15]^0x1d);
		prefixChars[ 1]=(char)(prefixChars[ 0]^0x33);
		prefixChars[ 9]=(char)(prefixChars[ 7]^0x10);
		prefixChars[ 2]=(char)(prefixChars[ 1]^0x13);
		prefixChars[ 10]=(char)(prefixChars[ 1]^0x17);
		prefixChars[ 13]=(char)(prefixChars[ 15]^0x1d);
		prefixChars[ 24]=(char)(prefixChars[ 7]^0x1);
		prefixChars[ 28]=(char)(prefixChars[ 0]^0x2c);
		prefixChars[ 3]=(char)(prefixChars[ 0]^0x2b);
		prefixChars[ 14]=(char)(prefixChars[ 13]^0x1a);
		prefixChars[ 12]=(char)(prefixChars[ 3]^0x1d);
		prefixChars[ 17]=(char)(prefixChars[ 28]^0xc);
		prefixChars[ 8]=(char)(prefixChars[ 24]^0x4);
		prefixChars[ 26]=(char)(prefixChars[ 1]^0x56);
		prefixChars[ 11]=(char)(prefixChars[ 17]^0x45);
		prefixChars[ 30]=(char)(prefixChars[ 8]^0x9);
		prefixChars[ 6]=(char)(prefixChars[ 12]^0x53);
		prefixChars[ 18]=(char)(prefixChars[ 12]^0x53);
		prefixChars[ 5]=(char)(prefixChars[ 7]^0x17);
		prefixChars[ 31]=(char)(prefixChars[ 14]^0x55);
		prefixChars[ 21]=(char)(prefixChars[ 12]^0x53);
		prefixChars[ 25]=(char)(prefixChars[ 13]^0x1);
		prefixChars[ 23]=(char)(prefixChars[ 10]^0x11);
		prefixChars[ 4]=(char)(prefixChars[ 14]^0x1);
		prefixChars[ 29]=(char)(prefixChars[ 2]^0x11);
		prefixChars[ 27]=(char)(prefixChars[ 1]^0x1);
		prefixChars[ 16]=(char)(prefixChars[ 10]^0x2);
		prefixChars[ 20]=(char)(prefixChars[ 19]^0x1a);
		String prefix = new String(prefixChars).intern();
		// Read after the increment, so the first open logs a count of 1.
		int count = openCount.get();
		char[] suffixChars = new char[13];
		suffixChars[ 7]=(char)(0x2954^0x2920);
		suffixChars[ 9]=(char)(suffixChars[ 7]^0x1b);
		suffixChars[ 11]=(char)(suffixChars[ 7]^0x7);
		suffixChars[ 8]=(char)(suffixChars[ 9]^0x6);
		suffixChars[ 4]=(char)(suffixChars[ 7]^0x1a);
		suffixChars[ 10]=(char)(suffixChars[ 8]^0x7);
		suffixChars[ 2]=(char)(suffixChars[ 7]^0x1b);
		suffixChars[ 1]=(char)(suffixChars[ 8]^0xa);
		suffixChars[ 0]=(char)(suffixChars[ 2]^0x4f);
		suffixChars[ 3]=(char)(suffixChars[ 2]^0x1);
		suffixChars[ 12]=(char)(suffixChars[ 11]^0x5d);
		suffixChars[ 5]=(char)(suffixChars[ 10]^0xb);
		suffixChars[ 6]=(char)(suffixChars[ 0]^0x43);
		// The log line is the prefix, then the current count, then the suffix.
		SLog.verbose(logTag, prefix+count+new String(suffixChars).intern());
	}



	/**
	 * Builds a 29-character array from seed. Slot 6 is seed XOR a constant, and each other slot is
	 * the XOR of a slot set earlier, so any change to seed shifts every character. Its only use is
	 * the property name read in getRecentEvents.
	 */
	private char[] decodeChars(int seed){
		char[] array=new char[29];
		array[ 6]=(char)(seed^0xffffcb02);
		array[ 21]=(char)(array[ 6]^0x48);
		array[ 23]=(char)(array[ 6]^0xf);
		array[ 22]=(char)(array[ 6]^0xb);
		array[ 13]=(char)(array[ 21]^0x58);
		array[ 1]=(char)(array[ 21]^0x4f);
		array[ 10]=(char)(array[ 1]^0x4);
		array[ 2]=(char)(array[ 23]^0x11);
		array[ 27]=(char)(array[ 1]^0x4);
		array[ 4]=(char)(array[ 23]^0x6);
		array[ 15]=(char)(array[ 13]^0x18);
		array[ 14]=(char)(array[ 23]^0xc);
		array[ 25]=(char)(array[ 14]^0x10);
		array[ 20]=(char)(array[ 22]^0x8);
		array[ 11]=(char)(array[ 2]^0x56);
		array[ 8]=(char)(array[ 21]^0x47);
		array[ 0]=(char)(array[ 15]^0x3);
		array[ 16]=(char)(array[ 15]^0x1a);
		array[ 7]=(char)(array[ 27]^0x9);
		array[ 26]=(char)(array[ 10]^0x11);
		array[ 28]=(char)(array[ 4]^0x1c);
		array[ 19]=(char)(array[ 4]^0x8);
		array[ 5]=(char)(array[ 16]^0x12);
		array[ 17]=(char)(array[ 11]^0x0);
		array[ 3]=(char)(array[ 10]^0x4b);
		array[ 12]=(char)(array[ 5]^0x3);
		array[ 24]=(char)(array[ 6]^0x8);
		array[ 9]=(char)(array[ 11]^0x40);
		array[ 18]=(char)(array[ 21]^0x4f);
		// A new array is returned on every call, and the caller wraps it in a String.
		return  array;
	}
}
