package com.mirario.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
	private View rootView;
	private Boolean loaded = false;
	protected Context context;
    @Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		context = d();
	}

	public void afterViewCreated() {

	}

	protected abstract View createView(LayoutInflater paramLayoutInflater,
									   ViewGroup paramViewGroup, Bundle paramBundle);

    @Override
	public View a(LayoutInflater paramLayoutInflater,
					ViewGroup paramViewGroup, Bundle paramBundle) {
		if (rootView == null) {
			rootView = createView(paramLayoutInflater, paramViewGroup,
					paramBundle);
			ButterKnife.bind(this, rootView);
			afterViewCreated();
		}
		return rootView;
	}

    @Override
	public void f(Bundle paramBundle) {
		super.f(paramBundle);
		if (!loaded) {
			lazyLoad();
			loaded = true;
		}
	}

	public abstract void lazyLoad();

    @Override
	public void m() {
		super.m();
	}

    @Override
	public void n() {
		super.n();
	}

    @Override
	public void p() {
		super.p();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}
}
