/*
 * Shows activity coupons as ticket-style rows. getView reuses the ViewHolder kept in a recycled
 * row's tag and fills the rate, a status badge with matching colours and edge images, a validity
 * period and a rule description. formatUseRule turns the coupon's encoded rule string into display
 * lines. It returns an empty string when the rule is blank or any entry fails to parse. All three
 * status branches style the same set of views, so a recycled row always loses the look of the
 * coupon it showed before.
 */
package com.mirario.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.enums.CouponStatus;
import com.mirario.model.ActivityCoupon;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.widget.DashedLine;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TicketCouponAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held as passed in. A null list gives a count of 0, though getItem and getView index it
     * without a check.
     */
    private List<ActivityCoupon> coupons;

    public TicketCouponAdapter(Context context, List<ActivityCoupon> list) {
        this.context = context;
        this.coupons = list;
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int i) {
        return coupons.get(i);
    }

    @Override
    public long getItemId(int i) {
        // All rows share id 0.
        return 0L;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Inflate and tag a new row only when none is offered for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_ticket_coupon_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ActivityCoupon coupon = coupons.get(i);

        // Only type DE shows a number: the rate times 100, cut to two decimals, e.g. 0.05255
        // becomes 5.25500 and then 5.25. A null rate shows 0.00, and any other type shows a
        // question mark.
        if ("DE".equals(coupon.getType())) {
            String rate = coupon.getRate() != null ? coupon.getRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toString() : "0.00";
            viewHolder.rate.setText(rate);
        } else {
            viewHolder.rate.setText("?");
        }

        // WSY hides the badge and uses the normal colours and edge images. YSY and every other
        // status, null included, show a badge with the unable colours; they differ only in badge
        // text and background.
        if (coupon.getStatus() == CouponStatus.WSY) {
            viewHolder.status.setText("");
            viewHolder.status.setVisibility(View.GONE);
            viewHolder.item.setBackgroundResource(R.color.ticket_bg);
            viewHolder.content.setBackgroundResource(R.color.ticket_content_bg);
            viewHolder.left.setImageResource(R.drawable.ticket_left_bg);
            viewHolder.right.setImageResource(R.drawable.ticket_right_bg);
            viewHolder.dashed_line.setColor(R.color.ticket_content_line_bg);
        } else if (coupon.getStatus() == CouponStatus.YSY) {
            viewHolder.status.setText("已使用");
            viewHolder.status.setBackgroundResource(R.drawable.ticket_used_bg);
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.item.setBackgroundResource(R.color.ticket_unable_bg);
            viewHolder.content.setBackgroundResource(R.color.ticket_unable_content_bg);
            viewHolder.left.setImageResource(R.drawable.ticket_unable_left_bg);
            viewHolder.right.setImageResource(R.drawable.ticket_unable_right_bg);
            viewHolder.dashed_line.setColor(R.color.ticket_unable_content_line_bg);
        } else {
            viewHolder.status.setText("已过期");
            viewHolder.status.setBackgroundResource(R.drawable.ticket_expiry_bg);
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.item.setBackgroundResource(R.color.ticket_unable_bg);
            viewHolder.content.setBackgroundResource(R.color.ticket_unable_content_bg);
            viewHolder.left.setImageResource(R.drawable.ticket_unable_left_bg);
            viewHolder.right.setImageResource(R.drawable.ticket_unable_right_bg);
            viewHolder.dashed_line.setColor(R.color.ticket_unable_content_line_bg);
        }

        // Both dates must be "yyyy-MM-dd" strings, and they are shown as "yyyy.MM.dd". A null or
        // unparseable date is logged, and the expire text is then cleared for this bind.
        try {
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = s.parse(coupon.getBeginDate());
            Date d2 = s.parse(coupon.getEndDate());

            viewHolder.expire.setText(CommonUtils.formatDate(d1, "yyyy.MM.dd") + " - " + CommonUtils.formatDate(d2, "yyyy.MM.dd"));
        } catch (Exception e) {
            Logger.logError(e);
            viewHolder.expire.setText("");
        }

        // A blank rule, or one with an entry that fails to parse, leaves this text empty.
        viewHolder.dsp.setText(formatUseRule(coupon.getUseRule()));

        return convertView;
    }

    /**
     * Turns a rule string of "|"-separated entries, each "item,type,limit,amount", into readable lines.
     */
    public String formatUseRule(String useRule) {
        // Stays empty unless the rule is non-blank and every entry parses; an exception discards
        // any partly built text.
        String dsp = "";

        try {
            if (!CommonUtils.isBlank(useRule)) {
                StringBuffer sb = new StringBuffer();
                // The pipe is escaped because split takes a regular expression, where a bare |
                // would match the empty string between every character.
                String[] rules = useRule.split("\\|");
                for (int k = 0; k < rules.length; k++) {
                    // Entries are joined by newlines, with none before the first.
                    if (k != 0) {
                        sb.append("\n");
                    }

                    String rule = rules[k];
                    // Each entry needs four comma fields. The -1 limit keeps trailing empty fields,
                    // so an entry such as "ZR,,," still yields four items; fewer fields throw and
                    // the catch below then returns "" for the whole rule.
                    String[] items = rule.split(",", -1);
                    String item = items[0];
                    String item_type = items[1];
                    String item_limit = items[2];
                    String amount = items[3];

                    // Set only for ZT with a non-blank limit, so the joining word 并且 is placed
                    // between a limit clause and an amount clause and nowhere else.
                    boolean item_split_flag = false;
                    // Example: "ZT,DAY,30,1000" yields 直投项目, then 天标, then 30天以上, then 并且 and
                    // 投资金额1000.00元以上. A ZT limit whose type is neither DAY nor MONTH still sets
                    // the flag but adds no limit text.
                    if ("ZT".equals(item)) {
                        sb.append("直投项目");
                        if ("DAY".equals(item_type)) {
                            sb.append("天标");
                        } else if ("MONTH".equals(item_type)) {
                            sb.append("月标");
                        }

                        if (!CommonUtils.isBlank(item_limit)) {
                            item_split_flag = true;
                            if ("DAY".equals(item_type)) {
                                sb.append(item_limit + "天以上");
                            } else if ("MONTH".equals(item_type)) {
                                sb.append(item_limit + "个月以上");
                            }
                        }
                    } else if ("ZR".equals(item)) {
                        sb.append("转让项目");
                    } else if ("TJB".equals(item)) {
                        sb.append("天玑宝购买");
                    }

                    // Runs for every entry whatever its item code, so an unrecognised code still
                    // produces the amount clause on its own. A blank amount adds nothing.
                    if (!CommonUtils.isBlank(amount)) {
                        if (item_split_flag) {
                            sb.append("并且");
                        }
                        // new BigDecimal throws on a non-numeric amount, which sends the whole
                        // rule to the catch. Numbers are cut, not rounded, to two places, e.g.
                        // "99.999" gives 99.99 and "500" gives 500.00.
                        sb.append("投资金额" + (new BigDecimal(amount)).setScale(2, BigDecimal.ROUND_DOWN) + "元以上");
                    }
                }

                dsp = sb.toString();
            }
        } catch (Exception e) {
            // After logging, the method returns the initial empty value, not the partial text.
            Logger.logError(e);
        }

        return dsp;
    }


    /**
     * Caches one coupon row's views per inflated row. ButterKnife fills the annotated fields when
     * the holder is built.
     */
    class ViewHolder {

        @Bind(R.id.ll_item)
        View item;
        @Bind(R.id.rl_content)
        View content;
        @Bind(R.id.iv_ticket_left)
        ImageView left;
        @Bind(R.id.iv_ticket_right)
        ImageView right;
        @Bind(R.id.dashed_line)
        DashedLine dashed_line;

        @Bind(R.id.tv_rate)
        TextView rate;
        @Bind(R.id.tv_status)
        TextView status;
        @Bind(R.id.tv_expire)
        TextView expire;
        @Bind(R.id.tv_dsp)
        TextView dsp;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
