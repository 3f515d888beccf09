/*
 * A long value kept under its name in its group's SharedPreferences file.
 */
package com.dorlanex.core.option;

public class LongOption extends Option {
	private final long defaultValue;

	public LongOption(String group, String name, long defaultValue) {
		super(group, name);
		this.defaultValue = defaultValue;
	}

	public long getValue() {
		return preferences().getLong(name, defaultValue);
	}

	public void setValue(long value) {
		preferences().edit().putLong(name, value).commit();
	}
}
