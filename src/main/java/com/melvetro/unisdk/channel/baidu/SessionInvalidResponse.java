package com.melvetro.unisdk.channel.baidu;

import android.util.Log;

import com.baidu.gamesdk.IResponse;

/**
 * 会话失效管理
 */
final class SessionInvalidResponse implements IResponse<Void> {

	final BaiduSdkManager manager;

	SessionInvalidResponse(BaiduSdkManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onResponse(int resultCode, String resultDesc, Void extraData) {
		if (resultCode == 0) {
			Log.i("BaiduSdk", "Baidu Sdk setSessionInvalidListener() SESSION_INVALID !");
			// The cached token has expired, so loggedIn is cleared and login() opens the SDK login.
			manager.loggedIn = false;
			manager.login();
		}
	}
}
