/*
 * Plays the game side of the example. On create it registers itself as the result listener, inits
 * the channel and starts login with a fixed role. A successful login starts one purchase, and
 * either the pay result or a failed login sets the done flag that BaiduExample polls.
 */
package com.melvetro.unisdk.example;

import android.app.Activity;
import android.os.Bundle;

import com.melvetro.unisdk.channel.baidu.BaiduUniSdkImpl;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniListener;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;

/**
 * 示例游戏: the "baidu.MAIN" screen. It inits the channel, logs in, then buys one item.
 */
public class ExampleGameActivity extends Activity implements UniListener {

	/**
	 * Static so BaiduExample can poll it without the activity instance; nothing here resets it to
	 * false.
	 */
	static volatile boolean done = false;

	private final UniGameData gameData = new UniGameData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameData.setRoleId("role_1");
		gameData.setServerId("server_1");
		// Registered before init and login so that their results reach this activity.
		UniListenerManager.getInstance().setListener(this);
		BaiduUniSdkImpl.getInstance().init(this);
		BaiduUniSdkImpl.getInstance().login(gameData);
	}

	public void onInitResult(String msg, int code) {
		System.out.println("init result: " + code + " " + msg);
	}

	public void onLoginResult(String msg, int code) {
		System.out.println("login result: " + code + " " + msg);
		if (code == UniErrCode.COMMON_SUCCESS) {
			BaiduUniSdkImpl.getInstance().pay(6, "gem_60", "60 gems", null, null, "example", null, gameData.getServerId(), 10, gameData);
		} else {
			done = true;
		}
	}

	public void onLogoutResult(String msg, int code) {
		System.out.println("logout result: " + code + " " + msg);
	}

	public void onPayResult(String msg, int code) {
		System.out.println("pay result: " + code + " " + msg);
		done = true;
	}
}
