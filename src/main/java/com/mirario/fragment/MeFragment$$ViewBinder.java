/*
 * Wires the views of MeFragment's inflated layout into the fragment at bind time and clears them
 * at unbind time. bind looks up each view through the Finder against the given source and stores
 * fourteen of them into the fragment's fields. It also attaches a debouncing click listener to
 * twenty views, each forwarding its click to target.onClick or target.setting. unbind nulls the
 * same fourteen fields, so the fragment must not touch them between unbind and the next bind.
 */
package com.mirario.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

/**
 * Generic over T so the same binder serves MeFragment and any subclass of it. The direct field
 * assignments depend on those fields being visible from this package.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if an id is absent from the layout behind source, the Finder fails
     * the whole bind rather than leaving a field null, and the quoted description names the field
     * or method that needed it. Views are resolved in the order written, so a missing one stops
     * binding of every view after it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's declared type, here
        // BlueSwipeRefreshLayout, and reports the same id and description on a mismatch.
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");

        // One local is reused for every view that needs both a field and a listener, or only a
        // listener.
        View view;
        // Views described with both a field and 'onClick' are looked up once, then cast into the
        // field and given a listener through that same reference.
        view = (View) finder.findRequiredView(source, R.id.iv_user_icon, "field 'user_icon' and method 'onClick'");
        target.user_icon = finder.castView(view, R.id.iv_user_icon, "field 'user_icon'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap opens only one screen. doClick is the point where the fragment receives
        // the click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.username = finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'username'"), R.id.tv_username, "field 'username'");
        target.iv_lcs = finder.castView((View) finder.findRequiredView(source, R.id.iv_lcs, "field 'iv_lcs'"), R.id.iv_lcs, "field 'iv_lcs'");
        target.memberLvl = finder.castView((View) finder.findRequiredView(source, R.id.tv_memberLvl, "field 'memberLvl'"), R.id.tv_memberLvl, "field 'memberLvl'");
        target.tvTjMoneyNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_tjMoneyNum, "field 'tvTjMoneyNum'"), R.id.tv_tjMoneyNum, "field 'tvTjMoneyNum'");
        target.tvHxMoneyNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_hxMoneyNum, "field 'tvHxMoneyNum'"), R.id.tv_hxMoneyNum, "field 'tvHxMoneyNum'");
        // The message button forwards to the same onClick as the avatar; the fragment tells the
        // sources apart by view id.
        view = (View) finder.findRequiredView(source, R.id.message, "field 'btnMsg' and method 'onClick'");
        target.btnMsg = finder.castView(view, R.id.message, "field 'btnMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.total_assets, "field 'totalAssets' and method 'onClick'");
        target.totalAssets = finder.castView(view, R.id.total_assets, "field 'totalAssets'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_myBorrow is only stored and gets no listener here; the fragment toggles its
        // visibility depending on whether the user is a payment user.
        target.ll_myBorrow = finder.castView((View) finder.findRequiredView(source, R.id.ll_myBorrow, "field 'll_myBorrow'"), R.id.ll_myBorrow, "field 'll_myBorrow'");
        view = (View) finder.findRequiredView(source, R.id.repaymentCalendar, "field 'repayCalendar' and method 'onClick'");
        target.repayCalendar = finder.castView(view, R.id.repaymentCalendar, "field 'repayCalendar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.myEaccount, "field 'myEaccount' and method 'onClick'");
        target.myEaccount = finder.castView(view, R.id.myEaccount, "field 'myEaccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_depository_tip, "field 'll_depository_tip' and method 'onClick'");
        target.ll_depository_tip = finder.castView(view, R.id.ll_depository_tip, "field 'll_depository_tip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // lay_eaccount and ll_depository_tip are shown alternately by the fragment, depending on
        // whether account data loaded.
        target.lay_eaccount = finder.castView((View) finder.findRequiredView(source, R.id.lay_eaccount, "field 'lay_eaccount'"), R.id.lay_eaccount, "field 'lay_eaccount'");

        // From here on the views get a listener only, with no field, so unbind has nothing of
        // theirs to clear and the fragment reaches them only through the clicked view passed to
        // its handler.
        view = (View) finder.findRequiredView(source, R.id.setting, "method 'setting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setting(p0);
            }
        });
        // help_center shares the setting handler with R.id.setting; setting switches on the view
        // id to pick the screen.
        view = (View) finder.findRequiredView(source, R.id.help_center, "method 'setting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setting(p0);
            }
        });
        // The remaining twelve views all forward to onClick, which first redirects to login when
        // no user is signed in.
        view = (View) finder.findRequiredView(source, R.id.tv_me_recharge, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_toAccount, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_me_withdraw, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_vipService, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_me_coupon, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_me_tjb, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.myBorrow, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.calendar, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.investment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.claims, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.invite, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.master, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the fourteen bound fields; the click listeners set in bind stay attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        // Assignment order does not matter here, but the list has to cover every field that bind
        // assigned, or a view reference outlives the layout.
        target.swipeRefreshLayout = null;
        target.user_icon = null;
        target.username = null;
        target.iv_lcs = null;
        target.memberLvl = null;
        target.tvTjMoneyNum = null;
        target.tvHxMoneyNum = null;
        target.btnMsg = null;
        target.totalAssets = null;
        target.ll_myBorrow = null;
        target.repayCalendar = null;
        target.myEaccount = null;
        target.ll_depository_tip = null;
        target.lay_eaccount = null;
    }
}
