/*
 * Screen that shows the upgrade text passed in under the "message" extra, as sent by
 * MasterActivity's upgrade tap. The text goes into the tip view through an HTML helper so its
 * links work.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;

@PageMeta
public class MasterUpgradeInfoActivity extends BaseActivity {
    @Bind(R.id.tip)
    TextView tip;

    @Override
    protected void initView() {
        setContentView(R.layout.master_upgrade_info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or blank extra leaves the tip view with its layout text.
        final String msg = getIntent().getStringExtra("message");
        if(!CommonUtils.isBlank(msg)){
            AppHelper.setHtmlTextWithLinks(tip, msg);
        }
    }
}
