/*
 * Supplies an Android list view with one row per item of a list, choosing among four row layouts
 * by each item's view type. getView inflates a layout only when no recycled view is passed in, and
 * keeps that layout's holder in the view's tag. It then rewrites the texts, visibilities and click
 * listener for the current item, so a recycled row does not keep the old item's content. Each
 * row's click opens a matching detail screen, passing the item's id for bid and claims rows. The
 * list is stored as given, not copied.
 */
package com.mirario.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.BidDetailActivity;
import com.mirario.activity.ClaimsDetailActivity;
import com.mirario.activity.TjbDetailActivity;
import com.mirario.activity.TryBidDetailActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.BidInfo2;
import com.mirario.model.BidItem;
import com.mirario.model.BidListItem;
import com.mirario.model.ItemViewTypeProvider;
import com.mirario.model.RateListItem;
import com.mirario.model.TryBidItem;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.widget.WaveLoadingView;

import java.math.BigDecimal;
import java.util.List;

/**
 * Works only with items whose getItemViewType returns 0 to 3, and expects each type to be a set
 * model class: 0 a RateListItem, 1 a TryBidItem, and 2 and 3 a BidListItem holding a bid or a
 * claims entry.
 */
public class RecommendListViewAdapter extends BaseAdapter {

    /**
     * Delegates to getItemAt, so an index outside the list throws just as List.get does.
     */
    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    /**
     * Holds the two text views of a type 0 row. The constructor fills them through ButterKnife,
     * which fails if a bound id is absent from the inflated layout.
     */
    class TjbViewHolder {
        @Bind(R.id.tv_rate)
        TextView rate;
        @Bind(R.id.tv_surplus)
        TextView surplus;

        TjbViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the four text views of a type 1 row, which ButterKnife fills when the holder is built.
     */
    class TryBidViewHolder {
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
     * Holds the views of a type 2 row. Besides the texts, it keeps the end-time row container, the
     * wave progress view and the status image, and getView shows at most one of these three at a
     * time.
     */
    class BidViewHolder {
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_isNewPerson)
        TextView isNewPerson;
        @Bind(R.id.tv_haveAward)
        TextView haveAward;
        @Bind(R.id.tv_transferTip)
        TextView transferTip;
        @Bind(R.id.tv_vipTip)
        TextView vipTip;
        @Bind(R.id.tv_rate)
        TextView rate;
        @Bind(R.id.tv_add_rate)
        TextView add_rate;
        @Bind(R.id.tv_cycle)
        TextView cycle;
        @Bind(R.id.tv_surplus)
        TextView surplus;
        @Bind(R.id.ll_entTime)
        View ll_entTime;
        @Bind(R.id.tv_endTime)
        TextView endTime;
        @Bind(R.id.waveLoadingView)
        WaveLoadingView waveView;
        @Bind(R.id.iv_status_img)
        ImageView status_img;

        BidViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holds the views of a type 3 row. Unlike BidViewHolder, it has a second add-rate text and no
     * vip tip or end-time views.
     */
    class ClaimsViewHolder {
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_isNewPerson)
        TextView isNewPerson;
        @Bind(R.id.tv_haveAward)
        TextView haveAward;
        @Bind(R.id.tv_transferTip)
        TextView transferTip;
        @Bind(R.id.tv_rate)
        TextView rate;
        @Bind(R.id.tv_add_rate)
        TextView add_rate;
        @Bind(R.id.tv_add_rate_1)
        TextView add_rate_1;
        @Bind(R.id.tv_cycle)
        TextView cycle;
        @Bind(R.id.tv_surplus)
        TextView surplus;
        @Bind(R.id.waveLoadingView)
        WaveLoadingView waveView;
        @Bind(R.id.iv_status_img)
        ImageView status_img;

        ClaimsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null is allowed and makes the adapter report no rows.
     */
    private List<? extends ItemViewTypeProvider> items;
    /**
     * Used to inflate row layouts, and as the context for starting detail screens from row clicks.
     */
    private Context context;

    public RecommendListViewAdapter(Context context, List<? extends ItemViewTypeProvider> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list rather than failing.
        return this.items == null ? 0 : items.size();
    }

