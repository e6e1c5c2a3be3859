package com.mirario.model;

/**
 * 投资汇总详情
 */
public class InvestSummaryDetail {
}
