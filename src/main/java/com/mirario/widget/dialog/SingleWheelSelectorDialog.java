/*
 * A full-width dialog anchored to the bottom of the screen that shows one wheel of strings and
 * reports the chosen row on confirm. The dialog owns the items list: setItems copies the caller's
 * strings into it and hands it to the wheel. The wheel listener records the current row in
 * selectedIndex, and the confirm button closes the dialog and passes that index and its string to
 * OnWheelSelectedListener.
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
import java.util.List;

public class SingleWheelSelectorDialog extends ConfirmDialog {
    @Bind(R.id.wv_one)
    WheelView mWheelView;

    /**
     * Starts at 0, so confirming without turning the wheel reports the first item.
     */
    private int selectedIndex = 0;
    private List<String> items = new ArrayList<String>();
    OnWheelSelectedListener listener;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.dialog_single_wheel_selector);
        ButterKnife.bind(this);

        mWheelView.setItems(items);
        mWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Confirm uses the stored value directly as an index into items, so it must fall
                // within 0 to items.size() - 1 for get to succeed.
                SingleWheelSelectorDialog.this.selectedIndex = selectedIndex - 1;
            }
        });
    }

    public SingleWheelSelectorDialog(Context context) {
        super(context);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_top_bottom_switch_style);

        setCancelable(true);
        setCanceledOnTouchOutside(true);


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onWheelSelected(selectedIndex, items.get(selectedIndex));
                }
            }
        });
    }

    public SingleWheelSelectorDialog setItems(List<String> items) {
        // The caller's strings are copied into the dialog's own list, so later changes to the
        // caller's list do not reach the dialog.
        this.items.clear();
        this.items.addAll(items);
        mWheelView.setItems(this.items);
        mWheelView.setSeletion(-1);
        return this;
    }

    public SingleWheelSelectorDialog setOnOkListener(OnWheelSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnWheelSelectedListener {
        void onWheelSelected(int selectedIndex, String item);
    }
}
