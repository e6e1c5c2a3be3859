/*
 * Static HTTP helper around one shared Apache DefaultHttpClient. The client is built once in a
 * static block that trusts the certificate in the server.cer asset for HTTPS. Every GET and POST
 * adds two fixed headers and runs through executeRequest with a shared cookie context. Afterwards
 * the request publishes the cookie list to AppHelper.cookies. The JSON helpers decode the body and
 * parse it with fastjson, so every failure reaches the caller as null. AppHelper.appContext and
 * channelName must be set before this class first loads.
 */
package com.mirario.net;

import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.mirario.util.AppHelper;
import com.mirario.util.Logger;

import java.io.InputStream;
import java.math.BigDecimal;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public final class HttpUtils {
	private static DefaultHttpClient httpClient;
	private static final BasicHeader flagHeader = new BasicHeader("X-Flag",
			"TJHF");
	private static final BasicHeader channelHeader = new BasicHeader("Channel",
			AppHelper.channelName);
	private static HttpContext httpContext = new BasicHttpContext();
	private static CookieStore cookieStore = new BasicCookieStore();
	static {
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			AssetManager am = AppHelper.appContext.getResources().getAssets();
			InputStream is = am.open("server.cer");
			Certificate ca;
			try {
				ca = cf.generateCertificate(is);
			} finally {
				is.close();
			}
			Logger.logWarning("ca=" + ((X509Certificate) ca).getSubjectDN());

			String keyStoreType = KeyStore.getDefaultType();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			keyStore.load(null, null);
			// The keystore holds only this certificate and is passed to SSLSocketFactory as its
			// trust store, so HTTPS servers must present a chain that leads to it.
			keyStore.setCertificateEntry("ca", ca);

			SSLSocketFactory socketFactory = new SSLSocketFactory(
					keyStore);
			socketFactory
					.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", socketFactory, 443));

			ClientConnectionManager manager = new ThreadSafeClientConnManager(
					params, schemeRegistry);
			// The timeouts are set on the same params object the client receives, so they apply:
			// 10000 ms to connect and 10000 ms waiting for data.
			HttpConnectionParams.setConnectionTimeout(params, 10000);
			HttpConnectionParams.setSoTimeout(params, 10000);
			httpClient = new DefaultHttpClient(manager, params);

			// Binding the cookie store to the shared context keeps cookies across all requests
			// made through executeRequest.
			httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
		} catch (Exception e) {
			Logger.logError(e);
		}
	}

	/**
	 * Returns the body only for status 200. A non-200 status, a missing entity or status line, or
	 * any exception all give null, so callers cannot tell them apart.
	 */
	public static byte[] executeRequest(HttpUriRequest request) {
		try {
			HttpResponse resp = httpClient.execute(request, httpContext);
			if (resp != null && resp.getEntity() != null
					&& resp.getStatusLine() != null) {
				if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					return EntityUtils.toByteArray(resp.getEntity());
				} else {
					Logger.logWarning("请求出错:StatusCode="
							+ resp.getStatusLine().getStatusCode());
					return null;
				}
			}
		}catch (Exception e) {
			Logger.logError(e);
		}
		return null;
	}

	/**
	 * Being static synchronized, this method and postBytes share the class lock, so all GETs and
	 * POSTs run one at a time.
	 */
	public synchronized static byte[] getBytes(String url,
			RequestParams params) {
		long startTime = System.currentTimeMillis();
		HttpGet g = null;
		try {
			if (params != null && params.size() > 0) {
				// Example: "a/b" with x=1 becomes "a/b?x=1", and "a/b?y=2" becomes "a/b?y=2&x=1".
				if (url.indexOf("?") == -1) {
					url += "?";
				} else {
					url += "&";
				}
				url += params.toQueryString();
			}
			Logger.logWarning("发送请求(get):", url);
			g = new HttpGet(url);
			g.addHeader(flagHeader);
			g.addHeader(channelHeader);
			return executeRequest(g);
		} catch (Exception e) {
			Logger.logError(e);
		} finally {
			List<Cookie> cookies = cookieStore.getCookies();
			AppHelper.cookies = cookies;
			if (g != null) {
				// The body has already been read into bytes, so aborting here only releases the
				// connection.
				g.abort();
			}
			long endTime = System.currentTimeMillis();
			// Elapsed time is shown in seconds rounded half up to two places: 1234 ms gives 1.23.
			Logger.logInfo("收到响应(耗时",new BigDecimal((endTime-startTime)/1000.0).setScale(2,BigDecimal.ROUND_HALF_UP),"s)");
		}
		return null;
	}

	public static <T> T getJsonWithParams(String url, RequestParams params, Class<T> clazz) {
		T ret = null;
		try {
			byte[] resp = getBytes(url, params);
			String strResp = "";
			if (resp != null) {
				// The bytes are decoded with the platform default charset; with no body, an empty
				// string goes to the parser.
				strResp = new String(resp);
			}
			Logger.logWarning("响应结果:" + strResp);
			ret = JSON.parseObject(strResp, clazz);
			return ret;
		} catch (Exception e) {
			Logger.logError(e);
		}
		return ret;
	}

	public static <T> T getJson(String url, Class<T> clazz) {
		return getJsonWithParams(url, null, clazz);
	}

	/**
	 * Requests without a body pass a null entity and are sent with no content.
	 */
	public synchronized static byte[] postBytes(String url, HttpEntity entity) {
		long startTime = System.currentTimeMillis();
		HttpPost r = null;
		try {
			Logger.logWarning("发送请求(post):", url);
			r = new HttpPost(url);
			r.addHeader(flagHeader);
			r.addHeader(channelHeader);
			if (entity != null) {
				if(entity instanceof UrlEncodedFormEntity){
				}
				r.setEntity(entity);
			}
			byte[] cookieBytes = executeRequest(r);
			return cookieBytes;
		} catch (Exception e) {
			Logger.logError(e);
		} finally {
			List<Cookie> cookies = cookieStore.getCookies();
			AppHelper.cookies = cookies;
			if (r != null) {
				r.abort();
			}
			long endTime = System.currentTimeMillis();
			Logger.logInfo("收到响应(耗时", new BigDecimal((endTime - startTime) / 1000.0).setScale(2, BigDecimal.ROUND_HALF_UP),"s):");
		}
		return null;
	}

	public static <T> T postJsonWithParams(String url, RequestParams params, Class<T> clazz) {
		T ret = null;
		try {
			HttpEntity postEntity = null;
			// Non-empty params are sent as a UTF-8 form body; empty or null params send no body.
			if (params != null && params.size() > 0) {
				Logger.logWarning("参数:", params);
				List<BasicNameValuePair> pairs = params.toNameValuePairs();
				postEntity = new UrlEncodedFormEntity(pairs, "utf-8");
			}
			byte[] resp = postBytes(url, postEntity);
			String strResp = "";
			if (resp != null) {
				strResp = new String(resp);
			}
			Logger.logWarning("响应结果:" + strResp);
			ret = JSON.parseObject(strResp, clazz);
		} catch (Exception e) {
			Logger.logError(e);
		}
		return ret;
	}

	public static <T> T postJson(String url, Class<T> clazz) {
		// Passes empty params, so the request is a POST without a body.
		return postJsonWithParams(url, new RequestParams(), clazz);
	}

	/**
	 * The multipart entity is sent as is through postBytes, with the same headers, cookies and
	 * null-on-failure handling.
	 */
	public static <T> T postJsonWithEntity(String url, MultipartEntity entity,Class<T> clazz){
		T ret = null;
		try {
			byte[] resp = postBytes(url, entity);
			String strResp = "";
			if (resp != null) {
				strResp = new String(resp);
			}
			Logger.logWarning("响应结果:" + strResp);
			ret = JSON.parseObject(strResp, clazz);
		} catch (Exception e) {
			Logger.logError(e);
		}
		return ret;
	}
}
