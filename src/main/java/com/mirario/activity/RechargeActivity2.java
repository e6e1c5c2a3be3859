/*
 * Shows two recharge fragments in a ViewPager with a round indicator, one tab per account kind.
 * onCreate fills the fragment array, attaches the adapter and indicator, then opens the page named
 * by the pageNum extra.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.fragment.RechargeBankFragment;
import com.mirario.fragment.RechargeTjFragment;
import com.mirario.widget.ViewPagerRoundIndicator;

/**
 * 充值
 */
@PageMeta
public class RechargeActivity2 extends BaseFragmentActivity {

    @Bind(R.id.indicator)
    ViewPagerRoundIndicator indicator;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * fragments and tabTitles are parallel arrays indexed by page position; getCount uses
     * fragments.length, so both must keep the same length.
     */
    Fragment[] fragments = new Fragment[2];
    String[] tabTitles = new String[]{"银行存管账户","第三方托管账户"};

    @Override
    protected void initView() {
        setContentView(R.layout.recharge2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The array must be filled before setAdapter, because getItem returns these entries
        // directly.
        fragments[0] = new RechargeBankFragment();
        fragments[1] = new RechargeTjFragment();

        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);

        Intent intent = getIntent();
        // Without a pageNum extra the first page, index 0, is shown.
        viewPager.setCurrentItem(intent.getIntExtra("pageNum", 0));
    }


    PagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    };
}
