/*
 * Has no setters, so only Gson sets the fields; a key missing from the answer leaves its getter
 * null.
 */
package org.kp.ttg.sharedservice.domain;

/**
 * The ESB's answer, filled by Gson from its JSON by field name.
 */
public class AuthorizeResponseVo {

	private String authStatus;
	private String authToken;

	public String getAuthStatus() {
		return authStatus;
	}

	public String getAuthToken() {
		return authToken;
	}

}
