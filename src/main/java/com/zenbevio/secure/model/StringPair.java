/*
 * Mutable holder for one key string and its value.
 */
package com.zenbevio.secure.model;

public class StringPair {

	public String key;

	public String value;
}
