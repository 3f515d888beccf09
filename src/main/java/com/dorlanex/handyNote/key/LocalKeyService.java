/*
 * For each start request, broadcasts license or activation data to installed supported product
 * packages, then stops itself through a background thread. onCreate starts a HandlerThread whose
 * looper drives ServiceHandler. onStartCommand sends the broadcasts on the calling thread, then
 * posts a message carrying the startId, and the handler calls stopSelf with that id. onDestroy
 * quits the looper, so the thread ends with the service.
 */
package com.dorlanex.handyNote.key;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.dorlanex.core.resources.ProductManager;
import com.dorlanex.core.util.StringUtils;
import com.dorlanex.handyNote.license.LicenseManager;

public class LocalKeyService extends Service {
	public static final String TAG="LocalKeyService";
	private volatile Looper mServiceLooper;
    private volatile ServiceHandler mServiceHandler;
    
	public LocalKeyService() {
		
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG,"LocalKeyService:onCreate");
		HandlerThread thread = new HandlerThread("LocalLocalKeyService",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
		
	}
	
	/** Handler that receives messages from the thread */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            // Stop the service using the startId, so that we don't stop
            // the service in the middle of handling another job
            
            stopSelf(msg.arg1);
        }
    }
    
    /**
     * Broadcasts go out only when the intent has a license value or LicenseManager allows access.
     * When callor_package is empty per StringUtils.isNull, every matching installed package gets
     * one; otherwise only the package equal to it does.
     */
    private void sendBroadcasts(Intent intent) {
		if (intent != null) {
			String action = intent.getStringExtra("action");
			if (action == null) {
				// A missing action extra falls back to this fixed name, so each broadcast carries
				// an action.
				action = "activition_action";
			}
			String licenseValue = intent
					.getStringExtra("key_license_value");
			if (licenseValue!=null||LicenseManager.isAllowAccess()) {
				String callorPName= intent.getStringExtra("callor_package");
				
				AppBean.SupportedProduct[] mSupportedProducts = KeyApplication
						.Instance().getSupportedProducts();
				if (mSupportedProducts != null && mSupportedProducts.length != 0) {
					for (AppBean.SupportedProduct mSupportedProduct : mSupportedProducts) {
						// The try is per product: a failure for one product is printed and the
						// loop moves on to the next.
						try {
							String[] pNames = ProductManager.getInstalledPackageNames(KeyApplication
									.Instance(), mSupportedProduct.productName, mSupportedProduct.versionCode);
							if (pNames != null && pNames.length != 0) {
								for (String pName : pNames) {
									Log.d(TAG,"LocalKeyService:packageName="+pName+";versionCode="+mSupportedProduct.versionCode+";callorPName="+callorPName);
									// Example: if the products resolve to packages A and B and
									// callor_package is B, only B is sent a broadcast.
									if(StringUtils.isNull(callorPName)||callorPName.equals(pName)){
										Intent broadIntent = new Intent();
										// setPackage limits delivery to receivers in that one
										// package.
										broadIntent.setPackage(pName);
										if (!StringUtils.isNull(action)) {
											broadIntent.putExtra("action", action);
										}
										if(!StringUtils.isNull(licenseValue)){
											broadIntent.putExtra("key_license_value", licenseValue);
										}
										broadIntent.setAction("com.dorlanex.handyNote.key.receiver");
										broadIntent.putExtra("activation_packages", pName);
										sendBroadcast(broadIntent);
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
				} 
			} else {
				Log.d(TAG, "--dj--");
			}
		}
	}
    
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		sendBroadcasts(intent);
		
		// arg1 holds the startId that ServiceHandler passes to stopSelf; arg2 and obj are set here
		// but the handler reads only arg1.
		Message msg = mServiceHandler.obtainMessage();
		msg.arg1 = startId;
		msg.arg2=flags;
		msg.obj=intent.getExtras();
        mServiceHandler.sendMessage(msg);
		// If the process dies before stopSelf runs, the system restarts the service and delivers
		// the last intent again.
		return Service.START_REDELIVER_INTENT ;
	}

	@Override
	public void onDestroy() {
		mServiceLooper.quit();
		super.onDestroy();
	}
	
	public static void sendMsg(Context mContext){
	}
}
