// Stand-in for the Baidu game SDK (a sign-in and billing service that no registry serves).
package com.baidu.platformsdk;

/**
 * An order handed to BDGameSDK.pay.
 */
public class PayOrderInfo {

	private String productName;

	private long totalPriceCent;

	private String cpUid;

	private String cooperatorOrderSerial;

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setTotalPriceCent(long totalPriceCent) {
		this.totalPriceCent = totalPriceCent;
	}

	public void setCpUid(String cpUid) {
		this.cpUid = cpUid;
	}

	public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
		this.cooperatorOrderSerial = cooperatorOrderSerial;
	}

	public long getTotalPriceCent() {
		return totalPriceCent;
	}

	public String getCooperatorOrderSerial() {
		return cooperatorOrderSerial;
	}

	@Override
	public String toString() {
		return productName + " " + totalPriceCent + " cents, cp_uid " + cpUid + ", serial " + cooperatorOrderSerial;
	}
}
