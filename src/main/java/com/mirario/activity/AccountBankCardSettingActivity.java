/*
 * Shows the quick-card binding rules as HTML in tip, including a hotline link, and opens
 * AccountBankCardAddActivity when the add button is tapped.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.util.AppHelper;

@PageMeta
public class AccountBankCardSettingActivity extends BaseActivity {
    @Bind(R.id.tip)
    TextView tip;

    @Override
    protected void initView() {
        setContentView(R.layout.account_bankcard_setting);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The text is HTML: a doubled br tag leaves a blank line between the three numbered rules,
        // and the last rule ends with an anchor carrying the hotline number.
        AppHelper.setHtmlTextWithLinks(tip,
                "1. 每位只可将一张银行储蓄卡绑定为快捷卡，请选择常用银行卡进行绑定；绑定后，提现只能提到快捷卡，同卡进出。<br>"
                        + "<br>" + "2. 此快捷卡绑定成功后将同步到电脑端的提现，其他提现银行卡将失效。<br>"
                        + "<br>" + "3. 为保障您账户资金的安全，如需更换或解绑快捷卡，请联系请联系示例理财客服：" + "<a href='4000000000'>400-0000-000</a>");
    }

    @OnClick(R.id.btn_add)
    public void addCard() {
        // No extras are passed, so the add screen starts with type 0 and no type_ext. It therefore
        // shows the add-card title, keeps the branch row hidden, and always looks up the bank by
        // card number.
        AppHelper
                .startActivity(this, AccountBankCardAddActivity.class, false);
    }
}
