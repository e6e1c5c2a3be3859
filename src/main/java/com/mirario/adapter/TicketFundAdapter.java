/*
 * Shows user fund coupons as ticket-style rows. getView reuses the ViewHolder kept in a recycled
 * row's tag. It then fills the whole-number amount, the validity period and a status badge whose
 * colours and edge images follow the coupon's status. Each status branch sets the same views, so a
 * recycled row keeps nothing from the coupon it showed before.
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
import com.mirario.model.UserCoupon;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.widget.DashedLine;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TicketFundAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Kept as passed in. A null list makes getCount return 0, but getItem and getView index it
	 * directly.
	 */
	private List<UserCoupon> funds;

	public TicketFundAdapter(Context context, List<UserCoupon> list) {
		this.context = context;
		this.funds = list;
	}

	@Override
	public int getCount() {
		return funds == null ? 0 : funds.size();
	}

	@Override
	public Object getItem(int i) {
		return funds.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0.
		return 0L;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder = null;
		// A new row is inflated and tagged with its holder only when no recycled row is given.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_ticket_fund_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		UserCoupon fund = funds.get(i);

		// The amount is cut to a whole number, not rounded: 50.99 shows as 50, and a null amount
		// clears the text. The empty-string prefix turns the BigDecimal into text for setText.
		if (fund.getAmount() != null) {
			viewHolder.amount.setText("" + fund.getAmount().setScale(0, BigDecimal.ROUND_DOWN));
		} else {
			viewHolder.amount.setText("");
		}

		// Both dates must be "yyyy-MM-dd" strings, and they are shown as "yyyy.MM.dd". A null or
		// unparseable date is logged, and the expire text is then cleared for this bind.
		try {
			SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
			Date d1 = s.parse(fund.getStartDate());
			Date d2 = s.parse(fund.getEndDate());

			viewHolder.expire.setText(CommonUtils.formatDate(d1, "yyyy.MM.dd") + " - " + CommonUtils.formatDate(d2, "yyyy.MM.dd"));
		} catch (Exception e) {
			Logger.logError(e);
			viewHolder.expire.setText("");
		}

		// WSY hides the badge and uses the normal colours. YSY and any other status, including
		// null, show the badge with the unable colours; its text and background tell used from
		// expired.
		if (fund.getStatus() == CouponStatus.WSY) {
			viewHolder.status.setText("");
			viewHolder.status.setVisibility(View.GONE);
			viewHolder.item.setBackgroundResource(R.color.ticket_bg);
			viewHolder.content.setBackgroundResource(R.color.ticket_content_bg);
			viewHolder.left.setImageResource(R.drawable.ticket_left_bg);
			viewHolder.right.setImageResource(R.drawable.ticket_right_bg);
			viewHolder.dashed_line.setColor(R.color.ticket_content_line_bg);
		} else if (fund.getStatus() == CouponStatus.YSY) {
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

		return convertView;
	}


	/**
	 * Caches one fund row's views so each bind avoids searching the row. ButterKnife fills the
	 * annotated fields in the constructor.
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

		@Bind(R.id.tv_amount)
		TextView amount;
		@Bind(R.id.tv_status)
		TextView status;
		@Bind(R.id.tv_expire)
		TextView expire;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

}
