/*
 * Connects each view of the claims transfer layout to the matching field of a
 * ClaimsTransferForCGActivity, and later detaches them. bind looks each id up in source, casts the
 * view to the field's declared type and stores it. Five of these views also get a debounced click
 * listener: the next and commit buttons and three figure labels. Each of those listeners forwards
 * to the activity's single onClick, which tells the views apart by id. unbind nulls the same
 * twenty fields in the same order.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class ClaimsTransferForCGActivity$$ViewBinder<T extends ClaimsTransferForCGActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. findRequiredView throws when an id is absent from source, and the
     * quoted description names the field, plus the click method where there is one, in that error.
     * So a layout missing any of these ids fails during binding rather than leaving a null field
     * behind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // castView checks the view against the type of the field being assigned, here
        // BlueSwipeRefreshLayout, so an id that points at a view of another class fails at bind
        // time too.
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_yuarRate, "field 'tvYuarRate'");
        target.tvYuarRate = finder.castView(view, R.id.tv_yuarRate, "field 'tvYuarRate'");
        view = finder.findRequiredView(source, R.id.tv_leftCycle, "field 'tvLeftCycle'");
        target.tvLeftCycle = finder.castView(view, R.id.tv_leftCycle, "field 'tvLeftCycle'");
        view = finder.findRequiredView(source, R.id.tv_receivedProfit, "field 'tvReceivedProfit'");
        target.tvReceivedProfit = finder.castView(view, R.id.tv_receivedProfit, "field 'tvReceivedProfit'");
        view = finder.findRequiredView(source, R.id.tv_canTransNum, "field 'tvCanTransNum'");
        target.tvCanTransNum = finder.castView(view, R.id.tv_canTransNum, "field 'tvCanTransNum'");
        view = finder.findRequiredView(source, R.id.tv_holdNum, "field 'tvHoldNum'");
        target.tvHoldNum = finder.castView(view, R.id.tv_holdNum, "field 'tvHoldNum'");
        view = finder.findRequiredView(source, R.id.tv_ticketNum, "field 'tvTicketNum'");
        target.tvTicketNum = finder.castView(view, R.id.tv_ticketNum, "field 'tvTicketNum'");
        view = finder.findRequiredView(source, R.id.tv_addedRate, "field 'tvAddedRate'");
        target.tvAddedRate = finder.castView(view, R.id.tv_addedRate, "field 'tvAddedRate'");
        view = finder.findRequiredView(source, R.id.tv_transNum, "field 'tvTransNum'");
        target.tvTransNum = finder.castView(view, R.id.tv_transNum, "field 'tvTransNum'");
        view = finder.findRequiredView(source, R.id.tv_transPrice, "field 'etTransPrice'");
        target.etTransPrice = finder.castView(view, R.id.tv_transPrice, "field 'etTransPrice'");
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        // The listener has to be attached before view is reassigned by the next lookup; moved
        // below it, the listener would land on tv_holdMoney instead. DebouncingOnClickListener
        // suppresses a second click that arrives in quick succession, so a fast double tap runs
        // the activity's handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_holdMoney, "field 'tvHoldMoney'");
        target.tvHoldMoney = finder.castView(view, R.id.tv_holdMoney, "field 'tvHoldMoney'");
        // This is a label, yet it gets the same forwarding listener as the buttons; onClick opens
        // an explanation dialog for it, as it does for the two labels below.
        view = finder.findRequiredView(source, R.id.tv_transProfit, "field 'tvTransProfit' and method 'onClick'");
        target.tvTransProfit = finder.castView(view, R.id.tv_transProfit, "field 'tvTransProfit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_predictCost, "field 'tvPredictCost' and method 'onClick'");
        target.tvPredictCost = finder.castView(view, R.id.tv_predictCost, "field 'tvPredictCost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_predictIncome, "field 'tvPredictIncome' and method 'onClick'");
        target.tvPredictIncome = finder.castView(view, R.id.tv_predictIncome, "field 'tvPredictIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The commit row and the two containers get no listener; the activity only changes their
        // visibility.
        view = finder.findRequiredView(source, R.id.ll_commit, "field 'llCommit'");
        target.llCommit = finder.castView(view, R.id.ll_commit, "field 'llCommit'");
        view = finder.findRequiredView(source, R.id.lay_ticketContainer, "field 'layTicketContainer'");
        target.layTicketContainer = finder.castView(view, R.id.lay_ticketContainer, "field 'layTicketContainer'");
        view = finder.findRequiredView(source, R.id.lay_addInterestContainer, "field 'layAddInterestContainer'");
        target.layAddInterestContainer = finder.castView(view, R.id.lay_addInterestContainer, "field 'layAddInterestContainer'");
    }

    /**
     * The fields are cleared so the activity no longer holds the views. The click listeners set in
     * bind stay on the views and still capture target.
     */
    @Override public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.tvTitle = null;
        target.tvYuarRate = null;
        target.tvLeftCycle = null;
        target.tvReceivedProfit = null;
        target.tvCanTransNum = null;
        target.tvHoldNum = null;
        target.tvTicketNum = null;
        target.tvAddedRate = null;
        target.tvTransNum = null;
        target.etTransPrice = null;
        target.btnNext = null;
        target.tvHoldMoney = null;
        target.tvTransProfit = null;
        target.tvPredictCost = null;
        target.tvPredictIncome = null;
        target.btnCommit = null;
        target.llCommit = null;
        target.layTicketContainer = null;
        target.layAddInterestContainer = null;
    }
}
