/*
 * Connects the modify screen's layout to its activity. bind looks up each required id in source
 * and stores the eight views in the activity's fields, casting all but the two panel views to
 * their declared types. It also sets debounced click listeners on the send, next and done buttons,
 * which call sendSms, secondNext and done. unbind clears the same eight fields but leaves the
 * listeners on the views.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

/**
 * T is bounded by the activity, so this class can write the activity's package-private view fields
 * directly.
 */
public class AccountPwdWithDrawModifyActivity$$ViewBinder<T extends com.mirario.activity.AccountPwdWithDrawModifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // first and second are declared as plain View, so they are stored without castView.
        view = finder.findRequiredView(source, R.id.first, "field 'first'");
        target.first = view;
        view = finder.findRequiredView(source, R.id.second, "field 'second'");
        target.second = view;
        // One lookup of btn_sendSms serves both the field and the listener, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.btn_sendSms, "field 'sendSms' and method 'sendSms'");
        target.sendSms = finder.castView(view, R.id.btn_sendSms, "field 'sendSms'");
        // ButterKnife's debouncing listener drops a second click that lands before the first has
        // been let through, so a quick double tap reaches sendSms once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.sendSms();
            }
        });
        view = finder.findRequiredView(source, R.id.et_smsNo, "field 'smsNo'");
        target.smsNo = finder.castView(view, R.id.et_smsNo, "field 'smsNo'");
        view = finder.findRequiredView(source, R.id.tv_sendSms_phoneNo, "field 'sendSms_phoneNo'");
        target.sendSms_phoneNo = finder.castView(view, R.id.tv_sendSms_phoneNo, "field 'sendSms_phoneNo'");
        view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'oldPwd'");
        target.oldPwd = finder.castView(view, R.id.et_old_pwd, "field 'oldPwd'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'pwd'");
        target.pwd = finder.castView(view, R.id.et_pwd, "field 'pwd'");
        view = finder.findRequiredView(source, R.id.et_re_pwd, "field 'rePwd'");
        target.rePwd = finder.castView(view, R.id.et_re_pwd, "field 'rePwd'");
        // btn_next and btn_done have no fields, so only their listeners are set, and unbind has
        // nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.btn_next, "method 'secondNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.secondNext();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_done, "method 'done'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.done();
            }
        });
    }

    /**
     * After this the activity's view fields are null, so any later use of them by its click or
     * network callbacks would hit null.
     */
    @Override public void unbind(T target) {
        target.first = null;
        target.second = null;
        target.sendSms = null;
        target.smsNo = null;
        target.sendSms_phoneNo = null;
        target.oldPwd = null;
        target.pwd = null;
        target.rePwd = null;
    }
}
