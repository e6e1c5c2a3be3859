/*
 * Shows the phone number passed in the launching intent in masked form, and the change button
 * opens AccountPhoneSettingActivity.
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
import com.mirario.util.CommonUtils;

@PageMeta
public class AccountPhoneActivity extends BaseActivity {

    @Bind(R.id.tv_phoneNo)
    TextView phoneNo;

    @Override
    protected void initView() {
        setContentView(R.layout.account_phone);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String busPhone = getIntent().getStringExtra("phoneNo");
        if(!CommonUtils.isBlank(busPhone)){
            // Keeps the first three and last four characters around "****", e.g. "13812345678"
            // becomes "138****5678"; a blank or missing extra leaves the label's layout text.
            phoneNo.setText(busPhone.substring(0,3)+"****"+busPhone.substring(busPhone.length()-4));
        }
    }

    @OnClick(R.id.btn_change_phone)
    public void next(){
        // Moves on to the settings page where the number is changed.
        AppHelper.startActivity(this, AccountPhoneSettingActivity.class, true);
    }
}
