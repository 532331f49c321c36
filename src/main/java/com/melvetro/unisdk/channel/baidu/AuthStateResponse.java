/*
 * Receives the result of the SDK's authentication-state query started by
 * BaiduSdkManager.queryAuthState, and only logs whether the query succeeded (code 0) or failed;
 * the returned state triggers no further action.
 */
package com.melvetro.unisdk.channel.baidu;

import android.util.Log;

import com.baidu.gamesdk.IResponse;

/***
 * 认证回调
 */
final class AuthStateResponse implements IResponse<Integer> {

	final BaiduSdkManager manager;

	AuthStateResponse(BaiduSdkManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onResponse(int resultCode, String resultDesc, Integer extraData) {
		if (resultCode == 0) {
			Log.i("BaiduSdk", "Baidu Sdk queryLoginUserAuthenticateState() OK !");
			switch (extraData) {
				default:
					break;
			}
		} else {
			Log.i("BaiduSdk", "Baidu Sdk queryLoginUserAuthenticateState() FAIL !");
		}
	}
}
