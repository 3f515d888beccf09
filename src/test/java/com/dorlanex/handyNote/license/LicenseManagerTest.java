/*
 * Checks LicenseManager's licence state and how its checker callback records each outcome in the
 * app's options.
 */
package com.dorlanex.handyNote.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorlanex.handyNote.key.KeyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {
	private final KeyApplication app = KeyApplication.Instance();

	@Test
	public void notLicensedWhileTheCheckIsOnAndNoneHasPassed() {
		assertTrue(app.isCkeckLicense());
		assertFalse(LicenseManager.isLicensed());
	}

	@Test
	public void callbackRecordsEachOutcome() {
		LicenseManager.MyLicenseCheckerCallback callback = new LicenseManager.MyLicenseCheckerCallback(null);
		// Starting from a nonzero count makes the reset to 0 by allow visible.
		app.CHECKEDLICENSE_COUNT.setValue(3L);
		long before = System.currentTimeMillis();
		callback.allow(256);
		assertTrue(app.isChecked());
		assertEquals(0L, app.CHECKEDLICENSE_COUNT.getValue());
		assertTrue(app.CHECKEDLICENSE_TIME.getValue() >= before);

		// A refusal and an error each clear the checked flag and add one to the count, which reads
		// 0 after allow, then 1, then 2.
		callback.dontAllow(0x231);
		assertFalse(app.isChecked());
		assertEquals(1L, app.CHECKEDLICENSE_COUNT.getValue());

		// The flag is set back to true so that applicationError's clearing of it can be seen.
		app.setChecked(true);
		callback.applicationError(3);
		assertFalse(app.isChecked());
		assertEquals(2L, app.CHECKEDLICENSE_COUNT.getValue());
	}
}
