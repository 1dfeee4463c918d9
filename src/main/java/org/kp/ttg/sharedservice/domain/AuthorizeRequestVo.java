/*
 * Holds two plain strings with no checks; the test shows a call posting them under the keys guid
 * and regionCode, the field names.
 */
package org.kp.ttg.sharedservice.domain;

/**
 * The member to authorize: the guid and regionCode posted as JSON.
 */
public class AuthorizeRequestVo {

	private String guid;
	private String regionCode;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

}
