/*
 * Looks up localized strings from a bundle named after a package plus ".LocalStrings". forPackage
 * caches one manager per package name under a lock, and forClass maps a class to its package
 * first.
 */
package util.naming;

import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 本地化资源管理器类，提供资源包相关功能
 * A <code>LocalStringManager</code> is associated with a
 * <code>ResourceBundle</code> and provides the ability to obtain
 * localized versions of the strings therein.
 *
 */
public class LocalStringManager {
	public final ResourceBundle bundle;
	public final Locale locale;
	public static final Hashtable managersByPackage = new Hashtable();

	public static final LocalStringManager forClass(Class c) {
		return forPackage(c.getPackage().getName());
	}

	public static final synchronized LocalStringManager forPackage(String packageName) {
		LocalStringManager manager = (LocalStringManager) managersByPackage.get(packageName);
		if (manager == null) {
			manager = new LocalStringManager(packageName);
			managersByPackage.put(packageName, manager);
		}
		return manager;
	}

	public LocalStringManager(String packageName) {
		String bundleName = packageName + ".LocalStrings";
		ResourceBundle bundle0 = null;
		try {
			// If the default lookup fails, the thread's context class loader is tried; if both
			// fail, bundle and locale stay null.
			bundle0 = java.util.ResourceBundle.getBundle(bundleName, Locale.getDefault());
		} catch (MissingResourceException e) {
			// Retry with the thread's context class loader.
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			if (cl != null) {
				try {
					bundle0 = java.util.ResourceBundle.getBundle(bundleName, Locale.getDefault(), cl);
				} catch (MissingResourceException e2) {
					bundle0 = null;
				}
			}
		}
		if ( bundle0 != null ) {
			// locale is the bundle's actual locale, which can differ from the default when a
			// fallback bundle was loaded.
			this.locale = bundle0.getLocale();
		} else {
			this.locale = null;
		}
		this.bundle = bundle0;
	}

	/**
	 * 获取本地的，国际化的字符串
	 * Get a localized string from the underlying resourceBundle.
	 */
	public String getString(String key) {
		if (key == null) {
			String msg = "key may not have a null value";
			throw new IllegalArgumentException(msg);
		}
		String str;
		try {
			str = null;
			// A missing bundle or key returns null rather than throwing; only a null key throws.
			if (bundle != null) str = bundle.getString(key);
		} catch (MissingResourceException mre) {
			str = null;
		}
		return str;
	}
}
