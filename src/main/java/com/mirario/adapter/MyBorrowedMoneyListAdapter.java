/*
 * Renders borrowed loans as list rows in a mode fixed at construction by a RepayStatus. Taps go
 * either to an automatic-repayment authorization page or to a loan detail screen. getView reuses
 * row views through a tagged ViewHolder. The adapter itself listens for clicks on both the row and
 * the authorization button, and onClick tells them apart by view id. The row position and the
 * loan's bid id reach onClick as view tags.
 */
package com.mirario.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.MyBorrowedMoneyDetailActivity;
import com.mirario.enums.RepayStatus;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.BorrowedMoney;
import com.mirario.task.WebViewTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;

import java.util.Date;
import java.util.List;

public class MyBorrowedMoneyListAdapter extends BaseListAdapter<BorrowedMoney> implements View.OnClickListener {

    /**
     * Y labels the date as a repayment time, and any other value labels it as the next repayment
     * time. Only N also enables the overdue marker and the authorization box.
     */
    private RepayStatus listMode;

    public MyBorrowedMoneyListAdapter(List<BorrowedMoney> items, Context context, RepayStatus listMode) {
        super(items, context);
        this.listMode = listMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_borrowed_money, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Text and visibility are set in both branches of each check, because a recycled row still
        // shows the previous item's state.
        if (listMode == RepayStatus.Y) {
            viewHolder.key_repayment_time.setText("还款时间");
        } else {
            viewHolder.key_repayment_time.setText("下期还款时间");
        }

        BorrowedMoney borrowedMoney = getItem(position);
        viewHolder.tv_title.setText(borrowedMoney.getTitle() + " " + borrowedMoney.getBidCode());
        if (listMode == RepayStatus.N) {
            // tv_vip appears only in N mode and only when getOverdue matches the Y text, ignoring
            // case. A null overdue value therefore counts as not overdue.
            if (BorrowedMoney.YesNo.Y.getText().equalsIgnoreCase(borrowedMoney.getOverdue())) {
                viewHolder.tv_vip.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_vip.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tv_vip.setVisibility(View.GONE);
        }

        if (YesNoFlag.Y == borrowedMoney.getIsHx()) {
            viewHolder.tv_banktag.setVisibility(View.VISIBLE);
            if (listMode == RepayStatus.N) {// 展示授权框
                viewHolder.layAuth.setVisibility(View.VISIBLE);
                // An already-authorized loan gets a disabled button. Otherwise the bid id is
                // stored as the button's tag and read back in onClick.
                if (YesNoFlag.Y == borrowedMoney.getIsHxrepayAuto()) {
                    viewHolder.tvAuth.setText("已授权");
                    viewHolder.tvAuth.setEnabled(false);
                } else {
                    viewHolder.tvAuth.setText("授权");
                    viewHolder.tvAuth.setEnabled(true);
                    viewHolder.tvAuth.setTag(borrowedMoney.getBidId());
                    viewHolder.tvAuth.setOnClickListener(this);
                }
            } else {
                viewHolder.layAuth.setVisibility(View.GONE);
            }
        } else {
            viewHolder.layAuth.setVisibility(View.GONE);
            viewHolder.tv_banktag.setVisibility(View.GONE);
        }

        viewHolder.tv_borrow_amount.setText(CommonUtils.formatMoneyTwoDecimals(borrowedMoney.getAmount()));
        // getPayEndTime is taken as epoch milliseconds and shown as a date only.
        viewHolder.tv_repayment_time.setText(CommonUtils.formatDate(new Date(borrowedMoney.getPayEndTime()), "yyyy-MM-dd"));
        viewHolder.tv_repayment_amount.setText(CommonUtils.formatMoneyTwoDecimals(borrowedMoney.getTotalAmount()));

        // The position tag under R.id.key lets onClick find the tapped item without the holder.
        convertView.setTag(R.id.key, position);
        convertView.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_auth) {
            // The tag set in getView is unboxed here, so a button without a tag would throw.
            int bidId = (int) v.getTag();
            // Opens the auto-repayment authorization page, passing the bid id as the loanNo query
            // value.
            new WebViewTask(context, false, true,
                String.format("https://mportal.example/app/hxAutoRepayAuthor/auto?loanNo=%s", bidId),
                "自动还款授权").execute();
        } else {
            int position = (int) v.getTag(R.id.key);
            Bundle bundle = new Bundle();
            // The item is passed as a Parcelable under the key "data" for the detail activity.
            bundle.putParcelable("data", items.get(position));
            AppHelper.startActivity(context, MyBorrowedMoneyDetailActivity.class, bundle, false);
        }
    }

    class ViewHolder {
        @Bind(R.id.tv_title) TextView tv_title;
        @Bind(R.id.tv_vip) TextView tv_vip;
        @Bind(R.id.tv_banktag) TextView tv_banktag;
        @Bind(R.id.tv_borrow_amount) TextView tv_borrow_amount;
        @Bind(R.id.tv_repayment_time) TextView tv_repayment_time;
        @Bind(R.id.tv_repayment_amount) TextView tv_repayment_amount;
        @Bind(R.id.key_repayment_time) TextView key_repayment_time;
        @Bind(R.id.tv_auth) TextView tvAuth;
        @Bind(R.id.lay_auth) LinearLayout layAuth;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
