/*
 * Entry screen that either opens an installed supported product or offers one button to install,
 * update or open one. onStart looks for the first supported product installed at an accepted
 * version and, if found, opens it and finishes. On resume, setState checks every supported product
 * but drives the button only from the first: its tag holds a product name for store lookups or an
 * installed package name, and its text decides what a click does. FlurryManager sessions run from
 * onStart to onStop.
 */
package com.dorlanex.handyNote.key;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dorlanex.core.resources.ProductManager;
import com.dorlanex.core.util.AppHelper;
import com.dorlanex.core.util.StringUtils;
import com.dorlanex.handyNote.analytics.FlurryManager;

public abstract class MainActivity extends Activity  {

	private Button button_open;
	/**
	 * Fraction of the screen width used as the content height.
	 */
	double heighScale=0.5;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resource_main);
		initView();
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryManager.onStartSession(this);
		String appPkg=getInstalledApp();
		if(!StringUtils.isNull(appPkg)){
			try {
				ProductManager.openProduct(this, appPkg);
				
				// finish runs only if openProduct returns normally; an exception leaves this
				// screen showing.
				finish();
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryManager.onEndSession(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		setState();
	}

	private void initView() {
		button_open = findViewById(R.id.button_open);
		if (button_open != null) {
			button_open.setOnClickListener(installBtn);
		}
		RelativeLayout content = findViewById(R.id.key_content);
		int[] wh = MainActivity.getRealScreenWH(getApplicationContext());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content.getLayoutParams();
		if (params != null) {
			// The height is based on the width: on a 1080-pixel-wide screen it is 1080 * 0.5 = 540
			// pixels.
			params.height = (int) (wh[0] * heighScale);
		}
		
	}

	
	/**
	 * Returns the first package name ProductManager gives for a supported product, skipping the
	 * VERSIONCODE_LOWER marker that setState treats as needing an update; null if none qualifies
	 * or there is no product list.
	 */
	private String getInstalledApp() {
		AppBean.SupportedProduct[] mSupportedProducts = KeyApplication
				.Instance().getAppBean().getSupportedProducts();
		if (mSupportedProducts != null) {
			for (int i = 0; i < mSupportedProducts.length; i++) {
				AppBean.SupportedProduct mSupportedProduct = mSupportedProducts[i];
				int versionCode=mSupportedProduct.versionCode;
				String pName = ProductManager.getInstalledPackageName(KeyApplication
						.Instance(), mSupportedProduct.productName, versionCode);
				if (!StringUtils.isNull(pName)) {
					if(!pName.equalsIgnoreCase(ProductManager.VERSIONCODE_LOWER)){
						return pName;
					}
				}
			}
			return null;
		} else {
			return null;
		}
	}
	
	private void setState() {
		AppBean.SupportedProduct[] mSupportedProducts = KeyApplication
				.Instance().getAppBean().getSupportedProducts();
		if (mSupportedProducts != null) {
			// Both arrays follow the indexes of mSupportedProducts; an entry stays false or null
			// when nothing is installed for that product.
			boolean[] bVersionCodeLowers=new boolean[mSupportedProducts.length];
			String[] installedPNames=new String[mSupportedProducts.length];
			for (int i = 0; i < mSupportedProducts.length; i++) {
				AppBean.SupportedProduct mSupportedProduct = mSupportedProducts[i];
				int versionCode=mSupportedProduct.versionCode;
				String pName = ProductManager.getInstalledPackageName(KeyApplication
						.Instance(), mSupportedProduct.productName, versionCode);
				if (!StringUtils.isNull(pName)) {
					if(pName.equalsIgnoreCase(ProductManager.VERSIONCODE_LOWER)){
						bVersionCodeLowers[i]=true;
					} else {
						installedPNames[i]=pName;
					}
				}
			}
			if (button_open != null&& mSupportedProducts.length>0 ) {
				if(mSupportedProducts[0].bDisable){
					button_open.setEnabled(false);
				}
				button_open.setTag(mSupportedProducts[0].productName);
				// Update text applies first; the installed-package check below then overrides both
				// the text and the product-name tag.
				if(bVersionCodeLowers.length>0 && bVersionCodeLowers[0]){
					button_open.setText(getResources().getString(R.string.update));
				}
			} else if (button_open != null){
				button_open.setVisibility(View.GONE);
			}
			
			// Example: if product 0 resolves to a package, the button reads open and its tag
			// becomes that package; if it resolves to the marker, the button reads update and the
			// tag stays the product name.
			if(installedPNames.length>0 &&installedPNames[0] !=null ){
				button_open.setText(getResources().getString(R.string.open));
				button_open.setTag(installedPNames[0]);
			}
			
			
		}
	}

	private View.OnClickListener installBtn = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			String open = MainActivity.this.getResources().getString(R.string.open);
			Button bnt = (Button) v;
			String txt = bnt.getText().toString();
			String tags = (String) v.getTag();
			if (!StringUtils.isNull(tags)) {
				// Open text launches the package in the tag; any other text treats the tag as a
				// product name and asks ProductManager for a store and package, passing element 1
				// and then element 0 to goAppStore.
				if (txt.equalsIgnoreCase(open)) {
					ProductManager.openProduct(v.getContext(), tags);
				} else {
					String[] storeAndPName = ProductManager
							.getSuggestedStoreAndPackageName(
									v.getContext(),
									KeyApplication.Instance().getAppBean().appStore,
									tags);
					if (storeAndPName != null) {
						AppHelper
								.goAppStore(v.getContext(), storeAndPName[1],
										storeAndPName[0]);
					}

				}

			}

		}
	};

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the event is still passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}


	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
	/**
	 * Returns {width, height} in pixels from the display metrics, or {0, 0} when context is null.
	 */
	public static int[] getRealScreenWH( Context context) {
		int[] wh=new int[2];
		if(context!=null){
			DisplayMetrics dm = context.getApplicationContext()
					.getResources().getDisplayMetrics();
			wh[0] =dm.widthPixels;
			wh[1]=dm.heightPixels;
		}
		return wh;
	}

	

	
}
