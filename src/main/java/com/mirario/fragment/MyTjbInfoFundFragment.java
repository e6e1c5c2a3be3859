/*
 * Lists the account's fund holdings as a single list with no paging. afterViewCreated shows the
 * loading scene and attaches an adapter over the shared fundItems list. Both lazyLoad and a tap on
 * the error view run loadFundList, whose ListRefreshTask fetches once and receives that same list,
 * adapter and sceneLayout to update.
 */
package com.mirario.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.MyTjbInfoFundAdapter;
import com.mirario.base.BaseLazyFragment;
import com.mirario.model.FundInfo;
import com.mirario.model.response.FundInfoListResult;
import com.mirario.net.HttpUtils;
import com.mirario.task.ListRefreshTask;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户 - Tjb - 基金列表
 */
public class MyTjbInfoFundFragment extends BaseLazyFragment implements View.OnClickListener {

	/**
	 * The adapter and every ListRefreshTask receive this same list instance, so it should be
	 * changed in place, not replaced.
	 */
	List<FundInfo> fundItems = new ArrayList<>();
	MyTjbInfoFundAdapter adapter;

    @Bind(R.id.sceneLayout) SceneLayout sceneLayout;
    @Bind(R.id.listview) ListView listview;
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tjb_info_fund_fragment, container, false);
	}

	@Override
	public void afterViewCreated() {
		
		sceneLayout.setErrorContainerClickListener(this);
		sceneLayout.showLoading();
		
		adapter = new MyTjbInfoFundAdapter(context, fundItems);
		listview.setAdapter(adapter);
	}

	@Override
	public void lazyLoad() {
		loadFundList();
	}

	public void loadFundList() {
		new ListRefreshTask<FundInfo, FundInfoListResult>(context, null, sceneLayout, adapter, fundItems) {
			@Override
			public FundInfoListResult fetch() {
				return buildRequest();
			}
			public FundInfoListResult buildRequest() {
				String url = String.format("https://mportal.wealth.example/app/myAccount/moneyFund/List");
				return HttpUtils.getJson(url, FundInfoListResult.class);
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A tap on the error view switches back to the loading scene before retrying the fetch.
		case R.id.errorViewContainer: {
			sceneLayout.showLoading();
			loadFundList();
		} break;
		}
	}

}
