package com.mirario.model;

/**
 * 体验标详情
 */
public class TryBidDetail {
}
