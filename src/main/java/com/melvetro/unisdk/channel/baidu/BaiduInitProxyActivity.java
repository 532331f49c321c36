/*
 * Launch activity that starts the Baidu game SDK before the game runs. onCreate reads the screen
 * orientation from this activity's manifest meta-data and the app id and key from the pay-SDK
 * config. It then builds release-server settings and starts init, and InitCallback opens the
 * baidu.MAIN activity and closes this one.
 */
package com.melvetro.unisdk.channel.baidu;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.melvetro.unisdk.platform.UniSdkManager;

/**
 * 百度初始化代理
 */
public class BaiduInitProxyActivity extends Activity {

	/**
	 * activity元数据
	 */
	private static Bundle getActivityMetaData(PackageManager pm, ComponentName cn) {
		// Returns null when the component is not found (the error is logged) or when the activity
		// declares no meta-data, so callers must check for null.
		Bundle bd = null;
		try {
			ActivityInfo actInfo = pm.getActivityInfo(cn, PackageManager.GET_META_DATA);
			bd = actInfo.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("getMetaDataBundle", e.getMessage(), e);
		}
		return bd;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PackageManager pm = this.getPackageManager();
		ComponentName cn = this.getComponentName();
		Bundle bd = getActivityMetaData(pm, cn);

		String orientation = "potrait";
		if (bd != null && bd.containsKey("BaiduScreenOrientation")) {
			orientation = bd.getString("BaiduScreenOrientation"); //从mainifest配置文件获取横竖屏设置
		}


		// Integer.valueOf throws NumberFormatException if the configured appid is not a decimal
		// integer, which ends onCreate before init is reached.
		int appId = Integer.valueOf(UniSdkManager.getInstance().getUniConfigByPaySdkData(this, "appid"));
		String appKey = UniSdkManager.getInstance().getUniConfigByPaySdkData(this, "AppKey");


		BDGameSDKSetting launchSetting = new BDGameSDKSetting();
		launchSetting.setAppID(appId);  //百度游戏SDK的AppId
		launchSetting.setAppKey(appKey);

		launchSetting.setDomain(BDGameSDKSetting.Domain.RELEASE); //百度游戏SDK当前所连接的服务器域名
		// Only the exact default string selects portrait; any other meta-data value gives
		// landscape.
		launchSetting.setOrientation(orientation.equals("potrait") ? BDGameSDKSetting.Orientation.PORTRAIT : BDGameSDKSetting.Orientation.LANDSCAPE); //横屏游戏参数为BDGameSDKSetting.Orientation.LANDSCAPE , 竖屏游戏为PORTRAIT

		BDGameSDK.init(this, launchSetting, new InitCallback(this));
	}
}
