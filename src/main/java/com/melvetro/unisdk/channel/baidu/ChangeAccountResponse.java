/*
 * Handles the account-switch result from the SDK's floating window. On success (0) it replaces the
 * manager's uid and token with the new account's, marks it logged in and reports a logout to the
 * game. Failure (-21), cancel (-20) and other codes are only logged or ignored.
 */
package com.melvetro.unisdk.channel.baidu;

import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;

/**
 * 切换账号回调
 */
final class ChangeAccountResponse implements IResponse<Void> {

	final BaiduSdkManager manager;

	ChangeAccountResponse(BaiduSdkManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onResponse(int resultCode, String resultDesc, Void extraData) {
		switch (resultCode) {
			case 0:    //切换成功
				Log.i("BaiduSdk", "Baidu Sdk changeAccount() SUCCESS !");

				manager.uid = BDGameSDK.getLoginUid();
				manager.token = BDGameSDK.getLoginAccessToken();
				manager.loggedIn = true;
				UniListenerManager.getInstance().CallLogoutResult("切换账号", UniErrCode.COMMON_SUCCESS);
				break;
			case -21:    //切换失败
				Log.i("BaiduSdk", "Baidu Sdk changeAccount() FAIL !");
				break;
			case -20:    //取消切换
				Log.i("BaiduSdk", "Baidu Sdk changeAccount() CANCEL !");
				break;
			default:
				break;
		}
	}
}
