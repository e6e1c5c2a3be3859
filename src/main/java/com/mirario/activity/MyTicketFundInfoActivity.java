/*
 * Static help page that builds a numbered list of rules for the trial fund as an HTML string and
 * shows it in the tip view.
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
public class MyTicketFundInfoActivity extends BaseActivity {
    @Bind(R.id.tip)
    TextView tip;

    @Override
    protected void initView() {
        setContentView(R.layout.my_ticket_fund_info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Items are separated by double <br> tags and the last item ends in an anchor. The text
        // therefore goes through AppHelper.setHtmlTextWithLinks, because plain setText would show
        // the tags as raw characters.
        String html = "1. 投资理财体验标无需实名认证，投资过理财体验标的新用户仍可以投资新手标。" +
                "<br><br>" +
                "2. 体验金是由示例金融平台用自有资金设立的一个专门用于提供给平台客户进行投资体验的金额，只能投资理财体验标，不可提现，到期体验金的本金部分由平台收回。" +
                "<br><br>" +
                "3. 已投资过的用户可将收益用于投资或提现等操作；从未投资过的用户不可提现，且冻结期为15天，到期将被平台收回。" +
                "<br><br>" +
                "4. 目前注册新用户将直接获得1888体验金，老用户可通过平台不定期活动获取，获得体验金后，可在此理财体验标专区投资使用。" +
                "<br><br>" +
                "5. 如有疑问请联系在线客服或拨打：<a href='4000000000'>400-0000-000</a>";
        AppHelper.setHtmlTextWithLinks(tip, html);
    }
}
