/*
 * Holds the app configuration read from app.xml: the license key, the flags for free build, ads,
 * analytics, license checking and in-app purchase, the store name, and the lists of companion apps
 * and products. AppParse builds one and hands it to KeyApplication, which other classes query. The
 * fields are public and are also reached through getters and setters. SupportedApp and
 * SupportedProduct are inner classes, so they are created with bean.new, and each one parses a
 * single colon-separated entry.
 */
package com.dorlanex.handyNote.key;

import com.dorlanex.core.util.StringUtils;
import com.dorlanex.handyNote.analytics.FlurryManager;

public class AppBean {
	public String lKey;
	public boolean isFree;
	public SupportedProduct[] supportedProducts;
	public SupportedApp[] supportedApps;
	/**
	 * This is the default that getAppSubPath puts back if the field is later set to something
	 * StringUtils.isNull rejects.
	 */
	public String appSubPath = "com.dorlanex";
	public String[] appSubPaths;
	public boolean isAllowAnalytic;
	public boolean isCheckLicense;
	public boolean bAd;
	public String flurry_apiKey;
	public String mainActivity;
	public String versionName_prev;
	public String appStore;
	public boolean allowIap;
	public String[] supportPackages_;
	
	public String getlKey() {
		return lKey;
	}

	public void setlKey(String lKey) {
		this.lKey = lKey;
	}


	public boolean isFree() {
		return isFree;
	}

	public void setFree(boolean isFree) {
		this.isFree = isFree;
	}

	public SupportedProduct[] getSupportedProducts() {
		return supportedProducts;
	}

	public void setSupportedProducts(SupportedProduct[] supportedProducts) {
		this.supportedProducts = supportedProducts;
	}

	public SupportedApp[] getSupportedApps() {
		return supportedApps;
	}

	public void setSupportedApps(SupportedApp[] supportedApps) {
		this.supportedApps = supportedApps;
	}

	public String[] getAppSubPaths() {
		return appSubPaths;
	}

	public void setAppSubPaths(String[] appSubPaths) {
		this.appSubPaths = appSubPaths;
	}

	public boolean isAllowAnalytic() {
		return isAllowAnalytic;
	}

	public void setAllowAnalytic(boolean isAllowAnalytic) {
		this.isAllowAnalytic = isAllowAnalytic;
	}
	
	public boolean isbAd() {
		return bAd;
	}

	public void setbAd(boolean bAd) {
		this.bAd = bAd;
	}

	public String getVersionName_prev() {
		return versionName_prev;
	}

	public void setVersionName_prev(String versionName_prev) {
		this.versionName_prev = versionName_prev;
	}

	public String getAppStore() {
		return appStore;
	}

	public void setAppStore(String appStore) {
		this.appStore = appStore;
	}

	public boolean isAllowIap() {
		return allowIap;
	}

	public void setAllowIap(boolean allowIap) {
		this.allowIap = allowIap;
	}

	public String getAppSubPath() {
		// The default is restored lazily, so callers never receive a value that StringUtils.isNull
		// rejects.
		if(StringUtils.isNull(appSubPath)){
			appSubPath = "com.dorlanex";
		}
		return appSubPath;
	}

	public void setAppSubPath(String appSubPath) {
		this.appSubPath = appSubPath;
	}
	
	public boolean isCheckLicense() {
		return isCheckLicense;
	}

	public void setCheckLicense(boolean isCheckLicense) {
		this.isCheckLicense = isCheckLicense;
	}
	
	public void setMainActivity(String className){
		mainActivity = className;
	}

	public class SupportedProduct {
		public String productName;
		public int versionCode = 0;
		public boolean bDisable = false;

		// Parses "name[:versionCode[:disabled]]"
		public SupportedProduct(String pName) {
			if (!StringUtils.isNull(pName)) {
				String[] ss = pName.split(":");
				// For example, "pkg:12:true" gives name pkg, versionCode 12 and disabled true.
				// "pkg:x" keeps versionCode 0 because the parse error is ignored. "pkg" or "pkg:"
				// splits into a single element and takes the else branch.
				if (ss.length >= 2) {
					productName = ss[0];
					try {
						versionCode = Integer.parseInt(ss[1]);
					} catch (Exception e) {
					}

					if (ss.length >= 3) {
						try {
							bDisable = Boolean.parseBoolean(ss[2]);
						} catch (Exception e) {
						}
					}
				} else if (ss.length == 1) {
					productName = ss[0];
				}
			}
		}

		public SupportedProduct(String pName, int code) {
			productName = pName;
			versionCode = code;
		}
	}

	public class SupportedApp {
		public String packageName;
		public int versionCode = 0;
		public boolean bDisable = false;

		// Parses "packageName[:versionCode[:disabled]]"
		public SupportedApp(String pName) {
			if (!StringUtils.isNull(pName)) {
				String[] ss = pName.split(":");
				// Follows the same rules as SupportedProduct; a null or empty entry leaves
				// packageName null and versionCode 0.
				if (ss.length >= 2) {
					packageName = ss[0];
					try {
						versionCode = Integer.parseInt(ss[1]);
					} catch (Exception e) {
					}

					if (ss.length >= 3) {
						try {
							bDisable = Boolean.parseBoolean(ss[2]);
						} catch (Exception e) {
						}
					}

				} else if (ss.length == 1) {
					packageName = ss[0];
				}
			}
		}

		public SupportedApp(String pName, int code) {
			packageName = pName;
			versionCode = code;
		}
	}

	public void setFlurry_apiKey(String apiKey){
		flurry_apiKey = apiKey;
	}
	
	public String getFlurry_apiKey(){
		return flurry_apiKey;
	}
	
	/**
	 * Passes the configured key to FlurryManager only when one is present and otherwise leaves
	 * FlurryManager's current APIKEY alone. It must run before FlurryManager.onStartSession for
	 * the key to take effect.
	 */
	public void setFlurryKey(){
		if(!StringUtils.isNull(flurry_apiKey)){
			FlurryManager.resetApiKey(flurry_apiKey);
		}
	}
}
