/*
 * Fragment base whose lazyLoad runs once, and only after two events: the activity has been
 * created, and the fragment has been shown to the user. The view is built once through createView
 * and cached, then detached in onDestroyView so it can be attached again. hasStarted and loaded
 * are shared by setUserVisibleHint and onActivityCreated, so either event may come first.
 */
package com.mirario.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseLazyFragment extends Fragment {
	private View rootView;
	protected boolean lazyEnabled = true;
	private Boolean loaded = false;
	protected Context context;
	boolean hasStarted = false;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}

	public void afterViewCreated() {

	}

	protected abstract View createView(LayoutInflater paramLayoutInflater,
									   ViewGroup paramViewGroup, Bundle paramBundle);

    @Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
					ViewGroup paramViewGroup, Bundle paramBundle) {
		if (rootView == null) {
			rootView = createView(paramLayoutInflater, paramViewGroup,
					paramBundle);
			ButterKnife.bind(this, rootView);
			afterViewCreated();
		}
		return rootView;
	}

	// The first trigger only marks the start; the second one loads, and only once.
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && !loaded) {
			if (!hasStarted) {
				hasStarted = true;
			} else {
				lazyLoad();
				loaded = true;
			}
		}
	}

    @Override
	public void onActivityCreated(Bundle paramBundle) {
		super.onActivityCreated(paramBundle);
		// Example for a pager page that is not shown yet: onActivityCreated only sets hasStarted,
		// and a later setUserVisibleHint(true) loads. For the page shown first, the hint arrives
		// first and this call loads. A page that is never shown never loads.
		if (!loaded) {
			if (!hasStarted) {
				hasStarted = true;
			} else {
				lazyLoad();
				loaded = true;
			}
		}
	}

	public abstract void lazyLoad();

    @Override
	public void onResume() {
		super.onResume();
	}

    @Override
	public void onPause() {
		super.onPause();
	}

    @Override
	public void onDestroyView() {
		// The cached view is detached so it has no parent when the next onCreateView returns it.
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}

}
