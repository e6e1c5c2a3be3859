/*
 * Reuses RechargeActivity2's pager and indicator for withdrawals, swapping its two pages for
 * WithdrawBankFragment and WithdrawTjFragment after the parent has set up.
 */
package com.mirario.activity;

import android.os.Bundle;

import com.mirario.annotation.PageMeta;
import com.mirario.fragment.WithdrawBankFragment;
import com.mirario.fragment.WithdrawTjFragment;

@PageMeta
public class WithdrawActivity2 extends RechargeActivity2 {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("提现");
		fragments[0] = new WithdrawBankFragment();
		fragments[1] = new WithdrawTjFragment();
		// The adapter is set after the fragments are replaced so that the pager shows the
		// withdrawal pages, and the indicator is attached last.
		viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
	}

}
