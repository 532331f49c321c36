// Stand-in for the Baidu game SDK (a sign-in and billing service that no registry serves).
package com.baidu.gamesdk;

/**
 * The settings BDGameSDK.init is given.
 */
public class BDGameSDKSetting {

	public enum Domain { RELEASE }

	public enum Orientation { PORTRAIT, LANDSCAPE }

	public int appId;

	public String appKey;

	public Domain domain;

	public Orientation orientation;

	public void setAppID(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setDomain(Domain domain) {
		this.domain = domain;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}
}
