/*
 * Lists interest-rate coupons (ActivityCoupon) for a pending investment and decides for each row
 * whether the coupon can be used. getView parses the coupon's useRule string into display text and
 * an enable flag. It compares the rule thresholds with holdDuration and investAmount, and the rule
 * type and unit with the adapter's type and cycleUnit. The result is written back with setEnable
 * and drives the row's colours, checkbox and click handler. Clicking an enabled row keeps at most
 * one coupon selected across the shared list and redraws it through notifyDataSetChanged.
 */
package com.mirario.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.model.ActivityCoupon;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.widget.DashedLine;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @Description:可用/不可用加息券
 */

public class SelectTicketCouponAdapter extends BaseAdapter {
    /**
     * The project type code a rule's first field must equal. Inside the rule loop it is hidden by
     * a local of the same name, so it is read there as this.type.
     */
    String type = "";
    private Context context = null;
    private List<ActivityCoupon> coupons = null;
    /**
     * The unit a rule's second field must equal, such as DAY or MONTH in the rule format.
     */
    private String cycleUnit = "";
    /**
     * Compared numerically with a rule's minimum cycle.
     */
    private int holdDuration;
    private double investAmount;//投资金额
    
    @Override
    public Object getItem(int position) {
        return getCoupon(position);
    }
    
