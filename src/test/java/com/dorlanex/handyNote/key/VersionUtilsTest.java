/*
 * Checks VersionUtils against a package installed by TestPackages, whose version name is v
 * followed by its code.
 */
package com.dorlanex.handyNote.key;

import static org.junit.Assert.assertEquals;

import com.dorlanex.handyNote.key.view.VersionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilsTest {

	@Test
	public void versionOfAnInstalledPackageAndOfAMissingOne() {
		KeyApplication app = KeyApplication.Instance();
		TestPackages.install(app, "com.example.notes.google", 7);
		assertEquals(7, VersionUtils.getCurrentVersionCode(app, "com.example.notes.google"));
		assertEquals("v7", VersionUtils.getCurrentVersionName(app, "com.example.notes.google"));
		// A package that is not installed gives -1 for its code and an empty name, not an
		// exception.
		assertEquals(-1, VersionUtils.getCurrentVersionCode(app, "com.example.missing"));
		assertEquals("", VersionUtils.getCurrentVersionName(app, "com.example.missing"));
	}
}
