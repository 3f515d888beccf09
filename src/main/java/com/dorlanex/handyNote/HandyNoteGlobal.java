/*
 * Holds the running application, so that objects made before a context exists, such as the
 * options that KeyApplication creates as fields, can reach storage later.
 */
package com.dorlanex.handyNote;

import android.app.Application;

public class HandyNoteGlobal {
	private static Application ourApplication;

	public static void setApplication(Application application) {
		ourApplication = application;
	}

	public static Application getApplication() {
		return ourApplication;
	}
}
