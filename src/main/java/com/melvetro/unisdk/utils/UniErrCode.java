/*
 * Integer codes sent with listener results; 0 means success.
 */
package com.melvetro.unisdk.utils;

/**
 * 统一错误码
 */
public final class UniErrCode {

	public static final int COMMON_SUCCESS = 0;

	public static final int LOGIN_FAILED = 1;

	public static final int PAY_FAILED = 2;
}
