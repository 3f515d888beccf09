/*
 * Checks how SQLiteKeyDatabase sets up AppBodyKey.db. It covers the key_tb table at schema version
 * 1, a failed creation that leaves version 0 and is retried on the next open, and transactions
 * that roll back and rethrow.
 */
package com.dorlanex.handyNote.key.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.dorlanex.handyNote.key.KeyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyDatabaseTest {

	@Test
	public void instanceCreatesTheKeyTableAtVersionOne() {
		KeyDatabase.Instance();
		// myDatabase is static and is read directly to inspect the open connection.
		SQLiteDatabase db = SQLiteKeyDatabase.myDatabase;
		assertTrue(KeyApplication.Instance().getDatabasePath("AppBodyKey.db").exists());
		assertEquals(1, db.getVersion());
		Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name = ?",
				new String[] { "table", "key_tb" });
		assertTrue(cursor.moveToFirst());
		cursor.close();
	}

	@Test
	public void failedTableCreationKeepsVersionZeroAndIsRetriedOnTheNextOpen() {
		SQLiteDatabase old = KeyApplication.Instance().openOrCreateDatabase("AppBodyKey.db", Context.MODE_PRIVATE, null);
		old.execSQL("CREATE TABLE other(x TEXT)");
		// Tables and indexes share one namespace in SQLite, so this index makes CREATE TABLE
		// key_tb fail.
		old.execSQL("CREATE INDEX key_tb ON other(x)");
		old.close();
		try {
			new SQLiteKeyDatabase();
			fail("table creation should fail while an index is named key_tb");
		} catch (SQLiteException expected) {
		}
		// myDatabase is set even though the constructor threw, and its version is still 0, so the
		// version is written only after the table exists.
		assertEquals(0, SQLiteKeyDatabase.myDatabase.getVersion());
		SQLiteKeyDatabase.myDatabase.execSQL("DROP INDEX key_tb");
		// With the clash removed, the version-0 file is set up again and gives an empty key_tb at
		// version 1.
		new SQLiteKeyDatabase();
		assertEquals(1, SQLiteKeyDatabase.myDatabase.getVersion());
		assertEquals(0, DatabaseUtils.queryNumEntries(SQLiteKeyDatabase.myDatabase, "key_tb"));
	}

	@Test
	public void failingTransactionIsRolledBackAndReportedToTheCaller() {
		SQLiteKeyDatabase database = new SQLiteKeyDatabase();
		try {
			database.executeAsATransaction(new Runnable() {
				@Override
				public void run() {
					SQLiteKeyDatabase.myDatabase.execSQL("INSERT INTO key_tb(id, name) VALUES(?, ?)", new Object[] { "1", "a" });
					throw new IllegalStateException("stop");
				}
			});
			fail("the caller should be told that the transaction failed");
		} catch (IllegalStateException expected) {
		}
		// The row inserted before the throw is gone, so the whole runnable was rolled back instead
		// of committed up to the failure.
		assertEquals(0, DatabaseUtils.queryNumEntries(SQLiteKeyDatabase.myDatabase, "key_tb"));
	}
}
