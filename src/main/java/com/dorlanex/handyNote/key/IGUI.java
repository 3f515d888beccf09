/*
 * Declares what a UI supplier must provide: a centre background and arrays of products, resource
 * ads and product ads. The nested classes hold a product name plus resource ids and decide where
 * to send the user. open launches the installed package when one is found; otherwise it gets a
 * suggested store and package pair and opens that store page. They all read the store setting
 * through KeyApplication.Instance(), so the application must exist and its bean must be set.
 */
package com.dorlanex.handyNote.key;

import android.content.Context;

import com.dorlanex.core.resources.ProductManager;
import com.dorlanex.core.util.AppHelper;
import com.dorlanex.core.util.StringUtils;

public interface IGUI {
	public class Product {
		public String productName;
		public int drawableId;
		public int stringId;
		public int versionCode;

		public Product(String productName, int versionCode, int drawableId,
				int stringId) {
			this.productName = productName;
			this.versionCode = versionCode;
			this.drawableId = drawableId;
			this.stringId = stringId;
		}

		public String[] getSuggestedStoreAndPackageName() {
			return ProductManager.getSuggestedStoreAndPackageName(
					KeyApplication.Instance(),
					KeyApplication.Instance().getAppBean().getAppStore(),
					productName);
		}
	}

	public class ResourceAd {
		public String productName;
		public int[] drawableIds;

		public ResourceAd(String name, int[] drawIds) {
			productName = name;
			drawableIds = drawIds;
		}
		
		public static final String RESOURCE_PACKAGE_PRIFIX = "com.dorlanex.handyNote.resourcePackage";
		/**
		 * For example, productName Notes in a free build with the Play store value gives
		 * RESOURCE_PACKAGE_PRIFIX followed by Notes.free; in every other case the store name is
		 * the suffix. The store comparison is case-sensitive.
		 */
		public String getPackageName(String appStore){
			String sufix = appStore;
			if(KeyApplication.Instance().getAppBean().isFree() && appStore.equals("google")){
				sufix = "free";
			}
			return RESOURCE_PACKAGE_PRIFIX + productName + "." + sufix;
		}
		
		public String[] getSuggestedStoreAndPackageName(){
			String appStroe = KeyApplication.Instance().getAppBean().getAppStore();
			// Index 0 holds the store and index 1 the package; open depends on that order.
			String[] result = new String[2];
			
			// Prefer Google Play whenever it is available on the device
			if (!appStroe.equalsIgnoreCase("google")
					&& AppHelper.isHasGooglePlay(KeyApplication.Instance())) {
				appStroe = "google";
			}				
			result[0] = appStroe;
			result[1] = getPackageName(appStroe);
			return result;
		}
		
		public void open(Context context){
			String pName = null;
			// This product has several store-specific package names, so each one is probed
			// directly instead of asking ProductManager.
			if("Health".equals(productName)){
				pName = getHealthLifePkgname(context);
			}else{
				pName = ProductManager.getInstalledPackageName(
						KeyApplication.Instance(), productName);
			}

			if (!StringUtils.isNull(pName)) {
				ProductManager.openProduct(context, pName);
			} else {
				String[] sAndpName = getSuggestedStoreAndPackageName();
				if (sAndpName != null && sAndpName.length == 2) {
					// That store's package name does not follow getPackageName's pattern, so it is
					// written out explicitly here.
					if ("Health".equals(productName) && sAndpName[0].equals("samsung")){
						AppHelper.goAppStore(context,
								RESOURCE_PACKAGE_PRIFIX + "Health.sumsung",
								sAndpName[0]);
					}else{
						AppHelper.goAppStore(context, sAndpName[1], sAndpName[0]);
					}
					
				}
			}
		}
		
		private String getHealthLifePkgname(Context context){
			String[] tmp = {
					"com.dorlanex.handyNote.resourcePackageHealth.google",
					"com.dorlanex.handyNote.resourcePackageHealth.amazon",
					"com.dorlanex.handyNote.resourcePackageHealth.sumsung"
			};
			// The array order sets the priority: the first installed variant is the one opened.
			for (String pkgName : tmp) {
				if (AppHelper.isPackageInstalled(context, pkgName)) {
					return pkgName;
				}
			}
			
			return null;
		}
	}

	public class ProductAd {
		public String productName;
		public int[] drawableIds;

		public ProductAd(String name, int[] drawIds) {
			productName = name;
			drawableIds = drawIds;
		}

		public String[] getSuggestedStoreAndPackageName() {
			return ProductManager.getSuggestedStoreAndPackageName(
					KeyApplication.Instance(),
					KeyApplication.Instance().getAppBean().getAppStore(),
					productName);
		}

		public void open(Context context) {
			// Unlike ResourceAd, store and package selection here is left entirely to
			// ProductManager.
			String pName = ProductManager.getInstalledPackageName(
					KeyApplication.Instance(), productName);
			if (!StringUtils.isNull(pName)) {
				ProductManager.openProduct(context, pName);
			} else {
				String[] sAndpName = getSuggestedStoreAndPackageName();
				if (sAndpName != null && sAndpName.length == 2) {
					AppHelper.goAppStore(context, sAndpName[1], sAndpName[0]);
				}
			}
		}
	}

	public int getCenterBg();

	public Product[] getProducts();

	public ResourceAd[] getResourceAds();
	
	public ProductAd[] getProductAds();
}
