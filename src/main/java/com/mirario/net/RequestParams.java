/*
 * Ordered list of request parameters, kept as two parallel lists in which the same index pairs a
 * name with its value. HttpUtils turns it into a URL query string for GET or name-value pairs for
 * a form POST, while toString gives an unencoded form for logs. Duplicate names are kept in
 * insertion order.
 */
package com.mirario.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class RequestParams {
	private List<String> names = new ArrayList<>();
	private List<String> values = new ArrayList<>();

	/**
	 * Both arguments are turned into strings, so a null becomes the text "null"; returning this
	 * lets calls be chained.
	 */
	public RequestParams add(Object name, Object value) {
		names.add("" + name);
		values.add("" + value);
		return this;
	}

	public int size() {
		return names.size();
	}

	/**
	 * Returns null rather than an empty list when there are no parameters, so callers check size
	 * first.
	 */
	public List<BasicNameValuePair> toNameValuePairs() {
		List<BasicNameValuePair> retList = null;
		if (names != null && names.size() > 0) {
			retList = new ArrayList<>();
			for (int i = 0; i < names.size(); i++) {
				retList.add(new BasicNameValuePair(names.get(i), values.get(i)));
			}
		}
		return retList;
	}

	public String toQueryString() {
		String retList = null;
		if (names != null && names.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < names.size(); i++) {
				if (i == 0) {
					// Example: add("q","a b").add("n",1) gives "q=a+b&n=1".
					sb.append(encode(names.get(i)) + "=" + encode(values.get(i)));
				} else {
					sb.append("&" + encode(names.get(i)) + "=" + encode(values.get(i)));
				}
			}
			retList = sb.toString();
		}
		return retList;

	}

	/**
	 * If the UTF-8 encoding is unavailable, the raw text is returned unencoded.
	 */
	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	@Override
	public String toString() {
		String retList = null;
		if (names != null && names.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < names.size(); i++) {
				if (i == 0) {
					sb.append(names.get(i)).append("=").append(values.get(i));
				} else {
					sb.append(",").append(names.get(i)).append("=").append(values.get(i));
				}
			}
			retList = sb.toString();
		}
		return retList;
	}
}
