/*
 * Shows a mixed list in which BidItem entries use one row layout and every other entry is treated
 * as a TryBidItem. getItemViewType picks the layout, and getView fills the matching holder. It
 * also tags the row view with a bid type and, for bids, a bid id. The adapter is itself the click
 * listener for every row: onClick reads those tags and opens the bid detail or the try-bid detail
 * screen. The list, the context and getItem come from BaseListAdapter.
 */
package com.mirario.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.BidDetailActivity;
import com.mirario.activity.TryBidDetailActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.BidItem;
import com.mirario.model.TryBidItem;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.widget.WaveLoadingView;

import java.math.BigDecimal;
import java.util.List;

/**
 * One listener instance serves all rows, so the row view's tags carry all the per-row data a click
 * needs.
 */
public class IndexFragmentListAdapter extends BaseListAdapter<Object> implements View.OnClickListener {

    public IndexFragmentListAdapter(List<Object> list, Context context) {
        super(list, context);
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a BidItem is type 0, and getView casts it to TryBidItem. The list
        // must hold only these two types, or the cast throws ClassCastException.
        return getItem(position) instanceof BidItem ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make ListView pass back as convertView only a view of the same type, so the
        // holder read from a recycled view's tag matches the case that casts it.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case 0:
                final TryBidItem tryBidItem = (TryBidItem) getItem(position);
                TryBidViewHolder tryBidViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.recommend_trybid_item, null);
                    tryBidViewHolder = new TryBidViewHolder(convertView);
                    convertView.setTag(tryBidViewHolder);
                } else {
                    tryBidViewHolder = (TryBidViewHolder) convertView.getTag();
                }
                // A keyed tag, kept apart from the plain tag that holds the view holder; 0 makes
                // onClick open the try-bid screen.
                convertView.setTag(R.id.bidType, 0);
                convertView.setOnClickListener(this);
                // The title is a fixed literal, not taken from the item.
                tryBidViewHolder.title.setText("体验标");
                tryBidViewHolder.rate.setText(CommonUtils.formatMoney(tryBidItem.getInterestRate()) + "%");
                tryBidViewHolder.cycle.setText("期限 " + tryBidItem.getCycle() + " 天");
                // The invested capital is shown in units of ten thousand. It is divided by 10000
                // and kept to two decimals, rounded down: 123456 gives 12.34. The result is then
                // passed to formatMoneyScale with scale 0. A null capital throws
                // NullPointerException.
                tryBidViewHolder.surplus.setText("已投金额  " + CommonUtils.formatMoneyScale(tryBidItem.getHasInvestCapital().divide(new BigDecimal(10000), 2, BigDecimal.ROUND_DOWN), 0) + " 万元");
                break;
            case 1:
                final BidItem bidItem = (BidItem) getItem(position);
                NewBidViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.recommend_newbid_item, null);
                    holder = new NewBidViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (NewBidViewHolder) convertView.getTag();
                }

                // onClick unboxes this tag with an (int) cast, so the value stored must be an
                // Integer.
                convertView.setTag(R.id.bidId, bidItem.getId());
                convertView.setTag(R.id.isVip, false);
                convertView.setTag(R.id.bidType, 1);
                convertView.setOnClickListener(this);

                // The title is followed by a space and the bid's bidId.
                holder.tvTitle.setText(bidItem.getTitle() + " " + bidItem.getBidId());
                // Both branches set visibility because a recycled view keeps its old state. A null
                // flag compares unequal to Y and hides the tip.
                if (YesNoFlag.Y == bidItem.getIsHx()) {
                    holder.bankTip.setVisibility(View.VISIBLE);
                } else {
                    holder.bankTip.setVisibility(View.GONE);
                }
                holder.tvRate.setText(CommonUtils.formatMoney(bidItem.getInterestRate())+"%");
                // The extra rate shows only when it is above zero; a null or zero value hides it.
                if (bidItem.getAddInterest() != null && bidItem.getAddInterest().compareTo(BigDecimal.ZERO) > 0) {
                    holder.tvAddRate.setText("+" + CommonUtils.formatMoney(bidItem.getAddInterest()) + "%");
                    holder.tvAddRate.setVisibility(View.VISIBLE);
                } else {
                    holder.tvAddRate.setVisibility(View.GONE);
                }
                // For VIP bids this runs after the check above and overrides it. The tier code is
                // computed from the lend cycle with an amount of zero. The match is on the exact
                // string "0.0", so "0" or "0.00" would still show the extra rate.
                if (bidItem.getIsForVip() == YesNoFlag.Y) {
                    String[] tierCodes = AppHelper.computeTierCode(bidItem.getLendCycle(), BigDecimal.ZERO);
                    if ("0.0".equals(tierCodes[0])) {
                        holder.tvAddRate.setVisibility(View.GONE);
                    } else {
                        holder.tvAddRate.setVisibility(View.VISIBLE);
                        holder.tvAddRate.setText("+" + tierCodes[0] + "%起");
                    }
                }
                // A flag of Y shows the lend days; any other value, including null, shows the lend
                // cycle in months.
                if (bidItem.getIsDay() == YesNoFlag.Y) {
                    holder.tvCycle.setText("期限 " + bidItem.getLendDays() + " 天");
                } else {
                    holder.tvCycle.setText("期限 " + bidItem.getLendCycle() + " 个月");
                }
                holder.tvSurplus.setText("剩余金额 " + CommonUtils.formatMoneyTwoDecimals(bidItem.getSurplusAmount()) + " 元");
                // A null status hides the status views.
                if (null != bidItem.getStatus()) {
                    // The null check above is needed because a switch on a null enum throws
                    // NullPointerException.
                    switch (bidItem.getStatus()) {
                        // HKZ, DFK and YJQ show only the status image, each with its own drawable.
                        case HKZ:
                            holder.ivStatusImg.setVisibility(View.VISIBLE);
                            holder.waveLoadingView.setVisibility(View.GONE);
                            holder.tvEndTime.setVisibility(View.GONE);
                            holder.ivStatusImg.setImageResource(R.drawable.hkz);
                            break;
                        case DFK:
                            holder.ivStatusImg.setVisibility(View.VISIBLE);
                            holder.waveLoadingView.setVisibility(View.GONE);
                            holder.tvEndTime.setVisibility(View.GONE);
                            holder.ivStatusImg.setImageResource(R.drawable.dfk);
                            break;
                        case YJQ:
                            holder.ivStatusImg.setVisibility(View.VISIBLE);
                            holder.waveLoadingView.setVisibility(View.GONE);
                            holder.tvEndTime.setVisibility(View.GONE);
                            holder.ivStatusImg.setImageResource(R.drawable.yjq);
                            break;
                        case YFB:
                            holder.tvEndTime.setVisibility(View.VISIBLE);
                            holder.waveLoadingView.setVisibility(View.GONE);
                            holder.ivStatusImg.setVisibility(View.GONE);
                            // Seconds become HH:MM:SS, each part zero-padded to two digits: 3725
                            // gives 01:02:05. Hours are not capped, so 100 hours or more prints
                            // three digits. A zero or negative countdown shows 00:00:00.
                            final int countdown = bidItem.getCountdown();
                            if (countdown > 0) {
                                int hours = countdown / 3600;
                                int mins = (countdown - hours * 60 * 60) / 60;
                                int secs = (countdown - hours * 60 * 60 - mins * 60) / 1;
                                holder.tvEndTime.setText((hours < 10 ? "0" + hours : hours) + ":" + (mins < 10 ? "0" + mins : mins) + ":" + (secs < 10 ? "0" + secs : secs));
                            } else {
                                holder.tvEndTime.setText("00:00:00");
                            }
                            break;
                        // Only the wave view is shown, filled to the bid's progress value.
                        case TBZ:
                            holder.waveLoadingView.setVisibility(View.VISIBLE);
                            holder.ivStatusImg.setVisibility(View.GONE);
                            holder.tvEndTime.setVisibility(View.GONE);
                            holder.waveLoadingView.setProgressValue(bidItem.getProgress());
                            break;
                        // These statuses hide the image, the wave and the end time.
                        case YZF:
                        case YDF:
                        case SQZ:
                        case DSH:
                        case DFB:
                        case YLB:
                        case PDZ:
                            holder.ivStatusImg.setVisibility(View.GONE);
                            holder.waveLoadingView.setVisibility(View.GONE);
                            holder.tvEndTime.setVisibility(View.GONE);
                            break;
                        // Any other status changes none of the three views, so they keep the
                        // visibility the row view last had.
                        default:
                            break;
                    }
                } else {
                    holder.ivStatusImg.setVisibility(View.GONE);
                    holder.waveLoadingView.setVisibility(View.GONE);
                    holder.tvEndTime.setVisibility(View.GONE);
                }
                break;
        }

        // The row view is returned with its holder and its keyed tags set for this position.
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The (int) cast unboxes an Integer, and a missing tag would throw NullPointerException;
        // getView sets this tag on both row types.
        int bidType = (int) v.getTag(R.id.bidType);
        if (bidType == 1) {
            Bundle bundle = new Bundle();
            // The vip extra is always false here, whatever the bid's VIP flag.
            bundle.putInt("id", (int) v.getTag(R.id.bidId));
            bundle.putBoolean("vip", false);
            AppHelper.startActivity(context, BidDetailActivity.class, bundle, false);
        } else {
            // No Bundle is passed, so the try-bid screen gets no id from this row.
            AppHelper.startActivity(context, TryBidDetailActivity.class, false);
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinder class, which needs all
     * four ids in the layout.
     */
    static class TryBidViewHolder {

        @Bind(R.id.tv_title)
        TextView title;

        @Bind(R.id.tv_rate)
        TextView rate;

        @Bind(R.id.tv_cycle)
        TextView cycle;

        @Bind(R.id.tv_surplus)
        TextView surplus;

        TryBidViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * All eleven ids must be present in the new-bid layout, because each one is bound as required.
     */
    static class NewBidViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;

        @Bind(R.id.pre_rate)
        TextView preRate;

        @Bind(R.id.tv_rate)
        TextView tvRate;

        @Bind(R.id.tv_add_rate)
        TextView tvAddRate;

        @Bind(R.id.tv_cycle)
        TextView tvCycle;

        @Bind(R.id.tv_surplus)
        TextView tvSurplus;

        @Bind(R.id.iv_status_img)
        ImageView ivStatusImg;

        @Bind(R.id.waveLoadingView)
        WaveLoadingView waveLoadingView;

        @Bind(R.id.tv_endTime)
        TextView tvEndTime;

        @Bind(R.id.ll_entTime)
        LinearLayout llEntTime;

        @Bind(R.id.tv_bankTip)
        TextView bankTip;

        NewBidViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
