/*
 * Receives results of the SDK pay call made in BaiduSdkManager.onWebTaskFinish and maps them for
 * the game: 0 reports success, -31 and -32 report failure, and every other code reports nothing.
 */
package com.melvetro.unisdk.channel.baidu;

import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;

/**
 * 充值回调
 */
final class PayResponse implements IResponse<PayOrderInfo> {
	final BaiduSdkManager manager;

	PayResponse(BaiduSdkManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
		switch (resultCode) {
			case 0: // 支付成功
				UniListenerManager.getInstance().CallPayResult("支付成功", UniErrCode.COMMON_SUCCESS);
				break;
			case -31:
			case -32:
				UniListenerManager.getInstance().CallPayResult("支付失败", UniErrCode.PAY_FAILED);
				break;
			default:
				break;
		}
	}
}
