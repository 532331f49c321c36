/*
 * Handles the SDK login result started by BaiduSdkManager.login. On success it copies the SDK's
 * uid and token into the manager, registers the account-change and session listeners, shows the
 * float view, queries authentication and sends the login report. The server's reply to that report
 * gives the game its result.
 */
package com.melvetro.unisdk.channel.baidu;

import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;

/***
 * 登录回调
 */
final class LoginResponse implements IResponse<Void> {

	final BaiduSdkManager manager;

	LoginResponse(BaiduSdkManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onResponse(int resultCode, String resultDesc, Void extraData) {
		switch (resultCode) {
			case 0:
				Log.i("BaiduSdk", "Baidu Sdk doSdkLogin() SUCCESS !");

				manager.uid = BDGameSDK.getLoginUid();
				manager.token = BDGameSDK.getLoginAccessToken();

				manager.registerAccountChangeListener();
				manager.registerSessionInvalidListener();
				manager.showFloatView();
				manager.queryAuthState();

				manager.reportLogin();

				break;
			// A cancel sends the game no result, unlike the other failure codes.
			case -20: // 取消登录
				Log.i("BaiduSdk", "Baidu Sdk doSdkLogin() CANCEL !");
				break;
			default:
				// 登录失败
				Log.i("BaiduSdk", "Baidu Sdk doSdkLogin() FAIL !");
				UniListenerManager.getInstance().CallLoginResult("登录失败，错误码: " + resultCode + ", 错误信息：" + resultDesc, UniErrCode.LOGIN_FAILED);
				break;
		}
	}
}
