/*
 * Displays the cash-back coupon rules. After the base setup, onCreate fills the bound tip view
 * with fixed HTML text through AppHelper.setHtmlTextWithLinks.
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
public class MyTicketReturnInfoActivity extends BaseActivity {
    @Bind(R.id.tip)
    TextView tip;

    @Override
    protected void initView() {
        setContentView(R.layout.my_ticket_return_info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four rules are separated by double <br> breaks. The closing anchor wraps the
        // customer-service number, so the helper can render it as a link.
        AppHelper.setHtmlTextWithLinks(tip, "1. 投资需满足返现券使用规则才可以使用返现券;<br><br>" +
                "2. 邀请奖励返现券有效期为30天，请在返现券生效后及时用于投资;<br><br>" +
                "3. 返现券的使用，示例理财根据使用效率最高及到期时间最近给出两 种推荐策略，默认推荐前者，即使用效率最高;<br><br>" +
                "4. 返现券不可以用于购买债权转让项目;<br><br>" +
                "使用过程中遇到问题，请联系客服：<a href='4001234567'>400-1234-567</a>");
    }

}
