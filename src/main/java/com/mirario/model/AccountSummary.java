package com.mirario.model;

/**
 * 账户汇总
 */
public class AccountSummary {
}
