/*
 * Starts a JDK HttpServer on a free local port before each test, records each request's method,
 * path, Authorization and X-Client-HashID headers, and points the stored server URL at it, so that
 * NetworkManager's client sends its requests there. The handler answers 401 to exactly Bearer old
 * and 200 with user data to anything else. The refresh path gets 403 with an empty object unless
 * refreshedToken is set. Each test makes one blocking getUser call and then checks the recorded
 * requests and the stored authorization.
 */
package cn.evlarel.changzhouhao.network;

import static org.junit.Assert.assertEquals;

import cn.evlarel.changzhouhao.common.constants.ConstantValues;
import cn.evlarel.changzhouhao.common.utils.LoginParamUtil;
import cn.evlarel.changzhouhao.common.utils.SPUtils;
import cn.evlarel.changzhouhao.network.model.UserResponse;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.adapter.rxjava.HttpException;

/**
 * TokenInterceptor in NetworkManager's client, against a scripted server on 127.0.0.1: the stored
 * authorization and device id go out with each request, and a 401 is refreshed once.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    private HttpServer server;
    /**
     * One entry per request, in arrival order, such as GET /api/user/center Bearer t1 device-1;
     * the tests index into it.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * While this is null the refresh endpoint answers 403; once set, the refresh succeeds and
     * hands back this token.
     */
    private String refreshedToken;
    private String lastAccept;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back when the server URL is
        // stored.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + auth
                    + " " + exchange.getRequestHeaders().getFirst("X-Client-HashID"));
            lastAccept = exchange.getRequestHeaders().getFirst("Accept");
            // A 401 with a body, as servers commonly send it.
            String body = "{\"message\":\"Unauthenticated.\"}";
            int status = 401;
            // The refresh path is matched before the token check, so the refresh request, which
            // still carries the old token, is not itself refused with 401.
            if (exchange.getRequestURI().getPath().endsWith("refresh")) {
                status = refreshedToken == null ? 403 : 200;
                body = refreshedToken == null ? "{}" : "{\"meta\":{\"authorization\":{\"token\":\"" + refreshedToken + "\"}}}";
            } else if (!"Bearer old".equals(auth)) {
                status = 200;
                body = "{\"data\":{\"nickname\":\"小常\",\"subscriptions_count\":2}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        SPUtils.putString(ConstantValues.SP_SERVER_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private UserResponse getUser() {
        return NetworkManager.getInstance().getApiService().getUser().toBlocking().first();
    }

    @Test
    public void requestsCarryTheStoredAuthorizationAndDeviceId() {
        // The token is saved bare, but the header must read Bearer t1, so the client adds the
        // prefix.
        LoginParamUtil.saveAuthorization("t1");
        LoginParamUtil.saveDevicesID("device-1");

        assertEquals("小常", getUser().data.nickname);
        assertEquals("GET /api/user/center Bearer t1 device-1", requests.get(0));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestSentAgain() {
        LoginParamUtil.saveAuthorization("old");
        LoginParamUtil.saveDevicesID("device-1");
        refreshedToken = "new";

        assertEquals(2, getUser().data.subscriptions_count);
        // Index 0 is the refused GET, 1 is the refresh sent with the old token and 2 is the GET
        // sent again with the new token.
        assertEquals("PUT /api/auth/token/refresh Bearer old device-1", requests.get(1));
        assertEquals("GET /api/user/center Bearer new device-1", requests.get(2));
        assertEquals("application/vnd.zhengqihao.v1+json", lastAccept);
        // The refreshed token is stored with its Bearer prefix, unlike the bare value given to
        // saveAuthorization.
        assertEquals("Bearer new", LoginParamUtil.getAuthorization());
    }

    @Test
    public void aRefreshWithoutBodyHandsBackTheFirst401() {
        LoginParamUtil.saveAuthorization("old");
        try {
            getUser();
            throw new AssertionError("expected a 401");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // With no refreshedToken the refresh gets 403, so the caller sees the first 401; two
        // requests show that the GET was not sent again.
        assertEquals(2, requests.size());
    }
}
