/*
 * Holds string settings in one lazily created, process-wide map; getData returns the default when
 * a key is absent or holds null, and setData overwrites any earlier value for the key.
 */
package com.melvetro.unisdk.data;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台配置: the settings that UniSdkManager read from the settings file.
 */
public class PlatformConfig {

	private static PlatformConfig instance = null;

	private final Map<String, String> data = new HashMap<String, String>();

	public static PlatformConfig getInstance() {
		if (null == instance) {
			instance = new PlatformConfig();
		}
		return instance;
	}

	public String getData(String key, String defaultValue) {
		String value = data.get(key);
		return value == null ? defaultValue : value;
	}

	public void setData(String key, String value) {
		data.put(key, value);
	}
}
