/*
 * Holds one call's full URL, path included, plus the Basic credentials; callers reuse one instance
 * and reset the endpoint before each call, as Example and the test do.
 */
package org.kp.ttg.sharedservice.domain;

/**
 * The ESB endpoint to post to and the service credentials sent with each call as HTTP Basic.
 */
public class EsbInfo {

	private String endpoint;
	private String userName;
	private String password;

	public String getEndpoint() {
		return endpoint;
	}

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
