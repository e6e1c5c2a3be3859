/*
 * One page of the month pager, showing a month label and an amount. The adapter sets year and
 * month before the view is created; onViewCreated writes the label, resets the amount to 0.00 and
 * reports the month through onDateShown, after which setAmount can fill in the real value.
 */
package com.mirario.widget.gallery_date;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.base.BaseFragment;

import java.math.BigDecimal;

public class GalleryDateViewFragment extends BaseFragment {
    private int year = 0;
    private int month = 0;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    private OnDateChangeListener dateListener;

    public void setDateListener(OnDateChangeListener listener) {
        dateListener = listener;
    }

    /**
     * Stores the value only; the label is written in onViewCreated, so a later change shows once
     * the view is created again.
     */
    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_date_item, container, false);
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void lazyLoad() {

    }

    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.amount)
    TextView amount;

    public void setAmount(BigDecimal amount) {
        // Writes the BigDecimal's toString() directly; a null amount shows as "null".
        this.amount.setText("" + amount);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        date.setText(year + "年" + month + "月");
        amount.setText("0.00");
        if (dateListener != null) {
            dateListener.onDateShown(year, month);
        }
    }
}
