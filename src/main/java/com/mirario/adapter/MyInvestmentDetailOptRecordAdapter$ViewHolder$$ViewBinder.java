/*
 * Binds the operation-record row holder's title, dsp and date fields to the views tv_title, tv_dsp
 * and tv_date. Binding fails, naming the field, if a view is missing or of another type. unbind
 * nulls all three fields.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class MyInvestmentDetailOptRecordAdapter$ViewHolder$$ViewBinder<T extends MyInvestmentDetailOptRecordAdapter.ViewHolder > implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {
        t.title = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_title, "field \'title\'"), R.id.tv_title,
                "field \'title\'");
        t.dsp = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_dsp, "field \'dsp\'"), R.id.tv_dsp,
                "field \'dsp\'");
        t.date = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tv_date, "field \'date\'"), R.id.tv_date,
                "field \'date\'");
    }

    @Override
    public void unbind(T t) {
        t.title = null;
        t.dsp = null;
        t.date = null;
    }
}
