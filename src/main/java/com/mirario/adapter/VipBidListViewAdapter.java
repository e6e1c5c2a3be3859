/*
 * List adapter for VIP bid rows backed by a list of BidItem. getView recycles rows through a
 * ButterKnife ViewHolder and shows the title, the base rate, a tier-based extra-rate label, the
 * lending cycle in months and the remaining amount. It then sets the buy button's text and enabled
 * state from the bid status. Both the row and the button open BidDetailActivity with the bid id
 * and a flag telling whether the bid's VIP flag is Y.
 */
package com.mirario.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.BidDetailActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.BidItem;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

public class VipBidListViewAdapter extends BaseAdapter {

    private Context context;
    private List<BidItem> bids;

    public VipBidListViewAdapter(Context context, List<BidItem> bids) {
        this.context = context;
        this.bids = bids;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, while getBid and getView read the list directly.
        return this.bids == null ? 0 : this.bids.size();
    }

    @Override
    public Object getItem(int position) {
        return getBid(position);
    }

    public BidItem getBid(int position) {
        return bids.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // Inflating without a parent ignores the root's layout_ attributes. Storing the holder
            // in the tag lets recycled views skip both inflation and binding.
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_bid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BidItem bid = this.bids.get(position);

        // 标题
        holder.title.setText(bid.getTitle());

        // 基础收益率
        holder.rate.setText(CommonUtils.formatMoney(bid.getInterestRate()) + "%");

        //计算档位运算
        String[] tierCode = AppHelper.computeTierCode(bid.getLendCycle(), BigDecimal.ZERO);
        // The extra-rate row is hidden only when the first tier code is exactly the string "0.0";
        // any other text, such as "0" or "0.00", is shown followed by "%起".
        if ("0.0".equals(tierCode[0])) {
            holder.ll_add_rate.setVisibility(View.GONE);
        } else {
            holder.ll_add_rate.setVisibility(View.VISIBLE);
            // 加息收益率
            holder.add_rate.setText(tierCode[0] + "%起");
        }

        // 投资周期
        holder.cycle.setText(bid.getLendCycle() + "个月");

        // 可投金额
        holder.surplus.setText(CommonUtils.formatMoneyTwoDecimals(bid.getSurplusAmount()) +" 元");

        // 按钮文字
        holder.btnBuy.setEnabled(false);
        // The button is reset to disabled and blank before the switch. A null status, a status
        // with no case, or a non-positive countdown therefore leaves it that way on a recycled
        // row, and only TBZ enables it.
        holder.btnBuy.setText("");
        if (bid.getStatus()!=null) {
            switch (bid.getStatus()) {
                case YFB:
                    // 倒计时，格式为 时:分:秒
                    int r = bid.getCountdown();
                    // The countdown is in seconds and is shown as hh:mm:ss with zero-padding. For
                    // example, 3725 gives h=1, m=2, s=5, shown as "01:02:05". Hours of 100 or more
                    // print in full. A value of r <= 0 leaves the button's text blank.
                    if (r > 0) {
                        int r1 = 60 * 60;
                        int h = r / r1;
                        int m = (r - h * r1 * 1) / 60;
                        int s = (r - h * r1 * 1 - m * 60) / 1;
                        String str = (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
                        holder.btnBuy.setText(str);
                    }
                    break;
                case TBZ:
                    holder.btnBuy.setText("立即投资");
                    holder.btnBuy.setEnabled(true);
                    break;

                case DFK:
                    holder.btnBuy.setText("待放款");
                    break;

                case YJQ:  //已结清
                    holder.btnBuy.setText("已结清");
                    break;

                case HKZ:
                    holder.btnBuy.setText("还款中");
                    break;

                // These seven statuses all show the sold-out text and keep the button disabled.
                case SQZ:
                case DSH:
                case DFB:
                case YLB:
                case YDF:
                case YZF:
                case PDZ:
                    holder.btnBuy.setText("已售罄");
                    break;

                default:
                    break;
            }
        }

        // One listener serves both the row and the button and captures this row's final bid.
        // Because the button is disabled in every status except TBZ, taps on it run the listener
        // only for TBZ bids.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle passParams = new Bundle();
                passParams.putInt("id", bid.getId());
                // The vip flag is true only when getIsForVip returns YesNoFlag.Y; a null flag
                // gives false.
                passParams.putBoolean("vip", bid.getIsForVip()== YesNoFlag.Y);
                AppHelper.startActivity(context, BidDetailActivity.class, passParams, false);
            }
        };

        // 点击整个Item
        convertView.setOnClickListener(onClickListener);

        // 点击购买按钮
        holder.btnBuy.setOnClickListener(onClickListener);

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_title) TextView title;
        @Bind(R.id.tv_rate) TextView rate;
        @Bind(R.id.ll_add_rate) View ll_add_rate;
        @Bind(R.id.tv_add_rate) TextView add_rate;
        @Bind(R.id.tv_cycle) TextView cycle;
        @Bind(R.id.tv_surplus) TextView surplus;
        @Bind(R.id.btn_buy) Button btnBuy;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