    public SelectTicketCouponAdapter(Context context, List<ActivityCoupon> coupons, String type, String cycleUnit, int holdDuration, double investAmount) {
        this.context = context;
        this.coupons = coupons;
        this.type = type;
        this.cycleUnit = cycleUnit;
        this.holdDuration = holdDuration;
        this.investAmount = investAmount;
    }
    
    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }
    
    /**
     * Typed accessor behind getItem.
     */
    public ActivityCoupon getCoupon(int position) {
        return coupons.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bid_select_ticket_coupon_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        final ActivityCoupon coupon = coupons.get(position);
        
        // 收益率
        if ("DE".equals(coupon.getType())) {
            String s = "0.00";
            if (coupon.getRate() != null) {
                s = coupon.getRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toString();
            }
            holder.rate.setText(s);
        } else {
            holder.rate.setText("?");
        }
        
        try {
            // 有效期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date beginDate = sdf.parse(coupon.getBeginDate());
            Date endDate = sdf.parse(coupon.getEndDate());
            String beginDateStr = CommonUtils.formatDate(beginDate, "yyyy.MM.dd");
            String endDateStr = CommonUtils.formatDate(endDate, "yyyy.MM.dd");
            holder.expire.setText(beginDateStr + " - " + endDateStr);
        } catch (Exception e) {
            Logger.logError(e);
            holder.expire.setText("");
        }
        
        //过滤可用符合条件加息券
        boolean isEnable = false;
        try {
            String str = coupon.getUseRule();
            if (!CommonUtils.isBlank(str)) {
                isEnable = false;
                StringBuffer sb = new StringBuffer();
                
                // Rules are split on a vertical bar, and each rule holds four comma fields: type,
                // unit, minimum cycle and minimum amount. Each rule's text goes on its own line. A
                // rule with fewer fields or a non-numeric number throws and is logged; the loop
                // stops with isEnable as it stood and the description unchanged.
                String[] arr = str.split("\\|");
                for (int j = 0; j < arr.length; j++) {
                    if (j != 0) {
                        sb.append("\n");
                    }
                    
                    String[] ary = arr[j].split(",");
                    // ZT,DAY,0,10   ZR,DAY,0,0 TJB,DAY,0,0
                    String type = ary[0];
                    String unit = ary[1];
                    int cycle = Integer.parseInt(ary[2]);
                    double amount = Double.parseDouble(ary[3]);
                    boolean earlierRuleFits = isEnable;
                    isEnable = false;
                    
                    // 投资期限、投资金额同时必须达到一定要求
                    if (cycle > 0 && amount > 0) {
                        if (holdDuration >= cycle && investAmount >= amount) {
                            isEnable = true;
                        }
                    } else if (cycle > 0) {
                        // 在投投资期限必须大于券的使用规则所定，最低投资期限
                        if (holdDuration >= cycle)
                            isEnable = true;
                    } else if (amount > 0) {
                        // 投资金额必须大于券的使用规则所定最低投资金额
                        if (investAmount >= amount)
                            isEnable = true;
                    } else {
                        isEnable = true;
                    }
                    
                    // flag records that a cycle phrase was written, so the amount phrase is joined
                    // to it with connecting text.
                    boolean flag = false;
                    // Each type code appends its own fixed label. ZT also appends a unit label
                    // and, for a positive cycle, the cycle with a suffix that depends on the unit.
                    // Other codes add no label.
                    if ("ZT".equals(type)) {
                        sb.append("\u76f4\u6295\u9879\u76ee");
                        if ("DAY".equals(unit)) {
                            sb.append("\u5929\u6807");
                        } else if ("MONTH".equals(unit)) {
                            sb.append("\u6708\u6807");
                        }
                        
                        if (cycle > 0) {
                            flag = true;
                            if ("DAY".equals(unit)) {
                                sb.append(cycle + "\u5929\u4ee5\u4e0a");
                            } else if ("MONTH".equals(unit)) {
                                sb.append(cycle + "\u4e2a\u6708\u4ee5\u4e0a");
                            }
                        }
                    } else if ("ZR".equals(type)) {
                        sb.append("\u8f6c\u8ba9\u9879\u76ee");
                    } else if ("TJB".equals(type)) {
                        sb.append("\u5929\u7391\u5b9d\u8d2d\u4e70");
                    }
                    // Each rule decides for itself: it fits when its cycle and amount are met and
                    // its unit equals cycleUnit and its type this.type. The coupon is offered when
                    // any rule fits. Example: with rules ZT,DAY,0,10|ZR,DAY,0,0, type ZT, cycleUnit
                    // DAY and investAmount 100, the first rule fits, so the ZR rule after it does
                    // not take the coupon away.
                    if (isEnable) {
                        if (cycleUnit.equals(unit) && type.equals(this.type)) {  //加息券类型
                            isEnable = true;
                        } else {
                            isEnable = false;
                        }
                    }
                    isEnable = isEnable || earlierRuleFits;
                    
                    // The minimum amount goes through CommonUtils.formatMoney as a BigDecimal
                    // built from the double.
                    if (amount > 0) {
                        if (flag) {
                            sb.append("\u5e76\u4e14");
                        }
                        sb.append("\u6295\u8d44\u91d1\u989d\u81f3\u5c11" + CommonUtils.formatMoney(new BigDecimal(amount)) + "\u5143");
                    }
                }
                
                holder.dsp.setText(sb.toString());
            } else {
                holder.dsp.setText("");
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        // 是否可用
        coupon.setEnable(isEnable);
        
        // Both branches set every styled view, so a recycled row never keeps the other state's
        // look. Disabled rows make the checkbox INVISIBLE, which keeps its space in the layout.
        if (isEnable) {
            holder.cbx.setVisibility(View.VISIBLE);
            holder.status.setText("");
            holder.status.setVisibility(View.GONE);
            holder.item.setBackgroundResource(R.color.ticket_bg);
            holder.content.setBackgroundResource(R.color.ticket_content_bg);
            holder.left.setImageResource(R.drawable.ticket_left_bg);
            holder.right.setImageResource(R.drawable.ticket_right_bg);
            holder.dashed_line.setColor(R.color.ticket_content_line_bg);
        } else {
            holder.cbx.setVisibility(View.INVISIBLE);
            holder.status.setText("\u4e0d\u53ef\u7528");
            holder.status.setBackgroundResource(R.drawable.ticket_expiry_bg);
            holder.status.setVisibility(View.VISIBLE);
            holder.item.setBackgroundResource(R.color.ticket_unable_bg);
            holder.content.setBackgroundResource(R.color.ticket_unable_content_bg);
            holder.left.setImageResource(R.drawable.ticket_unable_left_bg);
            holder.right.setImageResource(R.drawable.ticket_unable_right_bg);
            holder.dashed_line.setColor(R.color.ticket_unable_content_line_bg);
        }
        
        // The checkbox mirrors the model's select flag on every bind, because a recycled view may
        // still show another coupon's check state.
        if (coupon.isSelect()) {
            holder.cbx.setChecked(true);
        } else {
            holder.cbx.setChecked(false);
        }
        
        if (isEnable) {
            // Single choice: the tapped coupon, matched by reference, toggles and every other
            // coupon is cleared. notifyDataSetChanged then rebinds all rows. Tapping the selected
            // coupon again leaves none selected.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (ActivityCoupon ticket : coupons) {
                        if (ticket == coupon) {
                            ticket.setSelect(!ticket.isSelect());
                        } else {
                            ticket.setSelect(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            // An empty listener replaces any listener that an enabled coupon left on a recycled
            // row, so tapping a disabled row changes nothing.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        return convertView;
    }
    
    /**
     * Views of one coupon row, filled by ButterKnife and kept as the row's tag.
     */
    class ViewHolder {
        
        @Bind({R.id.ll_item})
        View item;
        @Bind({R.id.rl_content})
        View content;
        @Bind({R.id.iv_ticket_left})
        ImageView left;
        @Bind(R.id.iv_ticket_right)
        ImageView right;
        @Bind(R.id.dashed_line)
        DashedLine dashed_line;
        @Bind({R.id.tv_rate})
        TextView rate;
        @Bind({R.id.tv_status})
        TextView status;
        @Bind({R.id.tv_expire})
        TextView expire;
        @Bind({R.id.tv_dsp})
        TextView dsp;
        @Bind({R.id.cbx_select})
        CheckBox cbx;
        
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