    /**
     * Has no bounds or null check, so callers rely on getCount to have limited the index.
     */
    public ItemViewTypeProvider getItemAt(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * The type comes from the item itself. It has to lie between 0 and getViewTypeCount() - 1,
     * because the list view keeps recycled rows apart by type within that range.
     */
    @Override
    public int getItemViewType(int position) {
        return getItemAt(position).getItemViewType();
    }

    /**
     * Matches the four cases handled in getView; a new row type needs both a higher count here and
     * its own case there.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Rows are recycled per view type, so any view passed in was inflated for the same type, and
     * its tag can be cast to that type's holder without a check. A type outside 0 to 3 matches no
     * case, and the incoming view is returned untouched.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewTypeProvider item = items.get(i);
        int type = getItemViewType(i);

        switch (type) {
            // Type 0 row shows the rate and the remaining amount. Tapping it opens
            // TjbDetailActivity without passing any argument.
            case 0:
                final RateListItem tjbItem = (RateListItem) item;
                TjbViewHolder viewHolder1;
                // A new layout is inflated only when no view is recycled. The holder is kept in
                // the tag so that later calls skip the id lookups.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.recommend_tjb_item, null);
                    viewHolder1 = new TjbViewHolder(view);
                    view.setTag(viewHolder1);
                } else {
                    viewHolder1 = (TjbViewHolder)view.getTag();
                }

                // The listener is replaced on every call, recycled views included, so a reused row
                // never keeps the previous item's click action.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppHelper.startActivity(context, TjbDetailActivity.class, false);
                    }
                });
                // The rate is set exactly as the item returns it. The surplus goes through
                // formatMoneyTwoDecimals and is wrapped in the 剩余金额 label and 元 suffix.
                viewHolder1.rate.setText(tjbItem.getInterestRate());
                viewHolder1.surplus.setText("剩余金额 " + CommonUtils.formatMoneyTwoDecimals(tjbItem.getSurplusAmount()) + " 元");
                break;
            // Type 1 row. As with type 0, its click opens a detail screen with no arguments, here
            // TryBidDetailActivity.
            case 1:
                final TryBidItem tryBidItem = (TryBidItem) item;
                TryBidViewHolder viewHolder2;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.recommend_trybid_item, null);
                    viewHolder2 = new TryBidViewHolder(view);
                    view.setTag(viewHolder2);
                } else {
                    viewHolder2 = (TryBidViewHolder)view.getTag();
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         AppHelper.startActivity(context, TryBidDetailActivity.class, false);
                    }
                });

                // The title is a fixed label, not taken from the item.
                viewHolder2.title.setText("体验标");
                viewHolder2.rate.setText(CommonUtils.formatMoney(tryBidItem.getInterestRate()) + "%");
                viewHolder2.cycle.setText("期限 " + tryBidItem.getCycle() + " 天");
                // Invested capital is shown in units of 10000. divide keeps two decimals and
                // rounds toward zero, so 123456 becomes 12.34 before formatMoneyScale receives it
                // with scale 0.
                viewHolder2.surplus.setText("已投金额  " + CommonUtils.formatMoneyScale(tryBidItem.getHasInvestCapital().divide(new BigDecimal(10000), 2, BigDecimal.ROUND_DOWN), 0) + " 万元");
                break;
            // Type 2 row for a regular bid taken from the BidListItem. bid is final so that the
            // click listener below can use it.
            case 2:
                final BidItem bid = ((BidListItem) item).getBid();
                BidViewHolder viewHolder4;
                if(view == null){
                    view = LayoutInflater.from(context).inflate(R.layout.bid_item, null);
                    viewHolder4 = new BidViewHolder(view);
                    view.setTag(viewHolder4);
                } else {
                    viewHolder4 = (BidViewHolder)view.getTag();
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle args = new Bundle();
                        args.putInt("id", bid.getId());
                        // The detail screen receives the bid id and a vip flag, which is true only
                        // when getIsForVip is Y.
                        args.putBoolean("vip", bid.getIsForVip() == YesNoFlag.Y);

                        AppHelper.startActivity(context, BidDetailActivity.class, args, false);
                    }
                });
                viewHolder4.title.setText(bid.getTitle()+" "+bid.getBidId());
                // Each tag is set to VISIBLE or GONE in both branches, because a recycled row may
                // still show the tags of the bid it held before.
                if (bid.getIsNewPerson() == YesNoFlag.Y) {
                    viewHolder4.isNewPerson.setVisibility(View.VISIBLE);
                } else {
                    viewHolder4.isNewPerson.setVisibility(View.GONE);
                }
                if (bid.getHaveAward() == YesNoFlag.Y) {
                    viewHolder4.haveAward.setVisibility(View.VISIBLE);
                } else {
                    viewHolder4.haveAward.setVisibility(View.GONE);
                }
                if (bid.getTransferTip() == YesNoFlag.Y) {
                    viewHolder4.transferTip.setVisibility(View.VISIBLE);
                } else {
                    viewHolder4.transferTip.setVisibility(View.GONE);
                }
                if (bid.getIsForVip() == YesNoFlag.Y) {
                    viewHolder4.vipTip.setVisibility(View.VISIBLE);
                } else {
                    viewHolder4.vipTip.setVisibility(View.GONE);
                }
                //base rate
                viewHolder4.rate.setText(CommonUtils.formatMoney(bid.getInterestRate()) + "%");
                //add rate
                if (null == bid.getAddInterest() || bid.getAddInterest().compareTo(BigDecimal.ZERO) <= 0) {
                    // Reached when the added interest is null, zero or negative, so none of these
                    // values shows an add-rate text.
                    viewHolder4.add_rate.setVisibility(View.GONE);
                } else {
                    viewHolder4.add_rate.setText("+"+CommonUtils.formatMoney(bid.getAddInterest()) + "%");
                    viewHolder4.add_rate.setVisibility(View.VISIBLE);
                }
                // For vip bids this block runs after the add-interest check and overrides it. The
                // text comes from computeTierCode for the lend cycle with a zero amount, and is
                // hidden when the first element equals the string 0.0.
                if(bid.getIsForVip() == YesNoFlag.Y){
                    String []temp = AppHelper.computeTierCode(bid.getLendCycle(),BigDecimal.ZERO);
                    if("0.0".equals(temp[0])){
                        viewHolder4.add_rate.setVisibility(View.GONE);
                    }else{
                        viewHolder4.add_rate.setVisibility(View.VISIBLE);
                        // The 起 suffix follows the tier rate; for example, a first element of 1.5
                        // shows +1.5%起.
                        viewHolder4.add_rate.setText("+"+temp[0] + "%起");
                    }
                }
                //cycle
                if(bid.getIsDay() == YesNoFlag.Y) {
                    // Day-based bids count the term in days from getLendDays, and every other bid
                    // uses getLendCycle as a number of months.
                    viewHolder4.cycle.setText("期限 " + bid.getLendDays() + " 天");
                }else {
                    viewHolder4.cycle.setText("期限 " + bid.getLendCycle() + " 个月");
                }
                //surplus
                viewHolder4.surplus.setText("剩余金额 " + CommonUtils.formatMoneyTwoDecimals(bid.getSurplusAmount()) + " 元");
                // The status decides which one of the end-time row, the wave progress view and the
                // status image is shown. A null status hides all three.
                if(null != bid.getStatus()) {
                    switch (bid.getStatus()) {
                        // YFB shows a countdown in the end-time row instead of progress or an
                        // image.
                        case YFB:
                            viewHolder4.ll_entTime.setVisibility(View.VISIBLE);
                            viewHolder4.waveView.setVisibility(View.GONE);
                            viewHolder4.status_img.setVisibility(View.GONE);
                            //end time
                            int countdown = bid.getCountdown();
                            // getCountdown is read as seconds and split into hours, minutes and
                            // seconds, each padded to two digits. For example, 3725 gives hour 1,
                            // minute 2 and second 5, shown as 01:02:05. Hours of 100 or more print
                            // with all their digits.
                            if(countdown > 0) {
                                int hour = countdown / (60 * 60);
                                int minute = (countdown - hour * 60 * 60) / (60);
                                int second = (countdown - hour * 60 * 60 - minute * 60) / (1);
                                viewHolder4.endTime.setText((hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second));
                            } else {
                                // A zero or negative countdown shows 00:00:00 rather than negative
                                // parts.
                                viewHolder4.endTime.setText("00:00:00");
                            }
                            break;
                        // DFK, HKZ and YJQ each show a status image, and differ only in the
                        // drawable chosen.
                        case DFK:
                            viewHolder4.status_img.setVisibility(View.VISIBLE);
                            viewHolder4.waveView.setVisibility(View.GONE);
                            viewHolder4.ll_entTime.setVisibility(View.GONE);
                            viewHolder4.status_img.setImageResource(R.drawable.dfk);
                            break;
                        case  HKZ:
                            viewHolder4.status_img.setVisibility(View.VISIBLE);
                            viewHolder4.waveView.setVisibility(View.GONE);
                            viewHolder4.ll_entTime.setVisibility(View.GONE);
                            viewHolder4.status_img.setImageResource(R.drawable.hkz);
                            break;
                        case YJQ:
                            viewHolder4.status_img.setVisibility(View.VISIBLE);
                            viewHolder4.waveView.setVisibility(View.GONE);
                            viewHolder4.ll_entTime.setVisibility(View.GONE);
                            viewHolder4.status_img.setImageResource(R.drawable.yjq);
                            break;
                        // TBZ shows the wave view with the bid's progress in place of an image.
                        case TBZ:
                            viewHolder4.waveView.setVisibility(View.VISIBLE);
                            viewHolder4.status_img.setVisibility(View.GONE);
                            viewHolder4.ll_entTime.setVisibility(View.GONE);
                            viewHolder4.waveView.setProgressValue(bid.getProgress());
                            break;
                        // These states hide the status image, the wave and the end-time row.
                        case YLB:
                        case SQZ:
                        case DSH:
                        case PDZ:
                        case YDF:
                        case DFB:
                        case YZF:
                            viewHolder4.status_img.setVisibility(View.GONE);
                            viewHolder4.waveView.setVisibility(View.GONE);
                            viewHolder4.ll_entTime.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    viewHolder4.status_img.setVisibility(View.GONE);
                    viewHolder4.waveView.setVisibility(View.GONE);
                    viewHolder4.ll_entTime.setVisibility(View.GONE);
                }
                break;
            // Type 3 row for a claims entry from the BidListItem. Its click passes only the claims
            // id to ClaimsDetailActivity.
            case 3:
                final BidInfo2 claims = ((BidListItem) item).getClaims();
                ClaimsViewHolder viewHolder3;
                if(view == null){
                    view = LayoutInflater.from(context).inflate(R.layout.transfer_item, null);
                    viewHolder3 = new ClaimsViewHolder(view);
                    view.setTag(viewHolder3);
                } else {
                    viewHolder3 = (ClaimsViewHolder)view.getTag();
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle args = new Bundle();
                        args.putInt("id", claims.getId());

                        AppHelper.startActivity(context, ClaimsDetailActivity.class, args, false);
                    }
                });
                // The title joins the bid title and the bid code with a space. The new-person and
                // award tags are always hidden for claims.
                viewHolder3.title.setText(claims.getBidTitle()+" "+claims.getBidCode());
                viewHolder3.isNewPerson.setVisibility(View.GONE);
                viewHolder3.haveAward.setVisibility(View.GONE);
                // The transfer tip shows only with more than 30 remaining days, so 31 shows it and
                // 30 hides it.
                if(claims.getBidRemainingDays() > 30) {
                    viewHolder3.transferTip.setVisibility(View.VISIBLE);
                }else{
                    viewHolder3.transferTip.setVisibility(View.GONE);
                }
                //base rate
                BigDecimal temp = claims.getBaseIncomeRate();
                // The displayed rate is the base rate plus any positive added rate; for example,
                // 8.5 and 1.2 show 9.7%. A null, zero or negative added rate leaves the base rate
                // alone.
                if (null != claims.getAddIncomeRate() && claims.getAddIncomeRate().compareTo(BigDecimal.ZERO) > 0) {
                    temp = temp.add(claims.getAddIncomeRate());
                }
                viewHolder3.rate.setText(CommonUtils.formatMoney(temp) + "%");
                //add rate
                viewHolder3.add_rate.setVisibility(View.GONE);
                // Both add-rate texts are always hidden for claims, so the added rate appears only
                // inside the summed rate above.
                viewHolder3.add_rate_1.setVisibility(View.GONE);
                //cycle
                viewHolder3.cycle.setText("期限 " + claims.getBidRemainingDays() + " 天");
                //surplus
                viewHolder3.surplus.setText("剩余金额 "+CommonUtils.formatMoneyTwoDecimals(claims.getRemainClaimsAmount())+" 元");
                //status
                //progress
                if(null != claims.getStatus()) {
                    // Status N shows buy progress in the wave view, and any other non-null status
                    // shows the ywc image instead. A null status hides both.
                    switch (claims.getStatus()) {
                        case N:
                            viewHolder3.waveView.setVisibility(View.VISIBLE);
                            viewHolder3.status_img.setVisibility(View.GONE);
                            viewHolder3.waveView.setProgressValue(claims.getBuyProgress());
                            break;
                        default:
                            viewHolder3.status_img.setVisibility(View.VISIBLE);
                            viewHolder3.waveView.setVisibility(View.GONE);
                            viewHolder3.status_img.setImageResource(R.drawable.ywc);
                            break;
                    }
                } else {
                    viewHolder3.waveView.setVisibility(View.GONE);
                    viewHolder3.status_img.setVisibility(View.GONE);
                }
                break;
        }

        // For types 0 to 3 this is the filled row, which is either a freshly inflated view or the
        // recycled one passed in.
        return view;
    }
}
