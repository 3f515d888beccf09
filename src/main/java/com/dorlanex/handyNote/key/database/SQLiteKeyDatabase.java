/*
 * Opens the private AppBodyKey.db file through the application context and brings its schema up to
 * version 1, creating the key_tb table when the stored version is 0. The open handle lives in a
 * public static field shared by the transaction helper and the migration steps, so the constructor
 * must run before either is used.
 */
package com.dorlanex.handyNote.key.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dorlanex.core.dialog.AppBodyDialogManager;
import com.dorlanex.handyNote.key.KeyApplication;

public class SQLiteKeyDatabase extends KeyDatabase {

    public static SQLiteDatabase myDatabase;

    public static final String DATABASE_NAME = "AppBodyKey.db";

    private static final String TAG = "SQLiteKeyDatabase";

    public SQLiteKeyDatabase() {
        myDatabase = KeyApplication.Instance().getApplicationContext()
                .openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        Log.i(TAG, "Version: " + myDatabase.getVersion());
        migrate();
    }

    @Override
    protected void executeAsATransaction(Runnable actions) {
        // Commits only when actions.run() returns normally; an exception is printed, the work is
        // rolled back by endTransaction, and the exception is passed on to the caller.
        myDatabase.beginTransaction();
        try {
            actions.run();
            myDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            myDatabase.endTransaction();
        }
    }

    private void migrate() {
        final int newVersion = 1;
        final int currentVersion = myDatabase.getVersion();

        // A new file reports version 0, so migration runs once; at version 1 or higher it is
        // skipped.
        if (currentVersion < newVersion) {
            AppBodyDialogManager.Instance().wait(currentVersion == 0 ? "creatingxNoteDatabase" : "updatingxNoteDatabase", new Runnable() {
                @Override
                public void run() {
                    doDB();
                }
            });
        }
    }

    private void doDB() {
        final int newVersion = 1;
        final int currentVersion = myDatabase.getVersion();

        myDatabase.beginTransaction();
        try {
            switch (currentVersion) {
                case 0: {
                    createTables();
                    break;
                }
                default:
                    break;
            }
            myDatabase.setTransactionSuccessful();
        } finally {
            myDatabase.endTransaction();
        }
        myDatabase.execSQL("VACUUM");
        // Stored after the commit, so the next launch skips migrate; a failed step throws before
        // this, leaving the version as it was so that the next open migrates again.
        myDatabase.setVersion(newVersion);
    }


    private void createTables() {
        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS key_tb(id TEXT PRIMARY KEY,name TEXT UNIQUE NOT NULL,tags TEXT,password TEXT ,noteType INTEGER,fileNum INTEGER,createTime INTEGER,updateTime INTEGER)");
    }

}
