/*
 * Acts as the process-wide application object. It publishes itself through Instance(), holds the
 * persisted install and license-check options, and owns the AppBean loaded from app.xml. onCreate
 * records the device type from build properties, parses the configuration and then starts the key
 * service. Until parsing has run, getAppBean returns a default bean.
 */
package com.dorlanex.handyNote.key;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.dorlanex.core.option.BooleanOption;
import com.dorlanex.core.option.LongOption;
import com.dorlanex.core.option.StringOption;
import com.dorlanex.core.util.AppHelper;
import com.dorlanex.core.util.StringUtils;
import com.dorlanex.handyNote.HandyNoteGlobal;

public class KeyApplication extends Application {
	private static KeyApplication ourApplication;
	
	/**
	 * Setting the static field in the constructor makes Instance() non-null as soon as the object
	 * exists, before onCreate runs; after onTerminate, callers get null.
	 */
	public KeyApplication(){
		ourApplication = this;
	}
	public static KeyApplication Instance(){
		return ourApplication;
	}
	
	public final BooleanOption INSTALLED = new BooleanOption("system", "installed", false);
	private final BooleanOption CHECKEDLICENSE = new BooleanOption("system", "checkedLicense", false); 
	public final LongOption CHECKEDLICENSE_TIME = new LongOption("system", "checkedLicenseTime", 0);  
	public final LongOption CHECKEDLICENSE_COUNT = new LongOption("system", "checkedLicenseCount", 0);
	private AppBean mAppBean = new AppBean();
	private String checkLicensePackageName = "google";
	private boolean bKindleFire = false;
	private boolean bSamsung;
	
	/**
	 * This is 604,800,000 ms, which still fits in int arithmetic because int tops out near 2.1
	 * billion.
	 */
	public static final long checkLicense_timeout = 7 * 24 * 60 * 60 * 1000; //default 7 days
	public static final long checkLicense_count = 50;
	
	public boolean isChecked(){
		return CHECKEDLICENSE.getValue();
	}
	
	public void setChecked(boolean value){
		 CHECKEDLICENSE.setValue(value);
	}
	
	public static String BASE64_PUBLIC_KEY = "YOUR_BASE64_LICENSE_PUBLIC_KEY";
    public static final byte[] SALTS = new byte[] {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
	
	public void setAppBean(AppBean bean){
		mAppBean = bean;
	}
	
	public AppBean getAppBean(){
		return mAppBean;
	}
	public final StringOption LICENSE_CHECK_RANDOM_BYTES = new StringOption("license", "randomBytes","");
	
	public AppBean.SupportedApp[] getSupportedApps(){
		return mAppBean != null ? mAppBean.getSupportedApps() : null;
	}
	
	public AppBean.SupportedProduct[] getSupportedProducts(){
		return mAppBean != null ? mAppBean.getSupportedProducts() : null;
	}
	
	public boolean isInstalled(String packageName){
		return AppHelper.isPackageInstalled(this, packageName);
	}
	
	public boolean isCkeckLicense() {
		String packageName = this.getPackageName();
		// Returns true when the bean asks for license checking, or when the package name contains
		// checkLicensePackageName anywhere, even if the flag is off.
		return (mAppBean != null && mAppBean.isCheckLicense()) || packageName.indexOf(checkLicensePackageName) != -1;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ourApplication = this;
		HandyNoteGlobal.setApplication(this);
		
		String device = AppHelper.getBuildProproperties("ro.product.device");
		// The manufacturer is read only when the device check fails, so bSamsung stays false on
		// that device even if the manufacturer matches.
		if(device != null && device.equalsIgnoreCase("blaze")) {
			bKindleFire = true;
		} else {
			String manufacture = AppHelper.getBuildProproperties("ro.product.manufacturer");
			if(manufacture != null && manufacture.equalsIgnoreCase("samsung")) {
				bSamsung = true;
			}
		}
		
		// Parsing runs synchronously here, so any later getAppBean call sees the parsed values
		// once app.xml has loaded.
		AppParse.parse(this);
		mAppBean.setFlurryKey();

		startService();
	}

	public boolean isKindleFire() {
		return bKindleFire;
	}
	
	public boolean isSamsung() {
		return bSamsung;
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		ourApplication = null;
	}
	
	public void startService() {
		try {
			Intent i = new Intent();
			i.setClassName(this, "com.dorlanex.handyNote.key.LocalKeyService");
			this.startService(i);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This overload starts a different service and adds action as an extra only when it is
	 * non-empty.
	 */
	public void startService(String action) {
		try {
			Intent i = new Intent();
			i.setClassName(this, "com.dorlanex.handyNote.resource.LocalResourceService");
			if(!StringUtils.isNull(action)){
				i.putExtra("action", action);
			}
			this.startService(i);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public byte[] getLicenseCheckRandomBytes() {
		return SALTS;
	}

	/**
	 * Uses the bean's lKey when it is set and falls back to BASE64_PUBLIC_KEY when it is missing
	 * or empty.
	 */
	public String getLicenseKey(){
		String key = null;
		if(mAppBean != null){
			key = mAppBean.getlKey();
		}
		
		if(StringUtils.isNull(key)){
			key = BASE64_PUBLIC_KEY;
		}
		
		Log.d("", key);
				
		return key;
	}
}
