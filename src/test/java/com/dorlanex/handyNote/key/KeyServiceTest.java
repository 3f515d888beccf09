/*
 * Drives KeyService from outside through raw Binder transactions in the KeyInterface format,
 * through onStartCommand without a usable intent, and through the lookup of a string resource by
 * its name.
 */
package com.dorlanex.handyNote.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyServiceTest {

	/**
	 * Sends one call in the AIDL format and reads its boolean answer, which the reply carries as
	 * an int after the exception header. readException rethrows any exception the service wrote.
	 */
	private static boolean call(IBinder binder, int code) throws Exception {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		// The token must equal the interface descriptor, or the stub's enforceInterface rejects
		// the call.
		data.writeInterfaceToken("com.dorlanex.handyNote.key.KeyInterface");
		assertTrue(binder.transact(code, data, reply, 0));
		// Writing the reply left its position at the end, and without this rewind the reads would
		// start past the data.
		reply.setDataPosition(0);
		reply.readException();
		return reply.readInt() != 0;
	}

	@Test
	public void binderAnswersKeyInterfaceTransactions() throws Exception {
		IBinder binder = Robolectric.buildService(KeyService.class).create().get().onBind(new Intent());
		assertTrue(call(binder, KeyInterface.Stub.TRANSACTION_isConnecting));
		assertFalse(call(binder, KeyInterface.Stub.TRANSACTION_checkLicense));
	}

	@Test
	public void startWithoutAnIntentOrActionReturnsAValidStartMode() {
		KeyService service = Robolectric.buildService(KeyService.class).create().get();
		assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
		assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 2));
	}

	@Test
	public void getStringFindsAStringByItsName() {
		KeyApplication app = KeyApplication.Instance();
		assertEquals(app.getString(R.string.app_name), KeyService.getString(app, "app_name"));
		assertNull(KeyService.getString(app, "no_such_string"));
	}
}
