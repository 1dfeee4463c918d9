package org.kp.ttg.sharedservice.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.json.JSONObject;
import org.kp.ttg.sharedservice.domain.AuthorizeRequestVo;
import org.kp.ttg.sharedservice.domain.AuthorizeResponseVo;
import org.kp.ttg.sharedservice.domain.EsbInfo;

/**
 * This class contains the various methods to consume the Member SSO Authorize & Auth by GUID endpoints  
 * 
 * 
 */
public class MemberSSOAuthAPIs {
	
	/**
	 * This method invokes the Member SSO authorize endpoint and gets the authorizeResponse with authStatus
	 * 
	 * @param esbInfo
	 * @param authorizeRequestVo
	 * @return authorizeResponse
	 */
	public static AuthorizeResponseVo authorize(EsbInfo esbInfo, AuthorizeRequestVo authorizeRequestVo) {

		// Credentials form an HTTP Basic header from "user:password" in Base64, e.g. "svc:pw"
		// becomes "c3ZjOnB3". getBytes uses the platform default charset, so non-ASCII credentials
		// may encode differently on different hosts.
		String authStr = esbInfo.getUserName() + ":" + esbInfo.getPassword();
		String authEncoded = DatatypeConverter.printBase64Binary(authStr.getBytes());
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("guid", authorizeRequestVo.getGuid());
		jsonObj.put("regionCode", authorizeRequestVo.getRegionCode());
		HttpClient client = new HttpClient();
		StringBuffer result = new StringBuffer();
		String line = "";
		BufferedReader rd = null;
		PostMethod post = new PostMethod(esbInfo.getEndpoint()); //esb endpoint
		
		post.setRequestHeader("Authorization", "Basic " + authEncoded); //service credentials
		
		try {
			StringRequestEntity requestEntity = new StringRequestEntity( jsonObj.toString(), "application/json", "UTF-8"); //passing guid & regionCode in format Ex: {"guid":"111222333444","regionCode":"WA"}
			post.setRequestEntity(requestEntity);
			// The status code is not checked, so the body of any response is read and parsed the
			// same way.
			client.executeMethod(post);
			rd = new BufferedReader(new InputStreamReader(post.getResponseBodyAsStream()));
			// readLine drops line breaks, so a multi-line JSON body is joined into one line, which
			// still parses.
			while ((line = rd.readLine()) != null) {
				result.append(line);
			}
			
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			post.releaseConnection();
		}

		// Exceptions above are only printed, so a failed call still reaches this point with
		// whatever body was read so far. A body that is not JSON makes the parser throw to the
		// caller.
		JsonElement elem = new JsonParser().parse(result.toString());
		Gson gson = new GsonBuilder().create();
		return gson.fromJson(elem, AuthorizeResponseVo.class);

	}
	
	/**
	 * This method invokes the Member SSO authorized endpoint based on the input paramenters of guid and regionCode and returns the auth token for further processing 
	 * @param esbInfo
	 * @param authorizeRequestVo
	 * @return authorizeResponse
	 */
	public static AuthorizeResponseVo authorizebyguid(EsbInfo esbInfo, AuthorizeRequestVo authorizeRequestVo) {

		// Same steps as authorize. Which service answers depends only on the endpoint in esbInfo.
		String authStr = esbInfo.getUserName() + ":" + esbInfo.getPassword();
		String authEncoded = DatatypeConverter.printBase64Binary(authStr.getBytes());
		JSONObject jsonObj = new JSONObject(); 
		jsonObj.put("guid", authorizeRequestVo.getGuid());
		jsonObj.put("regionCode", authorizeRequestVo.getRegionCode());
		HttpClient client = new HttpClient();
		StringBuffer result = new StringBuffer();
		String line = "";
		BufferedReader rd = null;
		PostMethod post = new PostMethod(esbInfo.getEndpoint()); //esb endpoint
		post.setRequestHeader("Authorization", "Basic " + authEncoded); //service credentials
		
		try {
			StringRequestEntity requestEntity = new StringRequestEntity(jsonObj.toString(), "application/json", "UTF-8"); //passing guid & regionCode in format Ex: {"guid":"111222333444","regionCode":"WA"}
			post.setRequestEntity(requestEntity);
			client.executeMethod(post);
			rd = new BufferedReader(new InputStreamReader(post.getResponseBodyAsStream()));
			while ((line = rd.readLine()) != null) {
				result.append(line);
			}
			
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			post.releaseConnection();
		}

		JsonElement elem = new JsonParser().parse(result.toString());
		Gson gson = new GsonBuilder().create();
		return gson.fromJson(elem, AuthorizeResponseVo.class);

	}

	
}
