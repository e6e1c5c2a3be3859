/*
 * Three-valued flag constants with no fields or behaviour.
 */
package com.mirario.enums;

/**
 * 用于表示三态标识时执行Y/N/C的标识
 */
public enum TriStateFlag {
	Y, N, C;
}
