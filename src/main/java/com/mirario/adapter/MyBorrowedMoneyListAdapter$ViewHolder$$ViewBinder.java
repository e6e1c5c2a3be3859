/*
 * Fills the nine view fields of a borrowed-money row holder from a row layout, and clears them
 * again. bind looks up each id under source through the finder and casts the result to the field's
 * type. findRequiredView fails if an id is absent, and castView fails if the view has another
 * type; both name the field through the description string. unbind sets the same fields to null so
 * the holder no longer references the views.
 */
package com.mirario.adapter;

import butterknife.ButterKnife;

import com.mirario.R;

public class MyBorrowedMoneyListAdapter$ViewHolder$$ViewBinder<T extends MyBorrowedMoneyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {
        // Every statement below follows the same pattern: a required lookup by id, then a cast.
        // The description names the holder field, not the id, so a missing tv_auth is reported as
        // tvAuth.
        t.tv_title = (android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_title, "field \'tv_title\'"), R.id.tv_title, "field \'tv_title\'");
        t.tv_vip = (android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_vip, "field \'tv_vip\'"), R.id.tv_vip, "field \'tv_vip\'");
        t.tv_banktag = (android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_banktag, "field \'tv_banktag\'"), R.id.tv_banktag, "field \'tv_banktag\'");
        t.tv_borrow_amount = (android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_borrow_amount, "field \'tv_borrow_amount\'"), R.id.tv_borrow_amount, "field \'tv_borrow_amount\'");
        t.tv_repayment_time = (android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_repayment_time, "field \'tv_repayment_time\'"), R.id.tv_repayment_time, "field \'tv_repayment_time\'");
        t.tv_repayment_amount = (android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_repayment_amount, "field \'tv_repayment_amount\'"), R.id.tv_repayment_amount, "field \'tv_repayment_amount\'");
        t.key_repayment_time = (android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.key_repayment_time, "field \'key_repayment_time\'"), R.id.key_repayment_time, "field \'key_repayment_time\'");
        t.tvAuth = (android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_auth, "field \'tvAuth\'"), R.id.tv_auth, "field \'tvAuth\'");
        t.layAuth = (android.widget.LinearLayout)finder.castView((android.view.View)finder.findRequiredView(source, R.id.lay_auth, "field \'layAuth\'"), R.id.lay_auth, "field \'layAuth\'");
    }

    @Override
    public void unbind(T t) {
        // Nulls exactly the nine fields that bind set, so a field added to bind must also be
        // cleared here.
        t.tv_title = null;
        t.tv_vip = null;
        t.tv_banktag = null;
        t.tv_borrow_amount = null;
        t.tv_repayment_time = null;
        t.tv_repayment_amount = null;
        t.key_repayment_time = null;
        t.tvAuth = null;
        t.layAuth = null;
    }

}
