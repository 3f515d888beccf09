/*
 * Creates one shared database object on first use, always an SQLiteKeyDatabase, behind a
 * double-checked lock; subclasses supply transactional running of a batch of actions.
 */
package com.dorlanex.handyNote.key.database;

public abstract class KeyDatabase {

    private static volatile KeyDatabase ourInstance;
    private static Object initLock = new Object();

    public static KeyDatabase Instance() {
        if (ourInstance == null) {
            synchronized (initLock) {
                // Checking again inside the lock stops two racing threads from both constructing.
                if (ourInstance == null) {
                    ourInstance = new SQLiteKeyDatabase();
                }
            }
        }

        return ourInstance;
    }

    protected KeyDatabase() {

    }

    protected abstract void executeAsATransaction(Runnable actions);
}
