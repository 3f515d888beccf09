/*
 * Serves KeyInterface to bound clients with license state from LicenseManager, and, when started,
 * runs one of its own methods chosen by the intent's action name. isConnecting always answers
 * true, and isAllowAccess ignores the package name it is given.
 */
package com.dorlanex.handyNote.key;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorlanex.handyNote.license.LicenseManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class KeyService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return new KeyInterface.Stub() {
			
			
			@Override
			public boolean checkLicense() throws RemoteException {
				return LicenseManager.isLicensed();
			}
			
			@Override
			public boolean isConnecting() throws RemoteException {
				
				return true;
			}
			
			@Override
			public boolean isAllowAccess(String pkgName) throws RemoteException {
				
				return LicenseManager.isAllowAccess();
			}
		};
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent or one with no action returns START_STICKY; otherwise the value from
		// super.onStartCommand is returned.
		int result=START_STICKY;
		if (intent != null) {
			String action = intent.getAction();
			if (action != null && action.length() != 0) {
				// The action names a method of this service taking the intent
				try {
					// getDeclaredMethod searches only the runtime class for a method with one
					// Intent parameter; an unknown name throws, the exception is printed, and the
					// super result is still used.
					Method method = getClass().getDeclaredMethod(action, Intent.class);
					method.setAccessible(true);
					method.invoke(this, intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				result=super.onStartCommand(intent, flags, startId);
			}
		}
		
		
		return result;
	}
	
	public static final String getString(Context context,String key){
		String result=null;
		if (context != null) {
			try {
				// Looks up the R.string field named by key and reads its static resource id; any
				// failure, such as an unknown name, leaves the result null.
				Field field = R.string.class.getField(key);
				if (field != null) {
					result = context.getResources().getString(field.getInt(null));
				}
			} catch (Exception e) {
			}
		}
		return result;
	}
	
}
