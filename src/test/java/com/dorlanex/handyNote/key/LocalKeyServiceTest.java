/*
 * Checks that LocalKeyService, when started with a licence value, broadcasts it to the installed
 * packages of the app's product, or only to the package named as caller. Installed packages below
 * the product's version code get nothing.
 */
package com.dorlanex.handyNote.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalKeyServiceTest {
	private static final String PRODUCT = "com.dorlanex.handyNote";
	private final KeyApplication app = KeyApplication.Instance();

	@Before
	public void installProduct() {
		// The product's version code is 10 in the app settings, so google (10) and amazon (11)
		// qualify and samsung (9) does not.
		TestPackages.install(app, PRODUCT + ".google", 10);
		TestPackages.install(app, PRODUCT + ".amazon", 11);
		TestPackages.install(app, PRODUCT + ".samsung", 9);
	}

	private List<Intent> activations(Intent start) throws InterruptedException {
		LocalKeyService service = Robolectric.buildService(LocalKeyService.class, start).create().get();
		service.onStartCommand(start, 0, 1);
		// The service ends by stopping itself, possibly after onStartCommand has returned. The
		// loop therefore polls up to 100 times at 20 ms, about 2 s, before the assertion below
		// fails.
		for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(20);
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
		List<Intent> sent = new ArrayList<Intent>();
		// Only broadcasts with the receiver action count, so other broadcasts the app sends are
		// dropped.
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if ("com.dorlanex.handyNote.key.receiver".equals(intent.getAction())) {
				sent.add(intent);
			}
		}
		return sent;
	}

	@Test
	public void licenceValueGoesToEachInstalledPackageOfTheProduct() throws Exception {
		List<String> packages = new ArrayList<String>();
		for (Intent intent : activations(new Intent().putExtra("key_license_value", "v1"))) {
			assertEquals("activition_action", intent.getStringExtra("action"));
			assertEquals("v1", intent.getStringExtra("key_license_value"));
			assertEquals(intent.getPackage(), intent.getStringExtra("activation_packages"));
			packages.add(intent.getPackage());
		}
		// Sorting makes the comparison independent of the order in which the packages were found.
		packages.sort(null);
		assertEquals(List.of(PRODUCT + ".amazon", PRODUCT + ".google"), packages);
	}

	@Test
	public void callorPackageAloneGetsTheActivation() throws Exception {
		List<Intent> sent = activations(new Intent().putExtra("key_license_value", "v1")
				.putExtra("callor_package", PRODUCT + ".amazon").putExtra("action", "renew"));
		assertEquals(1, sent.size());
		assertEquals(PRODUCT + ".amazon", sent.get(0).getPackage());
		assertEquals("renew", sent.get(0).getStringExtra("action"));
	}
}
