/*
 * Singleton holding the channel state that the Baidu callbacks share: the activity, the pending
 * order, the role data, the user id, the token and the logged-in flag. init must run first,
 * because later calls use the stored activity and order object. Login runs from the SDK login to
 * LoginResponse, which stores uid and token, then to reportLogin, which posts them, and finally to
 * onWebTaskFinish, which gives the game the server's answer. Pay first asks the order server for
 * an order id; onWebTaskFinish then hands the filled order to the SDK, and PayResponse reports the
 * result.
 */
package com.melvetro.unisdk.channel.baidu;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.melvetro.net.WebTask;
import com.melvetro.net.WebTaskListener;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BaiduSdkManager implements WebTaskListener{

	private static BaiduSdkManager instance = null;

	private Activity activity;

	private PayOrderInfo payOrderInfo;

	private UniGameData gameData;

	/**
	 * Set from the login server's uni_user_id and stays empty until a login report succeeds; pay
	 * sends it as it stands.
	 */
	private String uniUserId = "";

	/**
	 * Filled by LoginResponse or ChangeAccountResponse from the SDK and posted by reportLogin; pay
	 * also uses uid as the order's CP uid.
	 */
	String uid;

	String token;

	//是否已经登录
	boolean loggedIn = false;

	private BaiduSdkManager(){

	}

	public static BaiduSdkManager getInstance(){

		if(null == instance){
			instance = new BaiduSdkManager();
		}

		return instance;
	}

	public static void logout(){
		BDGameSDK.logout();
	}

	public static void destroy(){
		BDGameSDK.destroy();
	}

	public static void doNothing(){

	}

	/**
	 * Posts the game id, the channel id (each falls back to "0" when unset), uid and token to the
	 * login URL; the reply arrives in onWebTaskFinish under TASK_ID_LOGIN.
	 */
	final void reportLogin(){
		WebTask webTask = new WebTask(activity, this, UniSdkStaticContent.TASK_ID_LOGIN);
		//web参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		params.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		params.put("uid", uid);
		params.put("token", token);
		try {
			webTask.addPart(params);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		webTask.execute(UniSdkStaticContent.LOGIN_URL);
	}

	//初始化
	public final void init(Activity act){

		activity = act;
		// One order object is reused by every pay call, so a second pay before the first reply
		// overwrites its fields.
		payOrderInfo = new PayOrderInfo();
		BDGameSDK.getAnnouncementInfo(activity);

		// Success is reported at once; the SDK's own init is done by BaiduInitProxyActivity.
		UniListenerManager.getInstance().CallInitResult("SDK初始化成功", UniErrCode.COMMON_SUCCESS);
	}

	//支付
	public final void pay(Activity act,int payMoney, String gameItemId, String gameItemName, String dataStr,UniGameData gameData){

		this.gameData = gameData;

		DecimalFormat decimalFormat = new DecimalFormat(".00"); // 构造方法的字符格式这里如果小数不足格式要求的位数,会自动补0。

		// payMoney is in whole units: 6 formats as "6.00" for the server, and the SDK below gets
		// 600 cents.
		String price = decimalFormat.format(payMoney); // format 返回的是字符串

		Map<String, String>	 params = new HashMap<String, String>();
		params.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY,"0"));
		params.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY,"0"));
		params.put("uni_user_id", uniUserId);
		params.put("game_role_id", this.gameData.getRoleId());
		params.put("server_id", this.gameData.getServerId());
		params.put("amount", price);
		params.put("product_id", gameItemId);
		params.put("product_name", gameItemName);
		params.put("custom_data", dataStr);

		payOrderInfo.setProductName(gameItemName);
		payOrderInfo.setTotalPriceCent(payMoney * 100); //设置本次消费的金额, 单位为分
		payOrderInfo.setCpUid(uid);

		//初始化webTask
		WebTask webTask = new WebTask(act, this, UniSdkStaticContent.TASK_ID_ORDER);
		//添加需要传递的参数
		try {
			webTask.addPart(params);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		//请求
		webTask.execute(UniSdkStaticContent.ORDER_URL);

	}

	public final void setGameData(UniGameData gameData){
		this.gameData = gameData;
	}

	public final void login(){

		// When already logged in, this skips the SDK login and repeats the post-login steps with
		// the cached uid and token, including a fresh server report.
		if(loggedIn){
			registerAccountChangeListener();

			registerSessionInvalidListener();

			showFloatView();

			queryAuthState();

			reportLogin();
		}else{
			BDGameSDK.login(new LoginResponse(this));

		}
	}

	public final void exit(){

		// ExitListener ends the process when the SDK reports exit.
		BDGameSDK.gameExit(activity, new ExitListener(this));

	}

	public final void registerAccountChangeListener(){

		BDGameSDK.setSuspendWindowChangeAccountListener(activity, new ChangeAccountResponse(this));

	}

	public final void registerSessionInvalidListener(){

		BDGameSDK.setSessionInvalidListener(new SessionInvalidResponse(this));

	}

	public final void queryAuthState(){

		BDGameSDK.queryLoginUserAuthenticateState(activity, new AuthStateResponse(this));
	}

	public final void showFloatView(){

		BDGameSDK.showFloatView(activity);
	}

	public final void hideFloatView(){

		BDGameSDK.closeFloatView(activity);
	}

	public final void onResume(){
		BDGameSDK.onResume(activity);
	}

	public final void onPause(){
		BDGameSDK.onPause(activity);
	}

	/**
	 * Built once with the manager and reused for every SDK pay call.
	 */
	IResponse<PayOrderInfo> payCallback = new PayResponse(this);

	@Override
	public final void onWebTaskFinish(int id, String body, int code) {

		// A parse error or missing field (such as a failed request) is reported as a failed login
		// or pay.
		if (id == UniSdkStaticContent.TASK_ID_LOGIN) { //登录
			try {
				JSONObject jsonObject = new JSONObject(body);

				Log.i("BaiduSdk","TASK_ID_LOGIN jsonObj = " + jsonObject);

				int ret = jsonObject.getInt("ret");

				if(ret == 0){

					JSONObject dataJsonObj = jsonObject.getJSONObject("data");

					if(dataJsonObj != null){

						// Stored for later pay requests before the game hears of the login.
						uniUserId = dataJsonObj.getString("uni_user_id");
						UniListenerManager.getInstance().CallLoginResult(dataJsonObj.toString(), UniErrCode.COMMON_SUCCESS);
					}else{

						UniListenerManager.getInstance().CallLoginResult(dataJsonObj.toString(), UniErrCode.LOGIN_FAILED);
					}

				}else
				{
					UniListenerManager.getInstance().CallLoginResult("登录失败", UniErrCode.LOGIN_FAILED);
				}

			}catch (Exception e){
				e.printStackTrace();
				UniListenerManager.getInstance().CallLoginResult("登录失败", UniErrCode.LOGIN_FAILED);
			}
		}else if(id == UniSdkStaticContent.TASK_ID_ORDER){
			try {
				JSONObject jsonObject = new JSONObject(body);

				Log.i("BaiduSdk","TASK_ID_ORDER jsonObj =  jsonObj = " + jsonObject);

				int ret = jsonObject.getInt("ret");

				// Any ret other than 0 is reported to the game as a failed pay.
				if (ret == 0) {

					// 提取出服务器生成的cp_order_id
					JSONObject jsonObj = jsonObject.getJSONObject("data");
					if (jsonObj != null) {
						String cpOrderId = jsonObj.getString("order_id");
						// The server's order_id becomes the order's cooperator serial before the
						// SDK pay starts; a missing order_id throws into the catch below and is
						// reported as a failed pay.
						payOrderInfo.setCooperatorOrderSerial(cpOrderId);

						BDGameSDK.pay(payOrderInfo, null, payCallback);
					}

				}else {
					//订单号获取失败的相关处理
					Log.i("BaiduSdk","ret" + ret);
					UniListenerManager.getInstance().CallPayResult("订单号获取失败", UniErrCode.PAY_FAILED);
				}
			}catch (Exception e) {
				e.printStackTrace();
				UniListenerManager.getInstance().CallPayResult("订单号获取失败", UniErrCode.PAY_FAILED);
			}
		}
	}
}
