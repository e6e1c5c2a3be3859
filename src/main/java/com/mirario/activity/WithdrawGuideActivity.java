/*
 * Walks the user through eight withdrawal guide images shown one at a time in a single image view.
 * Each tap shows the next image, and a tap on the last image closes the screen.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.util.ToastUtil;

public class WithdrawGuideActivity extends BaseActivity implements View.OnClickListener {
	
	@Bind(R.id.iv)
	ImageView iv;
	
	/**
	 * Index into guideImages of the image currently shown, kept within 0 to 7.
	 */
	int currentIndex = 0;
	
	int[] guideImages = {
		R.drawable.withdraw0, R.drawable.withdraw1, R.drawable.withdraw2, R.drawable.withdraw3,
		R.drawable.withdraw4, R.drawable.withdraw5, R.drawable.withdraw6, R.drawable.withdraw7
	};

    @Override
    protected void initView() {
    	ToastUtil.setupWindow(this);
        setContentView(R.layout.withdraw_guide);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iv.setImageResource(guideImages[0]);
        iv.setOnClickListener(this);
        iv.setLongClickable(true);
    }

	@Override
	public void onClick(View v) {
		if (v == iv) {
			// With eight images, taps at indices 0 to 6 advance, so the pre-increment never goes
			// past 7. A tap at index 7 finishes the activity.
			if (currentIndex < guideImages.length-1) {
				iv.setImageResource(guideImages[++currentIndex]);
			} else {
				this.finish();
			}
		}
	}

}
