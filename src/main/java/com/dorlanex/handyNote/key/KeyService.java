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
		int result=START_STICKY;
		if (intent != null) {
			String action = intent.getAction();
			if (action != null && action.length() != 0) {
				// The action names a method of this service taking the intent
				Method method = null;
				try {
					Class<? extends KeyService> clazz = this.getClass();
					method = clazz.getDeclaredMethod(action, Intent.class);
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
			Class<?> clazz = R.string.class;
			Field field = null;
			try {
				field = clazz.getField(key);
				if (field != null) {
					int iid = field.getInt(null);
					result = context.getResources().getString(iid);
				}
			} catch (Exception e) {
			}
		}
		return result;
	}
	
}
