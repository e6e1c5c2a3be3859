/*
 * Shows a static help page of withdrawal rules. initView sets the layout, and onCreate fills the
 * tip view with a fixed set of numbered rules.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.util.AppHelper;

@PageMeta
public class TjbDrawHelpActivity extends BaseActivity {

    @Bind(R.id.tip)
    TextView tip;


    @Override
    protected void initView() {
        setContentView(R.layout.tjb_draw_help);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text is built from concatenated pieces and uses <br> tags for its breaks, so the
        // helper is given markup rather than plain text.
        AppHelper.setHtmlTextWithLinks(tip, "1. 认购天玑宝当天即可申请提取，平台将根据申请时间的先后顺序受" +
                "理用户的提取，提取金额不大于当前剩余可提取额度，您可在“用户中心—我的投资—天玑宝—提取”中查询当前剩余可提取额度。<br><br>" +
                "2. 平台成功受理用户的提取申请后，资金到达平台账户的时间：<br>（1）工作日12:00前申请提取，当日确认，工作日资金14:00左右到账；<br>（2）工作日12:00后申请提取，申请" +
                "后第1个工作日确认，14:00左右资金到账；<br>（3）" +
                "节假日申请提取，申请后第1个工作日确认且资金到账。");
    }
}
