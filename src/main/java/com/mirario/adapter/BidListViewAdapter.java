/*
 * Shows a list of BidItem entries in two row layouts: bid type 1 gets a VIP banner row and every
 * other type gets a detailed bid row. getView picks the layout through getItemViewType, so the
 * list only hands back a convertView of the same type, and the tag can be cast to the matching
 * holder. The banner row starts from a local image. Once per inflated row it runs a NetworkTask
 * whose work fetches an image URL and whose onResult loads that URL into the same ImageView.
 * Detail rows reset their texts and visibilities on each call, because a reused row still carries
 * the previous bid's state.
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

import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.activity.BidDetailActivity;
import com.mirario.activity.VipBidActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.BidItem;
import com.mirario.model.response.StringResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.widget.WaveLoadingView;

import java.math.BigDecimal;
import java.util.List;

public class BidListViewAdapter extends BaseAdapter {

	private Context context;
	/**
	 * May be null, in which case getCount reports zero; getBid and getView assume a non-null list.
	 */
	private List<BidItem> items;

	@Override
	public Object getItem(int arg0) {
		return getBid(arg0);
	}

	public BidListViewAdapter(Context page, List<BidItem> items) {
		this.context = page;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public BidItem getBid(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * Bid type 1 maps to view type 1. Every other bid type maps to view type 0, within the view
	 * type count of 2.
	 */
	@Override
	public int getItemViewType(int position) {
		return getBid(position).getBidType() == 1 ? 1 : 0;
	}

	/**
	 * Must cover the two values getItemViewType returns, 0 and 1, because the list only accepts
	 * view types from 0 to this count minus 1.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// Read before branching and held as final so the click listener below uses this row's bid.
		final BidItem bid = items.get(position);
		if (getItemViewType(position) == 1) {
			VipViewHolder holder = null;
			if(convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.bid_vip_item, null);
				holder = new VipViewHolder(convertView);
				convertView.setTag(holder);
				// Captured as final so the network callback loads into this row's image view.
				final ImageView imageView = holder.img;
				// The bundled drawable shows at once and also serves as the placeholder while the
				// remote image loads.
				Picasso.with(context).load(R.drawable.vip_project).placeholder(R.drawable.vip_project).fit().centerCrop().into(imageView);
				// Runs only when a banner row is first inflated, so the URL is fetched once per
				// inflated row, not on every getView call; reused banner rows keep whatever image
				// they already have.
				new NetworkTask(context, false) {
					@Override
					public void onResult(BaseResponse result) {
						onUrlLoaded((StringResult) result);
					}
					@Override
					public BaseResponse work() {
						return requestUrl();
					}

					public StringResult requestUrl() {
						// The request code is passed as the query parameter through the %s
						// placeholder.
						String url = String.format("https://mportal.lending.example/portal/index/getUrlByCode?requestCode=%s", "VIPPROJECTIMG_URL");
						StringResult result = HttpUtils.getJson(url, StringResult.class);
						return result;
					}

					public void onUrlLoaded(StringResult response) {
						// Only a non-null response with result code 2000 and non-null data
						// replaces the bundled image; in every other case the bundled image stays.
						if(response != null && response.getResultCode() == 2000) {
							String imgUrl = response.getData();
							if(imgUrl != null) {
								Picasso.with(BidListViewAdapter.this.context).load(imgUrl).placeholder(R.drawable.vip_project).fit().centerCrop().into(imageView);
							}
						}
					}
				}.start();

			} else {
				holder = (VipViewHolder) convertView.getTag();
			}

			// Set on every call, for new and reused rows alike, and opens VipBidActivity without
			// extras.
			holder.img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppHelper.startActivity(context, VipBidActivity.class, false);
				}
			});

		} else {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.bid_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Replaced on every call so that a reused row opens the bid it now shows, not the one
			// it was inflated for.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// Passes the bid id and its VIP flag to BidDetailActivity as the "id" and
					// "vip" extras.
					bundle.putInt("id", bid.getId());
					bundle.putBoolean("vip", bid.getIsForVip() == YesNoFlag.Y);
					AppHelper.startActivity(context, BidDetailActivity.class, bundle, false);
				}
			});

			// The title and the bid id are joined with a single space.
			holder.title.setText(bid.getTitle() + " " + bid.getBidId());
			// Each flag sets its badge to VISIBLE or GONE in both branches, because a reused row
			// keeps the visibility left by its last bid.
			if (bid.getIsNewPerson() == YesNoFlag.Y) {
				holder.isNewPerson.setVisibility(View.VISIBLE);
			} else {
				holder.isNewPerson.setVisibility(View.GONE);
			}

			if (bid.getHaveAward() == YesNoFlag.Y) {
				holder.haveAward.setVisibility(View.VISIBLE);
			} else {
				holder.haveAward.setVisibility(View.GONE);
			}
			if (bid.getTransferTip() == YesNoFlag.Y) {
				holder.transferTip.setVisibility(View.VISIBLE);
			} else {
				holder.transferTip.setVisibility(View.GONE);
			}
			if (bid.getIsForVip() == YesNoFlag.Y) {
				holder.vipTip.setVisibility(View.VISIBLE);
			} else {
				holder.vipTip.setVisibility(View.GONE);
			}
			if (bid.getIsHx() == YesNoFlag.Y) {
				holder.bankTip.setVisibility(View.VISIBLE);
			} else {
				holder.bankTip.setVisibility(View.GONE);
			}
			// The interest rate goes through CommonUtils.formatMoney with a percent sign appended.
			holder.rate.setText(CommonUtils.formatMoney(bid.getInterestRate()) + "%");
			// Added interest shows as "+x%" only when it is present and above zero; null or zero
			// hides the view.
			if (bid.getAddInterest() != null && bid.getAddInterest().compareTo(BigDecimal.ZERO) > 0) {
				holder.add_rate.setText("+" + CommonUtils.formatMoney(bid.getAddInterest()) + "%");
				holder.add_rate.setVisibility(View.VISIBLE);
			} else {
				holder.add_rate.setVisibility(View.GONE);
			}
			// Day-based bids show lendDays with the day unit, and all others show lendCycle with
			// the month unit.
			if (bid.getIsDay() == YesNoFlag.Y) {
				holder.cycle.setText("期限 " + bid.getLendDays() + " 天");
			} else {
				holder.cycle.setText("期限 " + bid.getLendCycle() + " 个月");
			}
			// The surplus amount is shown with two decimals between the fixed prefix and suffix.
			holder.surplus.setText("剩余金额 " + CommonUtils.formatMoneyTwoDecimals(bid.getSurplusAmount())
					+ " 元");

			// With a null status all three status views are hidden.
			if (bid.getStatus() != null) {
				// Each listed status sets all three of waveView, status_img and ll_entTime, so a
				// reused row takes no state from its last bid; the default case changes none of
				// them.
				switch (bid.getStatus()) {
				case TBZ:
					holder.waveView.setVisibility(View.VISIBLE);
					holder.status_img.setVisibility(View.GONE);
					holder.ll_entTime.setVisibility(View.GONE);
					// The wave view receives the bid's progress value only in the TBZ case.
					holder.waveView.setProgressValue(bid.getProgress());
					break;
				// DFK, YJQ and HKZ differ only in the drawable shown in status_img.
				case DFK:
					holder.status_img.setVisibility(View.VISIBLE);
					holder.waveView.setVisibility(View.GONE);
					holder.ll_entTime.setVisibility(View.GONE);
					holder.status_img.setImageResource(R.drawable.dfk);
					break;
				case YJQ:
					holder.status_img.setVisibility(View.VISIBLE);
					holder.waveView.setVisibility(View.GONE);
					holder.ll_entTime.setVisibility(View.GONE);
					holder.status_img.setImageResource(R.drawable.yjq);
					break;
				case HKZ:
					holder.status_img.setVisibility(View.VISIBLE);
					holder.waveView.setVisibility(View.GONE);
					holder.ll_entTime.setVisibility(View.GONE);
					holder.status_img.setImageResource(R.drawable.hkz);
					break;
				// These statuses hide all three status views.
				case YDF:
				case DSH:
				case DFB:
				case YLB:
				case SQZ:
				case YZF:
				case PDZ:
					holder.status_img.setVisibility(View.GONE);
					holder.waveView.setVisibility(View.GONE);
					holder.ll_entTime.setVisibility(View.GONE);
					break;
				// Only YFB shows the countdown row.
				case YFB:
					holder.ll_entTime.setVisibility(View.VISIBLE);
					holder.waveView.setVisibility(View.GONE);
					holder.status_img.setVisibility(View.GONE);
					// The countdown in seconds is split into zero-padded HH:MM:SS, so 3725 gives
					// 01:02:05. Hours are not capped, so 100 hours or more shows three digits. At
					// zero or below it shows 00:00:00.
					int time = bid.getCountdown();
					if(time > 0) {
						int hour = time/60/60;
						int minute = (time-hour*60*60)/60;
						int second = (time-hour*60*60-minute*60)/1;
						holder.endTime.setText((hour < 10 ? "0" + hour : hour) + ":"
								+ (minute < 10 ? "0" + minute : minute) + ":"
								+ (second < 10 ? "0" + second : second));
					} else {
						holder.endTime.setText("00:00:00");
					}
					break;
				default:
					break;
				}
			} else {
				holder.status_img.setVisibility(View.GONE);
				holder.waveView.setVisibility(View.GONE);
				holder.ll_entTime.setVisibility(View.GONE);
			}
		}

		

		return convertView;
	}

	/**
	 * Holder for the banner row; ButterKnife binds its one ImageView in the constructor.
	 */
	class VipViewHolder {

		@Bind(value = R.id.iv_img)
		ImageView img;

		VipViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Holder for the detailed bid row; the constructor binds all fields once, so getView can reuse
	 * them through the view's tag.
	 */
	class ViewHolder {

		@Bind(value = R.id.tv_title)
		TextView title;
		@Bind(value = R.id.tv_isNewPerson)
		TextView isNewPerson;
		@Bind(value = R.id.tv_haveAward)
		TextView haveAward;
		@Bind(value = R.id.tv_transferTip)
		TextView transferTip;
		@Bind(value = R.id.tv_vipTip)
		TextView vipTip;
		@Bind(value = R.id.tv_bankTip)
		TextView bankTip;

		@Bind(value = R.id.tv_rate)
		TextView rate;
		@Bind(value = R.id.tv_add_rate)
		TextView add_rate;
		@Bind(value = R.id.tv_cycle)
		TextView cycle;

		@Bind(value = R.id.tv_surplus)
		TextView surplus;

		@Bind(value = R.id.ll_entTime)
		View ll_entTime;
		@Bind(value = R.id.tv_endTime)
		TextView endTime;

		@Bind(value = R.id.waveLoadingView)
		WaveLoadingView waveView;

		@Bind(value = R.id.iv_status_img)
		ImageView status_img;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
