/*
 * Shows an invite QR image that Picasso loads from the "qr" intent extra, scaled to fill the image
 * view and cropped from the centre. When the extra is blank, nothing is loaded and the view keeps
 * what the layout defines.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.util.CommonUtils;

@PageMeta
public class InviteCodeActivity extends BaseActivity {

    @Bind(R.id.iv_code)
    ImageView code;

    @Override
    protected void initView() {
        setContentView(R.layout.invite_code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String qrUrl = getIntent().getStringExtra("qr");
        if (!CommonUtils.isBlank(qrUrl)) {
            Picasso.with(this).load(qrUrl).fit().centerCrop().into(code);
        }
    }
}
