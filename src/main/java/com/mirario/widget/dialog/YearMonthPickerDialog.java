/*
 * Full-width dialog anchored to the bottom of the window, with a year wheel and a month wheel,
 * built on ConfirmDialog. The constructor starts from the current year and month, fills both
 * wheels, preselects them and keeps year and month updated from the wheel callbacks. The OK button
 * is rewired so a click dismisses the dialog and reports those two fields to the
 * OnDateSetListener. The back key and outside touches cancel without calling any listener of these
 * classes.
 */
package com.mirario.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearMonthPickerDialog extends ConfirmDialog {
    private int year;
    private int month;
    private List<String> yearItems;
    private List<String> monthItems;
    private OnDateSetListener dateListener;

    public YearMonthPickerDialog(Context context) {
        super(context);
        year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to store months as 1 to 12.
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        yearItems = new ArrayList<String>();
        monthItems = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();
        // Steps back four years; because the loop adds a year before reading it, the ten items run
        // from the current year - 3 to the current year + 6.
        calendar.add(Calendar.YEAR, -4);
        for (int i = 0; i < 10; i++) {
            calendar.add(Calendar.YEAR, 1);
            yearItems.add(calendar.get(Calendar.YEAR) + "年");
        }
        for (int i = 0; i < 12; i++) {
            monthItems.add(i + 1 + "月");
        }

        // Replaces AlertDialog2's OK handler, so a listener given to setOnOkListener(OnOkListener)
        // is not called; the OnDateSetListener overload is the one used.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dateListener != null) {
                    dateListener.onDateSet(year, month);
                }
            }
        });

        wv_year.setItems(yearItems);
        wv_year.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                for (String yearItem : yearItems) {
                    if (yearItem.equals(item)) {
                        // Items are a four-digit year followed by 年, so the first four characters
                        // give the number.
                        year = Integer.parseInt(yearItem.substring(0, 4));
                        break;
                    }
                }
            }
        });
        // Finds the index of the item for the current year; with the list built above this is 3,
        // the fourth item.
        int selectedIndex = 0;
        for (String yearItem : yearItems) {
            if (yearItem.startsWith("" + year)) {
                wv_year.setSeletion(selectedIndex);
                break;
            }
            selectedIndex++;
        }

        wv_month.setItems(monthItems);
        wv_month.setSeletion(this.month - 1);
        wv_month.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                month = selectedIndex;
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_top_bottom_switch_style);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Left without initializers because ButterKnife fills them during super(context); an
     * initializer would run afterwards and overwrite the binding.
     */
    @Bind(R.id.wv_year)
    WheelView wv_year;
    @Bind(R.id.wv_month)
    WheelView wv_month;

    /**
     * Only changes the value reported on OK; the wheel selections made in the constructor stay as
     * they are.
     */
    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setOnOkListener(OnDateSetListener listener) {
        dateListener = listener;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.year_month_picker);
        ButterKnife.bind(this);
    }

    public interface OnDateSetListener {
        void onDateSet(int year, int month);
    }

}
