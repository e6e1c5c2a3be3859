/*
 * Lists the four client platforms as bare constants with no extra data.
 */
package com.mirario.enums;

public enum ClientPlatform {
    PC, ANDROID, IOS, WX
}
