/*
 * Shared constants: ids for network tasks, keys of the settings file, and the login and order
 * URLs, both pointing at this machine.
 */
package com.melvetro.unisdk.utils;

/**
 * 统一SDK常量
 */
public final class UniSdkStaticContent {

	// 网络任务id
	public static final int TASK_ID_LOGIN = 1;

	public static final int TASK_ID_ORDER = 2;

	// 配置文件的键
	public static final String GAME_ID_KEY = "game_id";

	public static final String CHANNEL_ID_KEY = "channel_id";

	// 游戏服务器: 登录与下单地址 (this machine)
	public static final String LOGIN_URL = "http://localhost:18090/unisdk/login";

	public static final String ORDER_URL = "http://localhost:18090/unisdk/order";
}
