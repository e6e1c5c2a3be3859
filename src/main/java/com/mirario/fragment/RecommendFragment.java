/*
 * Shows a refreshable recommendation list built from three requests: a balance entry, a trial bid
 * and a page of bid items. loadRecommendations starts three NetworkTasks and a waiting thread;
 * each result handler adds to pageItems and counts down a shared latch, and once the latch opens
 * or 60 seconds pass the thread posts message 1, which copies pageItems into the adapter's
 * projects list. Message 0 then ticks each second to count down bids with status YFB.
 * Pull-to-refresh, the error view, a sort choice and an investment broadcast all start a new load.
 */
package com.mirario.fragment;

import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.RecommendListViewAdapter;
import com.mirario.base.BaseLazyFragment;
import com.mirario.enums.BidStatus;
import com.mirario.enums.ProductType;
import com.mirario.listener.OnSortChangedListener;
import com.mirario.model.BidItem;
import com.mirario.model.BidListItem;
import com.mirario.model.RateListItem;
import com.mirario.model.TryBidItem;
import com.mirario.model.response.RateListItemResult;
import com.mirario.model.response.BidListItemListResult;
import com.mirario.model.response.TryBidItemResult;
import com.mirario.net.HttpUtils;
import com.mirario.receiver.InvestmentSuccessReceiver;
import com.mirario.task.NetworkTask;
import com.mirario.util.Logger;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 推荐
 */
