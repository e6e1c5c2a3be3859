/*
 * Shows one month's grid inside a calendar page. The pager adapter reuses each instance for
 * different months by setting year and month, and the grid's cell adapter is built from those
 * values once the view exists.
 */
package com.mirario.widget.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.base.BaseFragment;
import com.mirario.widget.AutoGridView;

public class CalendarViewFragment extends BaseFragment {
    @Bind(R.id.gridview)
    GridView gridview;
    private CalendarListener listener;

    /**
     * Both stay 0 until the pager adapter assigns a month.
     */
    private int year = 0;
    private int month = 0;

    CalendarCellViewAdapter cellAdapter;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public void setListener(CalendarListener listener) {
        this.listener = listener;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (AutoGridView) inflater.inflate(R.layout.refund_calendar_view, container, false);
    }

    @Override
    public void afterViewCreated() {
        cellAdapter = new CalendarCellViewAdapter(getActivity(), year, month);
        cellAdapter.setListener(listener);
        gridview.setAdapter(cellAdapter);
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // cellAdapter must already exist from afterViewCreated. The month is reapplied because a
        // reused fragment may have been moved to another month since then.
        cellAdapter.setYear(year);
        cellAdapter.setMonth(month);
        cellAdapter.notifyDataSetChanged();
        if (listener != null) {
            // Lets the listener fetch amounts for the month now on screen.
            listener.onMonthShown(year, month);
        }
    }
}
