/*
 * Checks the Baidu channel under Robolectric against a local game server and the SDK's static
 * answer fields, which each test sets to decide how sign-in and payment respond. setUp resets that
 * state, runs AsyncTasks inline, records listener results, starts the server and inits the
 * channel. run() then performs one call and returns only the results it produced. PlatformConfig
 * is a process-wide singleton, so a test that changes a setting must restore it.
 */
package com.melvetro.unisdk.channel.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.melvetro.server.GameServer;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniListener;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.utils.UniErrCode;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaiduChannelTest {

	/** Each result the game got, as "kind code msg". */
	private final List<String> results = new ArrayList<String>();

	private final GameServer server = new GameServer();

	private final BaiduUniSdkImpl sdk = BaiduUniSdkImpl.getInstance();

	private Activity game;

	@Before
	public void setUp() throws Exception {
		// Sets BaiduSdkManager's static field named instance to null by reflection, so state kept
		// there by an earlier test is dropped.
		ReflectionHelpers.setStaticField(BaiduSdkManager.class, "instance", null);
		// Defaults: sign-in succeeds as bd_uid_1 with bd_token_1 and payment answers -31, unpaid;
		// tests change these fields to make a step fail.
		BDGameSDK.calls.clear();
		BDGameSDK.loginResultCode = 0;
		BDGameSDK.accountUid = "bd_uid_1";
		BDGameSDK.accountToken = "bd_token_1";
		BDGameSDK.payResultCode = -31;
		// 网络任务在主线程上同步执行; the reply reaches the listener when the looper idles
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		UniListenerManager.getInstance().setListener(new UniListener() {
			public void onInitResult(String msg, int code) { results.add("init " + code + " " + msg); }
			public void onLoginResult(String msg, int code) { results.add("login " + code + " " + msg); }
			public void onLogoutResult(String msg, int code) { results.add("logout " + code + " " + msg); }
			public void onPayResult(String msg, int code) { results.add("pay " + code + " " + msg); }
		});
		server.start();
		game = Robolectric.buildActivity(Activity.class).setup().get();
		sdk.init(game);
		results.clear();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Idling the main looper delivers results posted there, such as an inline AsyncTask's
	 * onPostExecute; with no results, the string is empty.
	 */
	private String run(Runnable call) {
		results.clear();
		call.run();
		shadowOf(Looper.getMainLooper()).idle();
		return String.join("\n", results);
	}

	private static UniGameData role() {
		UniGameData data = new UniGameData();
		data.setRoleId("role_7");
		data.setServerId("s3");
		return data;
	}

	@Test
	public void launchInitialisesSdkFromManifestAndSettingsThenOpensGame() {
		BaiduInitProxyActivity proxy = Robolectric.buildActivity(BaiduInitProxyActivity.class).create().get();

		assertEquals(BDGameSDKSetting.Orientation.LANDSCAPE, BDGameSDK.setting.orientation);
		assertEquals(10086, BDGameSDK.setting.appId);
		assertEquals("sampleBaiduAppKey", BDGameSDK.setting.appKey);
		assertEquals("baidu.MAIN", shadowOf(proxy).getNextStartedActivity().getAction());
		assertTrue(proxy.isFinishing());
	}

	@Test
	public void launchStaysWhenInitFails() {
		// Loads the settings file first, so the empty AppKey set next is not overwritten by a
		// later load; the key is restored in finally because PlatformConfig outlives the test.
		UniSdkManager.getInstance().getUniConfigByPaySdkData(game, "AppKey");
		PlatformConfig.getInstance().setData("AppKey", "");
		try {
			BaiduInitProxyActivity proxy = Robolectric.buildActivity(BaiduInitProxyActivity.class).create().get();
			assertNull(shadowOf(proxy).getNextStartedActivity());
			assertFalse(proxy.isFinishing());
		} finally {
			PlatformConfig.getInstance().setData("AppKey", "sampleBaiduAppKey");
		}
	}

	@Test
	public void initReportsSuccess() {
		assertEquals("init 0 SDK初始化成功", run(() -> sdk.init(game)));
	}

	@Test
	public void exitHandsSdkTheExitListener() {
		sdk.exit(role());
		assertTrue(BDGameSDK.exitListener instanceof ExitListener);
	}

	@Test
	public void floatButtonLifecycleAndLogoutReachSdk() {
		// Logs in first so logout has an account to clear, then clears calls so that only the
		// calls below are compared, in order.
		run(() -> sdk.login(role()));
		BDGameSDK.calls.clear();
		sdk.showFloatBtn();
		sdk.hideFloatBtn();
		sdk.onResumeGame(game);
		sdk.onPauseGame(game);
		sdk.logout(role());
		sdk.onDestroy(game);
		assertEquals(Arrays.asList("showFloatView", "closeFloatView", "onResume", "onPause", "logout", "destroy"), BDGameSDK.calls);
		assertNull(BDGameSDK.getLoginUid());
	}

	@Test
	public void loginReportsAccountToServerAndGivesUniUserId() throws Exception {
		String result = run(() -> sdk.login(role()));

		Map<String, String> form = server.logins.get(0);
		assertEquals("bd_uid_1", form.get("uid"));
		assertEquals("bd_token_1", form.get("token"));
		assertEquals("1001", form.get("game_id"));
		assertEquals("12", form.get("channel_id"));
		assertTrue(result, result.startsWith("login 0 "));
		// substring(8) drops the eight-character "login 0 " prefix, leaving the JSON message.
		// u10000 is the server's first id: 10000 plus zero known users.
		assertEquals("u10000", new JSONObject(result.substring(8)).getString("uni_user_id"));
		// Login must register both listeners that the switch and session tests fire later.
		assertTrue(BDGameSDK.sessionInvalidListener != null && BDGameSDK.changeAccountListener != null);
	}

	@Test
	public void loginFailureCancelAndServerRefusal() {
		BDGameSDK.loginResultCode = -21;
		String failed = run(() -> sdk.login(role()));
		assertTrue(failed, failed.startsWith("login " + UniErrCode.LOGIN_FAILED + " ") && failed.contains("-21"));
		assertTrue(server.logins.isEmpty());

		BDGameSDK.loginResultCode = -20;
		assertEquals("", run(() -> sdk.login(role())));

		BDGameSDK.loginResultCode = 0;
		// An empty token and, below, a stopped server must both give the same LOGIN_FAILED
		// message.
		BDGameSDK.accountToken = "";
		assertEquals("login " + UniErrCode.LOGIN_FAILED + " 登录失败", run(() -> sdk.login(role())));

		BDGameSDK.accountToken = "bd_token_1";
		server.stop();
		assertEquals("login " + UniErrCode.LOGIN_FAILED + " 登录失败", run(() -> sdk.login(role())));
	}

	@Test
	public void payCreatesServerOrderThenPaysWithSdk() {
		run(() -> sdk.login(role()));

		// payResultCode is still -31 from setUp, so this order reaches the server but the SDK
		// reports it unpaid.
		String unpaid = run(() -> sdk.pay(6, "gem_60", "60 gems", null, null, "note", null, "s3", 10, role()));
		Map<String, String> order = server.orders.get(0);
		// payMoney 6 is expected as "6.00" on the server order and as 600 cents (6 × 100) in the
		// SDK order.
		assertEquals("6.00", order.get("amount"));
		assertEquals("gem_60", order.get("product_id"));
		assertEquals("60 gems", order.get("product_name"));
		assertEquals("u10000", order.get("uni_user_id"));
		assertEquals("role_7", order.get("game_role_id"));
		assertEquals("s3", order.get("server_id"));
		assertEquals("note", order.get("custom_data"));
		assertEquals(600, BDGameSDK.order.getTotalPriceCent());
		// The SDK order must carry the server's order_id, which is o20000 for this test's first
		// order.
		assertEquals(order.get("order_id"), BDGameSDK.order.getCooperatorOrderSerial());
		assertEquals("pay " + UniErrCode.PAY_FAILED + " 支付失败", unpaid);

		BDGameSDK.payResultCode = 0;
		assertEquals("pay 0 支付成功", run(() -> sdk.pay(6, "gem_60", "60 gems", null, null, "note", null, "s3", 10, role())));
	}

	@Test
	public void payRefusedOrUnreachableServerReportsFailure() {
		String refused = "pay " + UniErrCode.PAY_FAILED + " 订单号获取失败";
		// Without a login in this test, the server knows no uni_user_id and refuses any order it
		// gets. A stopped server must give the same message, and the SDK's pay must never be
		// called.
		assertEquals(refused, run(() -> sdk.pay(6, "gem_60", "60 gems", null, null, "note", null, "s3", 10, role())));
		assertTrue(server.orders.isEmpty());

		server.stop();
		assertEquals(refused, run(() -> sdk.pay(6, "gem_60", "60 gems", null, null, "note", null, "s3", 10, role())));
		assertFalse(BDGameSDK.calls.contains("pay"));
	}

	@Test
	public void accountSwitchLogsOutThenLoginReportsNewAccount() {
		run(() -> sdk.login(role()));
		BDGameSDK.accountUid = "bd_uid_2";
		BDGameSDK.accountToken = "bd_token_2";
		// Signs the SDK in as bd_uid_2 directly, bypassing the channel; the empty callback ignores
		// the answer.
		run(() -> BDGameSDK.login((code, desc, none) -> { }));

		assertEquals("logout 0 切换账号", run(() -> BDGameSDK.changeAccountListener.onResponse(0, "switched", null)));
		BDGameSDK.calls.clear();
		// After the switch, the channel must reuse the SDK's signed-in account without opening SDK
		// login. bd_uid_2 is then sent as the second login form and gets u10001, which is 10000
		// plus one known user.
		String result = run(() -> sdk.login(role()));
		assertFalse(BDGameSDK.calls.contains("login"));
		assertEquals("bd_uid_2", server.logins.get(1).get("uid"));
		assertTrue(result, result.startsWith("login 0 ") && result.contains("u10001"));

		// 游戏登出后再登录, the SDK login opens again
		sdk.logout(role());
		run(() -> sdk.login(role()));
		assertTrue(BDGameSDK.calls.contains("login"));
	}

	@Test
	public void sessionInvalidRunsLoginAgain() {
		run(() -> sdk.login(role()));
		// 切换账号后会话失效, the SDK login still opens
		run(() -> BDGameSDK.changeAccountListener.onResponse(0, "switched", null));
		BDGameSDK.calls.clear();
		String result = run(() -> BDGameSDK.sessionInvalidListener.onResponse(0, "session invalid", null));
		assertTrue(BDGameSDK.calls.contains("login"));
		assertTrue(result, result.startsWith("login 0 "));
	}
}
