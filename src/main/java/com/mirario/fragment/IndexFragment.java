/*
 * Shows the home list: a banner slider and link buttons in a list header, a footer that switches
 * to the investment tab, and list items fetched from three endpoints. loadRecommendData starts
 * three network tasks that each count down a shared latch, and two of them add results to
 * fetchedItems. A watcher thread waits on the latch and then posts message 1 tagged with the load
 * generation. The handler copies fetchedItems into items only if no newer load has started.
 * Message 0 then ticks item countdowns once a second and reloads when one runs out.
 * Pull-to-refresh, tapping the error or empty view, and an investment-success broadcast all rerun
 * the list load.
 */
package com.mirario.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.activity.MainActivity;
import com.mirario.activity.MessageNoticeActivity;
import com.mirario.activity.MessageNoticeDetailActivity;
import com.mirario.adapter.IndexFragmentListAdapter;
import com.mirario.base.BaseFragment;
import com.mirario.enums.BidStatus;
import com.mirario.enums.MainTab;
import com.mirario.enums.ProductType;
import com.mirario.model.Banner;
import com.mirario.model.BidItem;
import com.mirario.model.NoticeItem;
import com.mirario.model.TryBidItem;
import com.mirario.model.response.ClaimsRecordListResult;
import com.mirario.model.response.BidItemResult;
import com.mirario.model.response.NoticeItemListResult;
import com.mirario.model.response.TryBidItemResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.net.RequestParams;
import com.mirario.receiver.InvestmentSuccessReceiver;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.PreferenceHelper;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.SceneLayout;
import com.mirario.widget.dialog.AlertDialog2;
import com.mirario.widget.dialog.ConfirmDialog;
import com.mirario.widget.dialog.HtmlConfirmDialog;
import com.mirario.widget.imageslider.SliderLayout;
import com.mirario.widget.imageslider.animations.SliderAnimation;
import com.mirario.widget.imageslider.slides.BannerSlide;
import com.mirario.widget.imageslider.slides.ImageBannerSlide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The fragment itself is passed as the listener for pull-to-refresh, for clicks on header, footer
 * and scene views, and for banner taps.
 */
