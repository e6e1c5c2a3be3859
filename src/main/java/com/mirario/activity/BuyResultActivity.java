/*
 * Shows the outcome of a purchase from intent extras: title, result text, a success or failure
 * icon, and an HTML description. For a successful purchase flagged as a cash activity, it also
 * keeps share details and opens a red-packet share window 300 ms later. The description's links
 * are rebuilt as clickable spans that start the activity whose class name is the link target. The
 * back key and onDestroy close the share window, and onDestroy also cancels a share window that is
 * still pending.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.popWindow.RedPacketShareWindow;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;

public class BuyResultActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.iv_ad)
    ImageView ad;

    @Bind(R.id.tv_result)
    TextView result;

    @Bind(R.id.icon)
    ImageView icon;

    @Bind(R.id.tv_result_dsp)
    TextView dsp;

    /**
     * These share fields are filled only when success and isForCashAct are both true; otherwise
     * they stay null.
     */
    private String totalFace;
    private String titleStr;
    private String desc;
    private String link;
    private String imgUrl;
    private boolean forCashAct;
    RedPacketShareWindow shareWindow;

    /**
     * Created as a field on the UI thread, so posted runnables run on the main thread. onDestroy
     * drops whatever is still queued on it.
     */
    Handler handler = new Handler();

    @Override
    protected void initView() {
        setContentView(R.layout.buy_result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        final String mtitle = intent.getStringExtra("title");
        final boolean success = intent.getBooleanExtra("success", false);
        String mresult = intent.getStringExtra("result");
        String mdsp = intent.getStringExtra("dsp");
        this.forCashAct = intent.getBooleanExtra("isForCashAct", false);
        // The share window is scheduled only when both flags are set. A failed purchase never
        // shows it, even for a cash activity.
        if(success && this.forCashAct){
            this.totalFace = intent.getStringExtra("totalFace");
            this.titleStr = intent.getStringExtra("titleStr");
            this.desc = intent.getStringExtra("desc");
            this.link = intent.getStringExtra("link");
            this.imgUrl = intent.getStringExtra("imgurl");
            // The window opens after a 300 ms delay instead of during onCreate.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showShareWindow();
                }
            }, 300);
        }
        title.setText(mtitle);
        result.setText(mresult);
        icon.setImageResource(success ? R.drawable.buy_result_yes : R.drawable.buy_result_no);
        dsp.setText(Html.fromHtml(mdsp));


        //移除textView默认对html内容的超链接识别
        dsp.setHighlightColor(0xffffff);
        dsp.setText(Html.fromHtml(mdsp));
        // LinkMovementMethod is what lets the ClickableSpans added below receive taps.
        dsp.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = dsp.getText();
        // The link rewriting runs only when Html.fromHtml produced spannable text.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) dsp.getText();
            // The URL spans and their positions are read from the original text before the copy's
            // spans are cleared.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans removes every span from the copy, including any styling from the HTML, so
            // only the new clickable spans remain.
            style.clearSpans();
            for (final URLSpan span : urls) {
                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        // The link target is treated as a fully qualified class name. For example,
                        // href "com.mirario.activity.CalculatorActivity" opens that screen. A
                        // blank target does nothing, and an unknown class or a failed start is
                        // only logged.
                        String className = span.getURL();
                        if (!CommonUtils.isBlank(className)) {
                            try {
                                AppHelper.startActivity(BuyResultActivity.this, Class.forName(className), true);
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Links are drawn in opaque 0xff3baccc with no underline, overriding the
                        // default link look.
                        ds.setColor(0xff3baccc);
                        ds.setUnderlineText(false);
                    }
                };
                // Start and end come from the original spans, which line up because the copy holds
                // the same characters.
                style.setSpan(clickableSpan, sp.getSpanStart(span), sp.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            dsp.setText(style);
        }
    }

    /**
     * Bound to the done button through the generated binder; it just closes this screen.
     */
    @OnClick(R.id.btn_done)
    public void done(){
        finish();
    }

    /**
     * The window is built once and reused. Later calls only show it again if it has been
     * dismissed, so it is never shown twice.
     */
    private void showShareWindow() {
        if (shareWindow == null) {
            shareWindow = new RedPacketShareWindow(this, totalFace, titleStr, desc, link, imgUrl);
            shareWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            shareWindow.setOutsideTouchable(true);
            shareWindow.setFocusable(true);
            //显示窗口
            shareWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else if (shareWindow != null && !shareWindow.isShowing()) {
            shareWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks stops a pending showShareWindow from running after the activity
        // is gone. The window is then dismissed before the superclass tears down.
        handler.removeCallbacksAndMessages(null);
        if (shareWindow != null && shareWindow.isShowing()) {
            shareWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the share window is open, back closes it and consumes the event, so the activity
        // stays open; a second back press closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && shareWindow != null && shareWindow.isShowing()) {
            shareWindow.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
