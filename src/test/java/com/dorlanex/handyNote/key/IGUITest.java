/*
 * Checks that IGUI's ads start a store page while no package of their product is installed, and
 * launch the package once one is. For ResourceAd the page follows AppBean: a free app gets the
 * .free package; otherwise Google Play, when it is installed, wins over the bean's store.
 */
package com.dorlanex.handyNote.key;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IGUITest {
	private static final String PRIFIX = IGUI.ResourceAd.RESOURCE_PACKAGE_PRIFIX;
	private final KeyApplication app = KeyApplication.Instance();

	/**
	 * getNextStartedActivity removes the intent it returns, so each open here is matched by
	 * exactly one call, in order.
	 */
	private Intent next() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void productAdOpensAnInstalledPackageElseItsStorePage() {
		IGUI.ProductAd ad = new IGUI.ProductAd("com.example.notes", null);
		ad.open(app);
		assertEquals("market://details?id=com.example.notes.google", next().getDataString());
		// The ad was made before this install and now launches the package, so installation is
		// looked up at each open, not when the ad is built.
		TestPackages.install(app, "com.example.notes.amazon", 1);
		ad.open(app);
		assertEquals("com.example.notes.amazon", next().getComponent().getPackageName());
	}

	@Test
	public void resourceAdFollowsTheStoreRules() {
		AppBean bean = app.getAppBean();
		bean.setFree(true);
		new IGUI.ResourceAd("Notes", null).open(app);
		assertEquals("market://details?id=" + PRIFIX + "Notes.free", next().getDataString());

		bean.setFree(false);
		bean.setAppStore("samsung");
		IGUI.ResourceAd health = new IGUI.ResourceAd("Health", null);
		health.open(app);
		assertEquals("samsungapps://ProductDetail/" + PRIFIX + "Health.sumsung", next().getDataString());

		TestPackages.install(app, "com.android.vending", 1);
		new IGUI.ResourceAd("Notes", null).open(app);
		assertEquals("market://details?id=" + PRIFIX + "Notes.google", next().getDataString());

		TestPackages.install(app, PRIFIX + "Health.amazon", 1);
		health.open(app);
		assertEquals(PRIFIX + "Health.amazon", next().getComponent().getPackageName());
	}
}
