package com.mirario.listener;

/**
 * 投资列表页的排序入口，由InvestmentFragment调用
 */
public interface OnSortChangedListener {
    void showSortPopup();
}
