/*
 * Reads the bundled app.xml asset with a pull parser and turns the attributes of each const
 * element into an AppBean stored on KeyApplication. A boolean attribute defaults to false when it
 * is absent. The two list attributes are split on semicolons into SupportedApp and
 * SupportedProduct entries, and all other elements are skipped. The input stream is closed on
 * every path.
 */
package com.dorlanex.handyNote.key;

import com.dorlanex.core.util.StringUtils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class AppParse {

	public static final String TAG = "const";
	public final static String PATH = "app.xml";
	
	
	/**
	 * The KeyApplication's assets must contain the file; if opening or parsing fails, the stack
	 * trace is printed and the application keeps the bean it already had.
	 */
	public static boolean parse(final KeyApplication ctx) {
		InputStream inputStream = null;
		try {
			inputStream = ctx.getAssets().open(PATH);
			XmlPullParserFactory pullParserFactory;
			try {
				pullParserFactory = XmlPullParserFactory.newInstance();
				pullParserFactory.setNamespaceAware(true);
				XmlPullParser parser = pullParserFactory.newPullParser();
				parser.setInput(inputStream, "UTF-8");
				int eventType = parser.getEventType();
				boolean  done = false;
				// Every const element is handled, and each one replaces the bean set by the one
				// before it, so the last element wins.
				while (eventType != XmlPullParser.END_DOCUMENT && !done){
					String name = null;
					switch (eventType){
					case XmlPullParser.START_TAG:
						name = parser.getName();
						if (name.equals(TAG)){
							String versionName_prev = parser.getAttributeValue(null, "versionName_prev");
							String isAd = parser.getAttributeValue(null, "isAd");
						
							String appStore = parser.getAttributeValue(null, "appstore");
							
							// For example, "a.b:3;c.d" yields two entries, and the second one
							// keeps versionCode 0.
							String supportPackages = parser.getAttributeValue(null, "supportPackages");
							String[] _supportPackages = null;
							if (supportPackages != null){
								_supportPackages = supportPackages.split(";");
							}
							
							String supportProducts = parser.getAttributeValue(null, "supportProducts");
							String[] _supportProducts = null;
							if (supportProducts != null){
								_supportProducts = supportProducts.split(";");
							}
					
							// isAd="TRUE" gives true because parseBoolean ignores case, while
							// "yes" or a missing attribute leaves false.
							boolean bAd = false;
							if(!StringUtils.isNull(isAd)){
								try {
									bAd = Boolean.parseBoolean(isAd);
								} catch (Exception e) {
								}
							}
							
							boolean isAllowAnalytic = false;
							String s_isAllowAnalytic = parser.getAttributeValue(null, "isAllowAnalytic");
							if(!StringUtils.isNull(s_isAllowAnalytic)){
								try {
									isAllowAnalytic = Boolean.parseBoolean(s_isAllowAnalytic);
								} catch (Exception e) {
								}
							}
							
							boolean isCheckLicense = false;
							String s_isCheckLicense = parser.getAttributeValue(null, "isCheckLicense");
							if(!StringUtils.isNull(s_isCheckLicense)){
								try {
									isCheckLicense = Boolean.parseBoolean(s_isCheckLicense);
								} catch (Exception e) {
								}
							}
							
							boolean isFree = false;
							String s_isFree = parser.getAttributeValue(null, "isFree");
							if(!StringUtils.isNull(s_isFree)){
								try {
									isFree = Boolean.parseBoolean(s_isFree);
								} catch (Exception e) {
								}
							}
							String mainActivity = parser.getAttributeValue(null, "mainActivity");
							
							String flurryKey = parser.getAttributeValue(null, "flurryKey");
							
							String lKey = parser.getAttributeValue(null, "lKey");
							
							// A new bean is built for each element, so any attribute missing from
							// that element falls back to the AppBean field default, such as the
							// appSubPath default.
							AppBean bean = new AppBean();
							if(lKey != null){
								bean.setlKey(lKey);
							}
							// These setters accept null, so a missing attribute is stored as null;
							// getLicenseKey and setFlurryKey later treat null as absent.
							bean.setMainActivity(mainActivity);
							bean.setCheckLicense(isCheckLicense);
							bean.setFlurry_apiKey(flurryKey);
							bean.setFree(isFree);
							bean.setAllowAnalytic(isAllowAnalytic);
							bean.setbAd(bAd);
							bean.setVersionName_prev(versionName_prev);
							bean.setAppStore(appStore);
							
						
							int i=0;
							// When the attribute is missing, supportedApps stays null and
							// KeyApplication.getSupportedApps returns null.
							if(_supportPackages != null && _supportPackages.length > 0){
								AppBean.SupportedApp[] mSupportedApps = new AppBean.SupportedApp[_supportPackages.length];
								for(i=0; i<_supportPackages.length; ++i){
									mSupportedApps[i] = bean.new SupportedApp(_supportPackages[i]);
								}
								bean.setSupportedApps(mSupportedApps);
							}
							
							if(_supportProducts != null && _supportProducts.length > 0){
								AppBean.SupportedProduct[] mSupportedProducts = new AppBean.SupportedProduct[_supportProducts.length];
								for(i=0; i<_supportProducts.length; ++i){
									mSupportedProducts[i] = bean.new SupportedProduct(_supportProducts[i]);
								}
								bean.setSupportedProducts(mSupportedProducts);
							}
							
							// The bean is published only inside the const branch, so an app.xml
							// with no const element leaves KeyApplication's default bean in place.
							ctx.setAppBean(bean);
						} 
						break;
					}
					eventType = parser.next();
				}
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				inputStream = null;
				return false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			inputStream = null;
		}

		return false;
	}
}
