/*
 * Two-valued flag constants with no fields or behaviour.
 */
package com.mirario.enums;

/**
 * 用于表示两态标识时执行Y/N的标识
 */
public enum YesNoFlag {
	Y, N
}
