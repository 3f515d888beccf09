/*
 * Runs long jobs, such as creating the key database, under a waiting message. The action runs on
 * the caller's thread, so it has finished when wait returns.
 */
package com.dorlanex.core.dialog;

import android.util.Log;

public class AppBodyDialogManager {
	private static final String TAG = "AppBodyDialogManager";
	private static final AppBodyDialogManager ourInstance = new AppBodyDialogManager();

	public static AppBodyDialogManager Instance() {
		return ourInstance;
	}

	public void wait(String messageKey, Runnable action) {
		Log.i(TAG, messageKey);
		action.run();
	}
}
