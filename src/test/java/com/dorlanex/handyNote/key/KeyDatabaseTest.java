package com.dorlanex.handyNote.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorlanex.handyNote.key.database.KeyDatabase;
import com.dorlanex.handyNote.key.database.SQLiteKeyDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyDatabaseTest {

	@Test
	public void instanceCreatesTheKeyTableAtVersionOne() {
		KeyDatabase.Instance();
		SQLiteDatabase db = SQLiteKeyDatabase.myDatabase;
		assertTrue(KeyApplication.Instance().getDatabasePath("AppBodyKey.db").exists());
		assertEquals(1, db.getVersion());
		Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name = ?",
				new String[] { "table", "key_tb" });
		assertTrue(cursor.moveToFirst());
		cursor.close();
	}
}