@Deprecated
public class RecommendFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, OnClickListener,
		OnSortChangedListener {

	@Bind(R.id.swipeRefreshLayout)
	BlueSwipeRefreshLayout swipeRefreshLayout;
	@Bind(R.id.sceneLayout)
	SceneLayout sceneLayout;
	@Bind(R.id.listview)
	ListView listview;

	/**
	 * Created in afterViewCreated over projects, so the handler refills that same list in place
	 * and notifies rather than replacing it.
	 */
	RecommendListViewAdapter adapter;

	List projects = new ArrayList<>();
	/* 余额项排在首位，体验标紧随其后，其余项目按顺序追加 */
	List pageItems = new ArrayList() {
		// Keeps the balance entry first and the trial bid after it whatever order the requests
		// finish in; e.g. bids [B1,B2] first, then trial T gives [T,B1,B2], then balance R gives
		// [R,T,B1,B2]. add(int,Object) is not overridden, so these inserts don't recurse.
		@Override
		public boolean add(Object object) {
			if (object instanceof RateListItem) {
				add(0, object);
			} else if (object instanceof TryBidItem) {
				if (size() > 0 && get(0) instanceof RateListItem) {
					add(1, object);
				} else {
					add(0, object);
				}
			} else {
				return super.add(object);
			}
			return true;
		}

		@Override
		public boolean addAll(Collection collection) {
			return super.addAll(collection);
		}
	};

	/**
	 * Bound to the looper of the thread that constructs the fragment; handles both the load result
	 * (what 1) and the countdown tick (what 0).
	 */
	Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // 三个请求结束后展示数据
                case 1:
                    // Only the most recent load is published.
                    if (message.arg1 != loadGeneration) {
                        break;
                    }
                    swipeRefreshLayout.setRefreshing(false);
					projects.clear();
					if (pageItems != null && pageItems.size() > 0) {
						projects.addAll(pageItems);
						adapter.notifyDataSetChanged();
						sceneLayout.hideContainer();
						// Clearing pending ticks first stops a second countdown chain from running
						// beside an existing one.
						handler.removeMessages(0);
						handler.sendEmptyMessageDelayed(0, 1000);
					} else {
						// No request produced an item before the waiter posted, so the empty scene
						// shows and no countdown starts.
						sceneLayout.showEmpty();
					}
                    break;
                // 每秒更新标的倒计时，倒计时结束时重新加载
                case 0:
                    // Countdowns 3 and 1 become 2 and 0 and the list redraws; on the next tick the
                    // bid at 0 triggers a full reload instead, and ticks stop until that load's
                    // message 1 restarts them.
                    if (projects != null && projects.size() > 0) {
                        boolean need = false;
                        for (Object obj : projects) {
                            if (obj instanceof BidListItem) {
                                BidListItem item = (BidListItem) obj;
                                if (item.isBidType()) {
                                    if (item.getBid() != null && item.getBid().getStatus() != null
                                            && item.getBid().getStatus() == BidStatus.YFB) {
                                        need = true;
                                        BidItem bid = item.getBid();
                                        if (bid.getCountdown() > 0) {
                                            bid.setCountdown(bid.getCountdown() - 1);
                                        } else {
                                            handler.removeMessages(0);
                                            onRefresh();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        if (need) {
                            adapter.notifyDataSetChanged();
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
            }
        }
    };


	InvestmentSuccessReceiver investmentReceiver = new InvestmentSuccessReceiver(new InvestmentSuccessReceiver.InvestmentSuccessListener() {
		@Override
		public void onInvestmentSuccess(ProductType type) {
			if (type != null) {
				onRefresh();
			}
		}
	});

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter("com.mirario.receiver.investmentSuccessReceiver");
		context.registerReceiver(investmentReceiver, filter);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.recommend_fragment, container, false);
	}

	@Override
	public void afterViewCreated() {
		swipeRefreshLayout.setOnRefreshListener(this);
		sceneLayout.setErrorContainerClickListener(this);
		sceneLayout.showLoading();
		adapter = new RecommendListViewAdapter(context, projects);
		listview.setAdapter(adapter);
	}

	@Override
	public void lazyLoad() {
		loadRecommendations();
	}

	/* 当前加载序号，用于丢弃旧请求的结果 */
	volatile int loadGeneration;

	/**
	 * Each call clears pageItems, takes a new generation and a fresh latch; results of an earlier
	 * call are dropped both when added (generation check) and when published (arg1 check).
	 */
	public void loadRecommendations() {
		try {
			pageItems.clear();
			final int generation = ++loadGeneration;
			// One count per request; each handler counts down even for a null result or a code
			// other than 2000, so a failed request does not hold the latch until the timeout.
			final CountDownLatch latch = new CountDownLatch(3);
			new NetworkTask<RateListItemResult>(context, false) {
				@Override
				public void onResult(RateListItemResult result) {
					handleBalance(result);
				}

				@Override
				public RateListItemResult work() {
					return fetchBalance();
				}

				RateListItemResult fetchBalance() {
					return HttpUtils.getJson(String.format("https://portal.lending.example/app/tjb/balance"), RateListItemResult.class);
				}

				void handleBalance(RateListItemResult result) {
					if (result != null && result.getResultCode() == 2000) {
						RateListItem listItem = result.getData();
						if (listItem != null) {
							// Adds take the fragment's lock and re-check the generation, so a
							// result from a superseded load cannot enter the current pageItems.
							synchronized(RecommendFragment.this) {
								if (generation == loadGeneration) {
									pageItems.add(listItem);
								}
							}
						}
					}
					latch.countDown();
				}
			}.start();
			new NetworkTask<TryBidItemResult>(context, false) {

				@Override
				public void onResult(TryBidItemResult result) {
					handleTaste(result);
				}

				@Override
				public TryBidItemResult work() {
					return fetchTaste();
				}

				TryBidItemResult fetchTaste() {
					return HttpUtils.getJson(String.format("https://portal.lending.example/app/taste/init/frontPage/tasteBid"), TryBidItemResult.class);
				}

				void handleTaste(TryBidItemResult result) {
					if (result != null && result.getResultCode() == 2000) {
						TryBidItem item = result.getData();
						if (item != null) {
							synchronized (RecommendFragment.this) {
								if (generation == loadGeneration) {
									pageItems.add(item);
								}
							}
						}
					}
					latch.countDown();
				}
			}.start();
			new NetworkTask<BidListItemListResult>(context, false) {

				@Override
				public void onResult(BidListItemListResult result) {
					handleProjects(result);
				}

				@Override
				public BidListItemListResult work() {
					return fetchProjects();
				}

				BidListItemListResult fetchProjects() {
					// sortType is read when this request is built, so the latest choice applies;
					// the default empty string sends an empty sort value.
					return HttpUtils.getJson(String.format("https://portal.lending.example/app/project/list/recomend?sort=%s", sortType), BidListItemListResult.class);
				}

				void handleProjects(BidListItemListResult result) {
					if (result != null && result.getResultCode() == 2000) {
						List<BidListItem> list = result.getData();
						if (list != null) {
							synchronized (RecommendFragment.this) {
								if (generation == loadGeneration) {
									pageItems.addAll(list);
								}
							}
						}
					}
					latch.countDown();
				}
			}.start();

			// Waits off the handler's thread until all three count down or 60 seconds pass, then
			// posts message 1; an interrupt while waiting is logged and posts nothing.
			new Thread() {
				@Override
				public void run() {
					try {
						latch.await(60, TimeUnit.SECONDS);
						handler.sendMessage(handler.obtainMessage(1, generation, 0));
					} catch (Exception e) {
						Logger.logError(e);
					}
				}
			}.start();
		} catch (Exception e) {
			Logger.logError(e);
		}
	}


	/*投资按条件排序*/
	PopupWindow sortPopup;
	TextView defaultSortView;
	TextView cycleSortView;
	TextView rateSortView;
	@Override
	public void showSortPopup() {
		// Built once and reused; the default option starts highlighted, and a background with
		// outside-touchable lets a touch outside close the popup.
		if (sortPopup == null) {
			View sort_view = LayoutInflater.from(context).inflate(R.layout.investment_recommend_sort, null);
			defaultSortView = (TextView) sort_view.findViewById(R.id.tv_default);
			defaultSortView.setOnClickListener(this);
			defaultSortView.setTextColor(getResources().getColor(R.color.investment_selected));
			cycleSortView = (TextView) sort_view.findViewById(R.id.tv_cycle);
			cycleSortView.setOnClickListener(this);
			rateSortView = (TextView) sort_view.findViewById(R.id.tv_rate);
			rateSortView.setOnClickListener(this);
			sort_view.findViewById(R.id.ll_blank).setOnClickListener(this);
			sortPopup = new PopupWindow(sort_view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			sortPopup.setBackgroundDrawable(new BitmapDrawable());
			sortPopup.setOutsideTouchable(true);
			sortPopup.setFocusable(true);
			sortPopup.setAnimationStyle(R.style.anim_slide_up_down_style);
		}
		// The anchor comes from the parent, so this fragment must be hosted by an
		// InvestmentFragment or the cast fails.
		sortPopup.showAsDropDown(((InvestmentFragment)getParentFragment()).rl_viewPagerIndicator);
	}

	/**
	 * Gives the chosen option the selected color and the others the selector list, then closes the
	 * popup and reloads; onClick sets sortType first so the reload uses it.
	 */
	public void selectSortOption(TextView selected) {
		TextView[] items = new TextView[] {defaultSortView, cycleSortView, rateSortView};
		for (int i = 0; i < items.length; i++) {
			if (items[i] == selected) {
				((TextView)items[i]).setTextColor(getResources().getColor(R.color.investment_selected));
			} else {
				((TextView)items[i]).setTextColor(getResources().getColorStateList(R.color.investment_sort_text_selector));
			}
		}
		if (sortPopup != null) {
			sortPopup.dismiss();
			onRefresh();
		}
	}

	/*当前排序条件*/
	String sortType = "";

	/**
	 * Sort options store the value sent as the sort parameter; the blank area only closes the
	 * popup; the error view retries behind the loading scene.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_default:
				sortType = "";
				selectSortOption(defaultSortView);
				break;
			case R.id.tv_cycle:
				sortType = "cycle";
				selectSortOption(cycleSortView);
				break;
			case R.id.tv_rate:
				sortType = "rate";
				selectSortOption(rateSortView);
				break;
			case R.id.ll_blank:
				if (sortPopup != null) {
					sortPopup.dismiss();
				}
				break;
			case R.id.errorViewContainer:
				sceneLayout.showLoading();
				loadRecommendations();
				break;
		}
	}

	@Override
	public void onRefresh() {
		loadRecommendations();
	}

	@Override
	public void onDestroy() {
		// Drops pending countdown ticks and pairs the unregister with the register in onCreate.
		handler.removeMessages(0);
		context.unregisterReceiver(investmentReceiver);
		super.onDestroy();
	}

}
