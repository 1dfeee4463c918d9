// Example: java -cp 'target/classes:target/dependency/*' example/Example.java BASE_URL USER PASSWORD GUID REGION

import org.kp.ttg.sharedservice.client.MemberSSOAuthAPIs;
import org.kp.ttg.sharedservice.domain.AuthorizeRequestVo;
import org.kp.ttg.sharedservice.domain.AuthorizeResponseVo;
import org.kp.ttg.sharedservice.domain.EsbInfo;

/**
 * Runs both client calls once against a live endpoint, taking base URL, user, password, guid and
 * region from the five command-line arguments, which must all be present. One EsbInfo and one
 * request serve both calls, and only the endpoint changes between them, so each call must follow
 * its own setEndpoint.
 */
public class Example {

	public static void main(String[] args) {
		EsbInfo esbInfo = new EsbInfo();
		esbInfo.setUserName(args[1]);
		esbInfo.setPassword(args[2]);
		AuthorizeRequestVo request = new AuthorizeRequestVo();
		request.setGuid(args[3]);
		request.setRegionCode(args[4]);

		esbInfo.setEndpoint(args[0] + "/authorize");
		AuthorizeResponseVo authorized = MemberSSOAuthAPIs.authorize(esbInfo, request);
		System.out.println("authorize: authStatus=" + authorized.getAuthStatus());

		esbInfo.setEndpoint(args[0] + "/authorizebyguid");
		AuthorizeResponseVo byGuid = MemberSSOAuthAPIs.authorizebyguid(esbInfo, request);
		System.out.println("authorizebyguid: authStatus=" + byGuid.getAuthStatus() + " authToken=" + byGuid.getAuthToken());
	}

}
