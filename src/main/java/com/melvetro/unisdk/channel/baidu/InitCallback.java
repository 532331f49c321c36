/*
 * Receives the SDK init result for BaiduInitProxyActivity; code 0 starts the baidu.MAIN activity
 * and finishes the proxy, and any other code leaves the proxy open.
 */
package com.melvetro.unisdk.channel.baidu;

import android.content.Intent;

import com.baidu.gamesdk.IResponse;

/**
 * Baidu初始化回调
 */
final class InitCallback implements IResponse<Void> {

	final BaiduInitProxyActivity activity;

	InitCallback(BaiduInitProxyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(int resultCode, String resultDesc, Void extraData) {
		switch (resultCode) {
			case 0: // 初始化成功
				Intent intent = new Intent("baidu.MAIN");
				activity.startActivity(intent);
				activity.finish();
				break;
			default:
				break;
		}
	}
}
