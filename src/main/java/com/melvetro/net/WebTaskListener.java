package com.melvetro.net;

/**
 * 网络任务完成回调, on the main thread.
 */
public interface WebTaskListener {

	void onWebTaskFinish(int id, String body, int code);
}
