/*
 * Draws one month as a 42-cell grid of six seven-day rows, Sunday first, and reports taps on real
 * days. refreshDays turns the 1-based year and month into the number of blank cells before day 1
 * and the month length. getView uses both to number each cell, highlights today, and shows an
 * amount looked up by a year-month-day key in CalendarView's static done and undone maps. Each
 * cell view carries its day and position as tags, so onClick can report the day and move the
 * selection highlight.
 */
package com.mirario.widget.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.util.CommonUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Map;

public class CalendarCellViewAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Grid position of the highlighted cell, or -1 before any day has been tapped.
     */
    private int selectedPosition = -1;
    private int lastPosition = -1;
    private int year;
    private int month;
    private int daysInMonth;
    /**
     * Number of blank cells before day 1: 0 when the month starts on Sunday, 6 when it starts on
     * Saturday.
     */
    private int firstWeekday;
    private CalendarListener listener;

    public CalendarCellViewAdapter(Context context, int year, int month) {
        this.context = context;
        this.year = year;
        this.month = month;

        refreshDays();
    }

    public void setYear(int year) {
        this.year = year;
        refreshDays();
    }

    public void setMonth(int month) {
        this.month = month;
        refreshDays();
    }

    public void refreshDays() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, this.year);
        c.set(Calendar.MONTH, this.month - 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives the leading blanks;
        // for example, a month starting on Wednesday (4) gives 3.
        firstWeekday = c.get(Calendar.DAY_OF_WEEK) - 1;
        // Rolling day 1 back by one wraps within the same month to its last day without changing
        // the month; for example, February 2024 gives 29.
        c.roll(Calendar.DAY_OF_MONTH, -1);
        daysInMonth = c.get(Calendar.DAY_OF_MONTH);
    }

    public void setListener(CalendarListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Always six rows of seven, which fits any month: at most 6 blanks plus 31 days is 37
        // cells.
        return 42;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Builds the amount-map key from the year, a two-digit month and a two-digit day; for example,
     * year 2024, month 3 and date 7 give 20240307.
     */
    private String formatDateKey(int date) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.year);
        if (this.month < 10) {
            sb.append("0");
        }
        sb.append(this.month);
        if (date < 10) {
            sb.append("0");
        }
        sb.append(date);

        return sb.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.refund_calendar_cell_view, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Converts the cell position to a day number; for example, with 3 leading blanks, position
        // 3 is day 1 and positions 0 to 2 give -2 to 0.
        int date = position - firstWeekday + 1;
        // Keyed tags sit alongside the holder stored with setTag(viewHolder), so onClick can read
        // the day and position without disturbing it.
        convertView.setTag(R.id.date, date);
        convertView.setTag(R.id.position, position);
        convertView.setOnClickListener(this);

        //set date
        if (position < 7) { //first line
            // In the first row only leading blanks can occur, and in later rows only days past the
            // month's end can.
            if (position < firstWeekday) {
                viewHolder.date.setText("");
            } else {
                viewHolder.date.setText(date + "");
                convertView.setBackgroundResource(R.drawable.calendar_item_selector);
            }
        } else { //other line
            if (date > daysInMonth) {
                viewHolder.date.setText("");
            } else {
                viewHolder.date.setText(date + "");
                convertView.setBackgroundResource(R.drawable.calendar_item_selector);
            }
        }

        // These are reset on every bind because cell views are reused, and a recycled view may
        // still carry the selected state or today's colors.
        viewHolder.date.setSelected(false);
        viewHolder.date.setTextColor(context.getResources().getColorStateList(R.color.calendar_other_date_color_selecter));
        viewHolder.date.setBackgroundColor(context.getResources().getColor(R.color.white));

        //set money
        viewHolder.dsp.setText("");
        //set today
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is 0-based, hence the comparison with this.month - 1.
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DATE);
        if (today.get(Calendar.YEAR) == this.year && month == this.month - 1 && day == date) { //set today
            viewHolder.date.setTextColor(context.getResources().getColorStateList(R.color.calendar_today_date_color_selecter));
            viewHolder.date.setBackgroundResource(R.drawable.calendar_today_background_selecter);
        }

        // The done map is checked first and the undone map second, so when both hold this key the
        // undone amount and color win.
        String key = formatDateKey(date);
        if (CalendarView.doneAmounts != null) {
            for (Map.Entry<String, BigDecimal> entry : CalendarView.doneAmounts.entrySet()) {
                if (key.equals(entry.getKey())) {
                    viewHolder.dsp.setText("¥" + CommonUtils.formatMoneyTwoDecimals(entry.getValue()));
                    viewHolder.dsp.setTextColor(context.getResources().getColorStateList(R.color.calendar_done_money_color_selecter));
                    break;
                }
            }
        }

        if (CalendarView.undoneAmounts != null) {
            for (Map.Entry<String, BigDecimal> entry : CalendarView.undoneAmounts.entrySet()) {
                if (key.equals(entry.getKey())) {
                    viewHolder.dsp.setText("¥" + CommonUtils.formatMoneyTwoDecimals(entry.getValue()));
                    viewHolder.dsp.setTextColor(context.getResources().getColorStateList(R.color.calendar_undone_money_color_selecter));
                    break;
                }
            }
        }

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // These tags were set in getView. Blank cells carry a day too, so the text check below is
        // what filters them out.
        int date = (Integer) view.getTag(R.id.date);
        int position = (Integer) view.getTag(R.id.position);
        TextView dateText = (TextView) view.findViewById(R.id.date);

        if (!TextUtils.isEmpty(dateText.getText().toString())) {
            if (listener != null) {
                // Reports the adapter's 1-based year and month together with the tapped day.
                listener.onDaySelected(year, month, date);
            }

            // Tapping the already selected cell again only repeats the callback above.
            if (position != selectedPosition) {
                view.findViewById(R.id.date).setSelected(true);
                view.findViewById(R.id.dsp).setSelected(true);

                // The previous cell is found by child index, which matches its grid position while
                // all 42 cells are laid out as children.
                if (selectedPosition != -1) {
                    ((GridView) view.getParent()).getChildAt(selectedPosition).findViewById(R.id.date).setSelected(false);
                    ((GridView) view.getParent()).getChildAt(selectedPosition).findViewById(R.id.dsp).setSelected(false);
                }

                selectedPosition = position;
            }
        }
    }

    /**
     * Holds a cell's two TextViews, which ButterKnife fills through the ViewBinder for this class.
     */
    class ViewHolder {
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.dsp)
        TextView dsp;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
