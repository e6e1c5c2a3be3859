/*
 * Extends a ListView with a pull-down header and a load-more footer, each hidden by a negative top
 * padding equal to its measured height. Touch moves near the top grow the header padding by the
 * drag distance divided by pullRatio and step it through pull, release and refreshing states;
 * lifting past the threshold calls onRefresh. A scroll-state change that reaches the last row
 * calls onLoadMore and shows the footer. The owner ends each cycle with onRefreshComplete or a
 * footer method; until then loadingMore, footerError, footerNoMore and the refreshing state block
 * further loads.
 */
package com.mirario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirario.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @desc: 下拉刷新、上滑加载更多ListView
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    private LinearLayout headerView;
    private View footerView;
    private TextView descText;
    private TextView lastUpdateText;
    /**
     * 获取下拉刷新控件的图片,转变箭头用的
     */
    private View arrowView;
    /**
     * 下拉刷新控件的进度条
     */
    private ProgressBar headerProgress;

    /**
     * Measured heights of the header content and the footer; the negative of each is the top
     * padding that hides it.
     */
    private int headerHeight;
    private int footerHeight;

    /**
     * 头部刷新状态
     */
    private enum HeaderState {REFRESHING, PULL_DWON_REFRESH, RELEASE_REFRESH}

    /**
     * Inner part of the header whose top padding changes while dragging; headerView, its root, is
     * what is added to the list.
     */
    private View headerContent;
    /**
     * 下拉刷新的准备值
     */
    private RotateAnimation releaseAnimation;
    /**
     * 松开之后,动画旋转回去
     */
    private RotateAnimation pullAnimation;

    /**
     * 初始化的时候下滑值
     */
    private int touchStartY = -1;
    /**
     * 设置当前状态
     */
    private HeaderState state = HeaderState.PULL_DWON_REFRESH;
    /**
     * 底部栏View
     */
    private ProgressBar footerProgress;
    private TextView footerText;

    /**
     * 刷新和加载更多监听器
     */
    private OnRefreshListener refreshListener;
    /**
     * 锚点位置
     */
    private View anchorView;
    /**
     * 当前屏幕位置
     */
    private int anchorScreenY = -1;
    /**
     * 拉动比率
     */
    private float pullRatio = 2.0f;
    /**
     * 是否在加载中
     */
    private boolean loadingMore = false;
    /**
     * 是否出现错误
     */
    private boolean footerError = false;
    /**
     * 是否没有更多了
     */
    private boolean footerNoMore = false;

    /**
     * 是否有下拉头
     */
    private boolean headerEnabled = true;
    /**
     * 是否启用加载更多
     */
    private boolean loadMoreEnabled = true;

    /**
     * Built without attributes, so headerEnabled and loadMoreEnabled keep their default true.
     */
    public RefreshListView(Context context) {
        super(context);
        initHeader();
        initFooter();
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 读取属性
        readAttributes(context, attrs);

        // The header and footer are built whatever the flags say; the flags only gate touch
        // handling and load-more.
        initHeader();
        initFooter();
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 读取属性
        readAttributes(context, attrs);

        initHeader();
        initFooter();
    }

    /**
     * 读取属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // 在xml中设置值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RefreshListView);
        // Indexes 0 and 1 follow the attribute order of the RefreshListView styleable, and both
        // default to true when unset.
        headerEnabled = ta.getBoolean(0, true);
        loadMoreEnabled = ta.getBoolean(1, true);
        ta.recycle();
    }

    /**
     * 初始化底部栏
     */
    private void initFooter() {
        // 代码中加载布局
        this.footerView = View.inflate(getContext(), R.layout.refreshlistview_footer,
                null);
        // Clicks on the footer only retry a load while it shows an error; see footerClickListener.
        footerView.setOnClickListener(footerClickListener);
        footerProgress = (ProgressBar) footerView
                .findViewById(R.id.pb_footer_loading);
        footerText = (TextView) footerView
                .findViewById(R.id.tv_footer_loading_text);
        // 测量下
        footerView.measure(0, 0);
        // 高度
        footerHeight = footerView.getMeasuredHeight();
        // 设置默认的padding(负)
        footerView.setPadding(0, -footerHeight, 0, 0);
        // 添加布局到listview
        addFooterView(footerView);
        // The list listens to its own scroll state to trigger load-more; ListView keeps a single
        // scroll listener, so another setOnScrollListener call replaces this one.
        setOnScrollListener(this);
    }

    /**
     * 初始化下拉头
     */
    private void initHeader() {
        // 代码中加载布局
        this.headerView = (LinearLayout) View.inflate(getContext(),
                R.layout.refreshlistview_header, null);
        headerProgress = (ProgressBar) headerView
                .findViewById(R.id.pb_list_pull_down_referesh);
        arrowView = headerView
                .findViewById(R.id.iv_arrow_list_pull_down_referesh);
        descText = (TextView) headerView
                .findViewById(R.id.tv_desc_list_pull_down_refresh);
        lastUpdateText = (TextView) headerView
                .findViewById(R.id.tv_lastupdatetime_list_pull_down_refresh);
        headerContent = headerView.findViewById(R.id.ll_pull_dwon_refresh);

        // 初始化的时候
        lastUpdateText.setText(String.format(getResources().getString(
                R.string.RefreshListView_header_pull_sec_text), this.getCurrentTime()));

        // 测量下
        headerContent.measure(0, 0);
        // 高度
        headerHeight = headerContent.getMeasuredHeight();

        // 设置默认的padding(负)
        headerContent.setPadding(0, -headerHeight, 0, 0);

        // 添加布局到listview
        addHeaderView(headerView);

        // 下来刷新的动画
        initAnimations();
    }

    /**
     * 下拉到头部的根布局,根据条件是否向下移动？
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 如果没有头部，调用父类方法
        if (!headerEnabled) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start of the drag in view coordinates; -1 means no gesture start is recorded.
                touchStartY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 判断有没有赋予初始化的值
                if (touchStartY == -1) {
                    // If no DOWN was seen since the last UP or CANCEL reset it, the first MOVE
                    // becomes the start point.
                    touchStartY = (int) ev.getY();
                }

                // While refreshing, the move is swallowed by returning false without super; while
                // loading more, the list scrolls normally through super.
                if (state == HeaderState.REFRESHING || loadingMore) {
                    // 正在刷新中时不处理，正在加载更多时交给父类
                    if (!loadingMore) {
                        return false;
                    }
                    break;
                }

                // 是否设置了锚点
                if (anchorView != null) {
                    // With an anchor set, the list's own screen Y is recorded once, and the pull
                    // is skipped while the anchor sits above it; for example list top 300 and
                    // anchor at 250 pass the move on to super.
                    int[] loc = new int[2];
                    if (anchorScreenY == -1) {
                        getLocationOnScreen(loc);
                        anchorScreenY = loc[1];
                    }
                    // 比较两个View的大小
                    anchorView.getLocationOnScreen(loc);
                    int tempAnchorScreenY = loc[1];
                    if (anchorScreenY > tempAnchorScreenY) {
                        break;
                    }
                }

                // 判断是否完全展示出来
                if (getFirstVisiblePosition() != 0) {
                    // Position 0 is the header row, so pulling works only while it is on screen.
                    break;
                }

                // 已经移动的距离
                int currentY = (int) ev.getY();
                int distance = currentY - touchStartY;
                // Upward or zero movement is left to the ListView as a normal scroll.
                if (distance <= 0) {
                    break;
                }
                // With pullRatio 2 the padding grows at half the finger speed: a 120px header and
                // a 300px drag give -120 + 150 = 30, past zero, so the state becomes
                // RELEASE_REFRESH.
                int paddingTop = -headerHeight + (int) (distance / pullRatio);
                // The state changes only on crossing zero, so each arrow animation runs once per
                // crossing, not on every move; at exactly 0 neither branch fires.
                if (paddingTop < 0 && state != HeaderState.PULL_DWON_REFRESH) {
                    // 移动到最头部，向下刷新
                    state = HeaderState.PULL_DWON_REFRESH;
                    this.updateHeaderState();
                }
                if (paddingTop > 0 && state != HeaderState.RELEASE_REFRESH) {
                    // 移动到最后，并且现在是下拉刷新，向上拽手
                    state = HeaderState.RELEASE_REFRESH;
                    this.updateHeaderState();
                }
                // 重置Padding，让其更新
                headerContent.setPadding(0, paddingTop, 0, 0);
                // Returning true without super keeps the list from scrolling while the header is
                // being pulled.
                return true;
            case MotionEvent.ACTION_UP:
                // An UP in REFRESHING state matches neither branch and leaves the header open.
                touchStartY = -1;
                // 重置时，判断状态
                if (state == HeaderState.PULL_DWON_REFRESH) {
                    // 条件没有满足--》不进行处理
                    headerContent.setPadding(0, -headerHeight, 0, 0);
                } else if (state == HeaderState.RELEASE_REFRESH) {
                    // 条件满足--》回调下拉刷新
                    headerContent.setPadding(0, 0, 0, 0);
                    // Padding 0 keeps the whole header showing until onRefreshComplete hides it.
                    state = HeaderState.REFRESHING;
                    this.updateHeaderState();
                    // 刷新数据
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchStartY = -1;
                // A cancelled gesture hides the header and never calls onRefresh, even from
                // RELEASE_REFRESH.
                if (state != HeaderState.REFRESHING) {
                    headerContent.setPadding(0, -headerHeight, 0, 0);
                    if (state == HeaderState.RELEASE_REFRESH) {
                        state = HeaderState.PULL_DWON_REFRESH;
                        this.updateHeaderState();
                    }
                }
                break;
            default:
                break;
        }
        // DOWN, UP, CANCEL and skipped moves still reach the ListView for normal scrolling and
        // clicks.
        return super.onTouchEvent(ev);
    }

    /**
     * 更新header的状态
     */
    private void updateHeaderState() {
        // Runs only when the state changes: pull and release swap the arrow rotation, and
        // refreshing replaces the arrow with the progress bar.
        switch (state) {
            case PULL_DWON_REFRESH:
                descText.setText(R.string.RefreshListView_header_pull_text);
                arrowView.startAnimation(pullAnimation);
                break;
            case RELEASE_REFRESH:
                descText.setText(R.string.RefreshListView_header_release_text);
                arrowView.startAnimation(releaseAnimation);
                break;
            case REFRESHING:
                descText.setText(R.string.RefreshListView_header_loading_text);
                arrowView.clearAnimation();
                arrowView.setVisibility(View.INVISIBLE);
                headerProgress.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化动画
     */
    private void initAnimations() {
        // The arrow turns from 0 to -180 degrees about its centre past the threshold;
        // pullAnimation goes on from -180 to -360, back to its first orientation, and fillAfter
        // holds each end angle after the 500 ms run.
        releaseAnimation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        releaseAnimation.setDuration(500);
        releaseAnimation.setFillAfter(true);

        pullAnimation = new RotateAnimation(-180f, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pullAnimation.setDuration(500);
        pullAnimation.setFillAfter(true);
    }

    /**
     * 设置刷新监听器
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 刷新完成
     */
    public void onRefreshComplete() {
        // Undoes what REFRESHING set in updateHeaderState: arrow back, progress hidden, text reset
        // and header hidden.
        arrowView.clearAnimation();

        // 改变"上次更新"的时间
        lastUpdateText.setText(String.format(getResources().getString(
                R.string.RefreshListView_header_pull_sec_text), this.getCurrentTime()));
        descText.setText(R.string.RefreshListView_header_pull_text);
        headerProgress.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.VISIBLE);

        headerContent.setPadding(0, -headerHeight, 0, 0);
        // The state is set directly, without updateHeaderState, so no arrow animation plays on
        // reset.
        state = HeaderState.PULL_DWON_REFRESH;

        // 错误需要重置
        if(footerError) {
            // A finished refresh clears the error and no-more marks, hiding the footer so reaching
            // the end can trigger load-more again.
            footerView.setPadding(0, -footerHeight, 0, 0);
            footerError = false;
        }
        if(footerNoMore) {
            footerView.setPadding(0, -footerHeight, 0, 0);
            footerNoMore = false;
        }
    }

    /**
     * 加载完成
     */
    public void onFooterLoadComplete(){
        // Hides the footer and allows load-more again on the next idle or fling at the last row.
        footerView.setPadding(0, -footerHeight, 0, 0);
        loadingMore = false;
    }

    /**
     * 加载数据出现错误
     */
    public void onFooterLoadError(){
        // The footer stays visible with the error text; footerError blocks automatic load-more
        // until the footer is clicked or a refresh completes.
        footerView.setPadding(0, 0, 0, 0);
        footerProgress.setVisibility(View.GONE);
        footerText.setText(R.string.RefreshListView_footer_error_text);
        loadingMore = false;
        footerError = true;
    }

    /**
     * 没有更多数据了
     */
    public void onFooterNoMore(){
        // The footer stays visible; footerNoMore blocks load-more until onRefreshComplete clears
        // it.
        footerView.setPadding(0, 0, 0, 0);
        footerProgress.setVisibility(View.GONE);
        footerText.setText(R.string.RefreshListView_footer_no_more_text);
        loadingMore = false;
        footerNoMore = true;
    }

    /**
     * 获取当前时间
     */
    public String getCurrentTime() {
        // A new formatter on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * 状态改变时调用的方法
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 1 如果正在刷新的时候. 不允许在刷新
        if (state == HeaderState.REFRESHING) {
            // No load-more starts while a pull refresh is in progress.
            return;
        }
        // 2 拉动上啦加载更多
        if ((scrollState == OnScrollListener.SCROLL_STATE_IDLE || scrollState == OnScrollListener.SCROLL_STATE_FLING) &&
                (getLastVisiblePosition() == getCount() - 1) &&
                !loadingMore &&
                !footerError &&
                !footerNoMore &&
                loadMoreEnabled) {
            // getCount counts the header and footer rows, so this needs the footer row on screen;
            // 20 items give 22 rows, with the footer at position 21.
            loadMore();
        }
    }

    /**
     * 滚动时调用的方法
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // loadingMore is set first so repeated scroll callbacks start no second load; footerError
        // is cleared for the retry that comes from a footer click.
        loadingMore = true;
        footerError = false;
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText(R.string.RefreshListView_footer_loading_text);
        footerView.setPadding(0, 0, 0, 0);
        // Moves the selection to the end of the list so the now expanded footer is brought into
        // view.
        setSelection(getCount());
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    /**
     * 加载更多和刷新的监听器
     */
    public interface OnRefreshListener {
        /**
         * onRefresh follows a released pull and onLoadMore follows reaching the end or a retry
         * click; each must be answered by its matching completion method to unblock the list.
         */
        void onRefresh();
        void onLoadMore();
    }

    /*
     * 加载更多监听
     */
    private View.OnClickListener footerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only an error footer reacts; the loading and no-more footers ignore clicks.
            if (footerError) {
                loadMore();
            }
        }
    };

}
