package com.melvetro.unisdk.platform;

import android.content.Context;
import android.util.Log;

import com.melvetro.unisdk.data.PlatformConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 统一SDK管理: reads the settings file from assets once and fills PlatformConfig.
 */
public class UniSdkManager {

	// assets 中的配置文件
	public static final String CONFIG_FILE = "unisdk_config.properties";

	private static UniSdkManager instance = null;

	private boolean loaded = false;

	public static UniSdkManager getInstance() {
		if (null == instance) {
			instance = new UniSdkManager();
		}
		return instance;
	}

	/**
	 * Returns the setting for key, or null when the file lacks it.
	 */
	public String getUniConfigByPaySdkData(Context context, String key) {
		if (!loaded) {
			Properties properties = new Properties();
			try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
				properties.load(new InputStreamReader(in, "UTF-8"));
				loaded = true;
			} catch (IOException e) {
				Log.e("UniSdkManager", "read " + CONFIG_FILE + " failed", e);
			}
			for (String name : properties.stringPropertyNames()) {
				PlatformConfig.getInstance().setData(name, properties.getProperty(name));
			}
		}
		return PlatformConfig.getInstance().getData(key, null);
	}
}