public class IndexFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BannerSlide.OnSliderClickListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.listview)
    ListView listview;

    /**
     * items is what the adapter shows and is replaced only in handler message 1, while
     * fetchedItems gathers the current load's results until that message copies them over.
     */
    List items;
    List fetchedItems;
    /**
     * Incremented by each load. Callbacks and the publish message of an older load are ignored.
     */
    int loadGeneration;
    /**
     * Built in afterViewCreated over items, but attached to listview only on the first non-empty
     * load in handler message 1.
     */
    IndexFragmentListAdapter adapter;
    /**
     * The header and footer are inflated in createView and added to listview once, together with
     * the adapter.
     */
    View headerView;
    View footerView;
    RelativeLayout msgLayout;
    TextView msgText;
    TextView newerWealText;
    TextView moreText;
    TextView safetyText;
    TextView aboutUsText;
    SliderLayout  imageSlider;

    /**
     * The lists are created here, so they exist before afterViewCreated passes items to the
     * adapter and before any load clears fetchedItems.
     */
    public IndexFragment() {
        items = new ArrayList();
        fetchedItems = new ArrayList();
    }

    /**
     * The receiver is registered here and unregistered in onDestroy(), so the two calls must stay paired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //register broadcast receiver
        IntentFilter iFilter = new IntentFilter("com.mirario.receiver.investmentSuccessReceiver");
        // Broadcasts with this action reach investmentReceiver, whose listener reruns the list
        // load when a non-null product type arrives.
        context.registerReceiver(investmentReceiver, iFilter);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.index_recommend_fragment, container, false);

        //header and footer views
        headerView = inflater.inflate(R.layout.index_recommend_listview_header, null, false);
        // The header and footer are not attached here; handler message 1 adds them to listview on
        // the first load that returns items.
        footerView = inflater.inflate(R.layout.index_recommend_listview_footer, null, false);
        moreText = (TextView) footerView.findViewById(R.id.tv_more);
        moreText.setOnClickListener(this);

        //header
        imageSlider = (SliderLayout) headerView.findViewById(R.id.image_slider);
        msgLayout = (RelativeLayout) headerView.findViewById(R.id.rl_msg);
        msgText = (TextView) headerView.findViewById(R.id.tv_msg);
        msgLayout.setOnClickListener(this);


        aboutUsText = (TextView) headerView.findViewById(R.id.tv_aboutUs);
        safetyText = (TextView) headerView.findViewById(R.id.tv_safety);
        newerWealText = (TextView) headerView.findViewById(R.id.tv_newerWeal);
        newerWealText.setOnClickListener(this);
        safetyText.setOnClickListener(this);
        aboutUsText.setOnClickListener(this);

        return layout;
    }

    @Override
    public void afterViewCreated() {

        Log.d("IndexFragment", "afterBind() called");
        swipeRefreshLayout.setOnRefreshListener(this);

        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.setEmptyContainerClickListener(this);
        // The loading view stays until message 1 either hides the container or shows the empty
        // view.
        sceneLayout.showLoading();

        adapter = new IndexFragmentListAdapter(items, context);

        ToastUtil.setupPullRefresh(imageSlider, swipeRefreshLayout);
    }

    public void loadBanners() {

        // work() fetches the banner list and onResult passes the cast response to handleBanners.
        new NetworkTask(context, false) {

            @Override
            public void onResult(BaseResponse response) {

                handleBanners((ClaimsRecordListResult) response);
            }

            @Override
            public BaseResponse work() {

                return fetchBanners();
            }

            public ClaimsRecordListResult fetchBanners() {

                String serviceUrl = String.format("https://mportal.lender.example/portal/project/initBannerImg");
                return HttpUtils.getJson(serviceUrl, ClaimsRecordListResult.class);
            }

            public void handleBanners(ClaimsRecordListResult response) {

                // A null response, a result code other than 2000, or null data all fall through to
                // loadLocalBanners; only a usable list shows, caches and returns early.
                if (response != null) {

                    if (response.getResultCode() == 2000) {

                        List<Banner> banners = response.getData();

                        if (banners != null) {

                            showBanners(banners);

                            //cache
                            try {

                                // The cache is cleared before saving so that it holds only the
                                // latest list; a failure here is logged and leaves the banners
                                // already shown in place.
                                AppHelper.cacheManager.clear(Banner.class);
                                AppHelper.cacheManager.save(banners);
                            } catch (Exception e) {

                                Logger.logError(e);
                            }

                            return;
                        }
                    }
                }

                loadLocalBanners();
            }
        }.start();
    }

    public void loadLocalBanners() {

        try {

            List<Banner> banners = AppHelper.cacheManager.load(Banner.class);

            // A missing or empty cache falls back to three built-in banners whose image fields are
            // numeric strings, which showBanners treats as resource ids; if loading throws, the
            // error is logged and the slider is left unchanged.
            if (banners == null || banners.size() <= 0) {

                banners = new ArrayList<Banner>();
                banners.add(new Banner(1, "邀好友 同赚钱", "2130837589", "http://m.lender.example/topic/activity/20151116/index.html"));
                banners.add(new Banner(2, "绑定微信", "2130837590", "#"));
                banners.add(new Banner(3, "易保全", "2130837591", "http://m.lender.example/topic/activity/ybq/index.html"));
            }

            showBanners(banners);
        } catch (Exception e) {

            Logger.logError(e);
        }
    }

    private void showBanners(List<Banner> banners) {

        //解析轮播图相对屏幕宽度高度
        int height = (int) (ToastUtil.getScreenWidth(context) * 0.45);
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        imageSlider.setLayoutParams(lParams);

        // Existing slides are removed so that repeated calls replace the set instead of appending
        // to it.
        imageSlider.removeAllSliders();

        Integer resId = -1;

        for (Banner banner : banners) {

            // Reset for each banner so that a failed parse never carries over the previous
            // banner's id.
            resId = -1;

            try {

                // An image field that parses as a positive integer is used as a drawable resource
                // id. A URL throws NumberFormatException, which is swallowed below, so resId stays
                // -1 and the string is loaded as a URL instead.
                resId = Integer.parseInt(banner.getImageUrl());
            } catch (Exception e) {

                //do nothing
            }

            BannerSlide slick = new ImageBannerSlide(context);
            slick.setDescription(banner.getTitle());
            slick.setScaleType(BannerSlide.ScaleType.Fit);
            slick.setOnSliderClickListener(this);

            if (resId > 0) {

                slick.setImageResource(resId);
            } else {

                slick.setImageUrl(banner.getImageUrl());
            }

            // The banner is stored in the slide's bundle so that onSliderClick can read back its
            // link and title.
            slick.getBundle().putSerializable("banner", banner);
            imageSlider.addSlider(slick);
        }

        imageSlider.setPresetIndicator(SliderLayout.PresetIndicator.Center_Bottom);
        imageSlider.setCustomAnimation(new SliderAnimation());
        // Auto-cycling starts only after all slides are added, switching slides every 4000 ms.
        imageSlider.setDuration(4000L);
        imageSlider.startAutoCycle();
    }

    @Override
    public void lazyLoad() {

        // List data and banners load independently; banners have their own cache fallback and take
        // no part in the latch.
        loadRecommendData();
        loadBanners();
    }

    public void loadRecommendData() {

        fetchedItems.clear();
        // Clearing the list and bumping the generation together reject stale results. If a refresh
        // starts while load 3 is pending, loadGeneration becomes 4. The new-person and taste
        // handlers of load 3 then add nothing, and its message 1 carries arg1 3 and is skipped.
        final int generation = ++loadGeneration;

        // One count per network task; the watcher thread publishes after all three count down or
        // after 60 seconds.
        final CountDownLatch latch = new CountDownLatch(3);

        //load new person bid
        new NetworkTask(context, false) {

            @Override
            public void onResult(BaseResponse response) {

                handleNewPersonBid((BidItemResult) response);
            }

            @Override
            public BaseResponse work() {

                return fetchNewPersonBid();
            }

            public BidItemResult fetchNewPersonBid() {

                String serviceUrl = "https://mportal.lender.example/portal/project/show/newPersonBid";
                return HttpUtils.getJsonWithParams(serviceUrl, (RequestParams) null, BidItemResult.class);
            }

            public void handleNewPersonBid(BidItemResult response) {

                // The item is added only if this task belongs to the current load. The latch
                // counts down in every case, failure included, so a bad response doesn't hold the
                // watcher until its timeout.
                if (generation == loadGeneration && response != null && response.getResultCode() == 2000 && response.getData() != null) {

                    synchronized (this) {

                        fetchedItems.add(response.getData());
                    }
                }

                latch.countDown();
            }
        }.start();

        //load taste bid
        new NetworkTask(context, false) {

            @Override
            public void onResult(BaseResponse response) {

                handleTasteBid((TryBidItemResult) response);
            }

            @Override
            public BaseResponse work() {

                return fetchTasteBid();
            }

            public TryBidItemResult fetchTasteBid() {

                String serviceUrl = String.format("https://mportal.lender.example/portal/taste/init/frontPage/tasteBid");
                return HttpUtils.getJson(serviceUrl, TryBidItemResult.class);
            }

            public void handleTasteBid(TryBidItemResult response) {

                if (response != null && response.getResultCode() == 2000) {

                    TryBidItem tryBidItem = response.getData();

                    if (tryBidItem != null && generation == loadGeneration) {

                        synchronized (this) {

                            fetchedItems.add(tryBidItem);
                        }
                    }
                }

                latch.countDown();
            }
        }.start();

        //load important notice
        new NetworkTask(context, false) {

            @Override
            public void onResult(BaseResponse response) {

                handleImportantNotice((NoticeItemListResult) response);
            }

            @Override
            public BaseResponse work() {

                return fetchImportantNotice();
            }

            public NoticeItemListResult fetchImportantNotice() {

                String serviceUrl = "https://mportal.lender.example/portal/notice/getImportantNotice";
                return HttpUtils.getJson(serviceUrl, NoticeItemListResult.class);
            }

            public void handleImportantNotice(NoticeItemListResult response) {

                // Counted down first because notices feed the dialog and the message bar, not
                // fetchedItems, so publishing the list need not wait for them.
                latch.countDown();

                if (response != null && response.getResultCode() == 2000) {

                    final List<NoticeItem> notices = response.getData();

                    if (notices != null) {

                        for (final NoticeItem notice : notices) {

                            // Notices of type "ZYTZ" (compared ignoring case) show as a dialog,
                            // once per notice id. Every other type writes the header message bar,
                            // so when several arrive the bar shows the last one.
                            if (notice.getType().equalsIgnoreCase("ZYTZ")) {

                                // The stored id defaults to -1. With no press yet, a notice with
                                // id 7 shows its dialog; once either button saves 7, later loads
                                // skip it.
                                Object lastId = PreferenceHelper.getPreference(context, "KEY_NOTICE_IMPORTANT", -1);

                                if (!lastId.equals(notice.getId())) {

                                    HtmlConfirmDialog dialog = new HtmlConfirmDialog(context);
                                    // Gravity 0 is Gravity.NO_GRAVITY.
                                    dialog.setTitle(notice.getTitle()).setMessage((CharSequence) notice.getContent()).setOkText("知道了").getMessageView().setGravity(0);
                                    // The cancel button serves as the details action, and both
                                    // buttons mark the notice as seen.
                                    dialog.setCancelText("查看详情").setOnOkListener(new AlertDialog2.OnOkListener() {

                                        @Override
                                        public void onOkClick() {

                                            PreferenceHelper.putPreference(context, "KEY_NOTICE_IMPORTANT", notice.getId());
                                        }
                                    });

                                    dialog.setOnCancelClickListener(new ConfirmDialog.OnCancelListener() {

                                        @Override
                                        public void onCancelClick() {

                                            PreferenceHelper.putPreference(context, "KEY_NOTICE_IMPORTANT", notice.getId());

                                            //show notice detail
                                            Bundle params = new Bundle();
                                            // The detail screen receives type 1 plus the notice's
                                            // id, title, content and publish time formatted as
                                            // yyyy-MM-dd HH:mm.
                                            params.putInt("type", 1);
                                            params.putInt("id", notice.getId());
                                            params.putString("title", notice.getTitle());
                                            params.putString("content", notice.getContent());
                                            params.putString("time", CommonUtils.formatDate(notice.getPublishTime(), "yyyy-MM-dd HH:mm"));
                                            AppHelper.startActivity(context, MessageNoticeDetailActivity.class, params, false);
                                        }
                                    });
                                    dialog.show();
                                }
                            } else {

                                msgLayout.setVisibility(View.VISIBLE);
                                msgText.requestFocus();
                                // The text is the prefix, the title, eight tab characters and the
                                // publish date as yyyy-MM-dd.
                                msgText.setText("公告：" + notice.getTitle() + "\t\t\t\t\t\t\t\t" + CommonUtils.formatDate(notice.getPublishTime(), "yyyy-MM-dd"));
                            }
                        }
                    }
                }
            }
        }.start();

        // Runs on its own thread because await blocks. Whether all three tasks finished or 60
        // seconds passed, it posts message 1 with this load's generation in arg1.
        new Thread() {

            @Override
            public void run() {

                try {

                    latch.await(60, TimeUnit.SECONDS);
                    handler.obtainMessage(1, generation, 0).sendToTarget();
                } catch (Exception e) {

                    // If the wait is interrupted, no message is posted for this load.
                    Logger.logError(e);
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Requires the host activity to be MainActivity; it selects the investment tab by the
            // enum's ordinal.
            case R.id.tv_more:
                ((MainActivity) getActivity()).fragmentTabHost.setCurrentTab(MainTab.INVESTMENT.ordinal());
                break;
            case R.id.rl_msg:
                Bundle bundle = new Bundle();
                bundle.putInt("SWITCH_KEY", 1);
                AppHelper.startActivity(context, MessageNoticeActivity.class, bundle, false);
                break;
            case R.id.tv_aboutUs:
                AppHelper.openWebView(getContext(), "https://m.lender.example/topic/about.html", "关于我们", false);
                break;
            case R.id.tv_safety:
                AppHelper.openWebView(getContext(), "https://m.lender.example/topic/security/index.html", "安全保障", false);
                break;
            case R.id.tv_newerWeal:
                AppHelper.openWebView(getContext(), "https://m.lender.example/topic/activity/20160516/", "新手福利", false);
                break;
            case R.id.errorViewContainer:
            case R.id.emptyViewContainer:
                // Tapping the error or empty view shows the loading state and reloads list data
                // only; banners are not reloaded.
                sceneLayout.showLoading();
                loadRecommendData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

        // Reloads list data only; message 1 of this load turns the refresh spinner off.
        loadRecommendData();
    }

    @Override
    public void onSliderClick(BannerSlide slider) {

        Banner banner = (Banner) slider.getBundle().getSerializable("banner");

        // A blank link or "#" after trimming is ignored, so the built-in banner whose link is "#"
        // does nothing when tapped.
        if (banner != null && !CommonUtils.isBlank(banner.getLinkUrl()) && !"#".equals(banner.getLinkUrl().trim())) {
            AppHelper.openWebView(context, banner.getLinkUrl(), banner.getTitle(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Selection is reapplied on each resume while the notice bar is visible.
        if (msgLayout.getVisibility() == View.VISIBLE) {

            msgText.setSelected(true);
        }
    }

    /**
     * Initialised with the fragment, before onCreate registers it; a broadcast with a null product
     * type is ignored.
     */
    InvestmentSuccessReceiver investmentReceiver = new InvestmentSuccessReceiver(new InvestmentSuccessReceiver.InvestmentSuccessListener() {
        @Override
        public void onInvestmentSuccess(ProductType type) {

            if (type != null) {

                onRefresh();
            }
        }
    });

    @Override
    public void onDestroy() {

        // Stops the once-a-second countdown messages before the receiver is unregistered.
        handler.removeMessages(0);

        //unregister receiver
        context.unregisterReceiver(investmentReceiver);

        super.onDestroy();
    }

    /**
     * Message 0 is the countdown tick and message 1 publishes a finished load, with arg1 holding
     * its generation.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 0: {

                    // Each tick lowers by one the countdown of every BidItem whose status is
                    // BidStatus.YFB and reposts itself after 1000 ms. For items [A:3, B:1], tick
                    // one gives 2 and 0. Tick two lowers A to 1, then finds B at 0 and reloads. If
                    // no item has that status, no further tick is posted.
                    if (items != null && items.size() > 0) {

                        //sync countdown
                        boolean countDown = false;

                        for (Object obj : items) {

                            if (obj instanceof BidItem) {

                                BidItem temp = (BidItem) obj;

                                if (temp.getStatus() != null && temp.getStatus() == BidStatus.YFB) {

                                    countDown = true;

                                    if (temp.getCountdown() <= 0) {

                                        // Pending ticks are dropped before reloading; message 1 of
                                        // the new load starts a fresh tick chain.
                                        handler.removeMessages(0);
                                        onRefresh();
                                        return;
                                    } else {

                                        temp.setCountdown(temp.getCountdown() - 1);
                                    }
                                }
                            }
                        }

                        if (countDown) {

                            adapter.notifyDataSetChanged();
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                }

                break;

                case 1: {

                    // Messages from a superseded load are dropped, leaving the spinner and list to
                    // the newer load.
                    if (msg.arg1 != loadGeneration) {

                        break;
                    }

                    swipeRefreshLayout.setRefreshing(false);

                    // items is cleared even when the load returned nothing, so an empty result
                    // shows the empty view.
                    items.clear();

                    if (fetchedItems != null && fetchedItems.size() > 0) {

                        items.addAll(fetchedItems);

                        // Header, footer and adapter are attached only once, detected by the list
                        // having neither header nor footer; until the first non-empty load the
                        // list has no adapter.
                        if (listview.getHeaderViewsCount() == 0 && listview.getFooterViewsCount() == 0) {

                            listview.addHeaderView(headerView);
                            listview.addFooterView(footerView);
                            listview.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                        sceneLayout.hideContainer();

                        // Any earlier tick chain is removed first, so only one runs after repeated
                        // loads.
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {

                        sceneLayout.showEmpty();
                    }
                }

                break;
            }
        }
    };
}
