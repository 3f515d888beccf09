/*
 * A named value kept in the SharedPreferences file named by its group, so that it survives a
 * restart. Options may be created before any context exists: storage is reached through the
 * application that HandyNoteGlobal holds, at the time of each read or write.
 */
package com.dorlanex.core.option;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorlanex.handyNote.HandyNoteGlobal;

public abstract class Option {
	protected final String group;
	protected final String name;

	protected Option(String group, String name) {
		this.group = group;
		this.name = name;
	}

	protected SharedPreferences preferences() {
		return HandyNoteGlobal.getApplication().getSharedPreferences(group, Context.MODE_PRIVATE);
	}
}
