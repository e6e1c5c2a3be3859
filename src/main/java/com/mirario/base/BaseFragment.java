/*
 * Base fragment that builds its view once through createView and reuses it each time the view is
 * recreated. The first onActivityCreated triggers lazyLoad once. The view is detached from its
 * parent in onDestroyView so the cached view can be attached again later.
 */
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
		// On later calls the cached view and its ButterKnife bindings are returned unchanged, and
		// afterViewCreated does not run again.
		if (rootView == null) {
			rootView = createView(paramLayoutInflater, paramViewGroup,
					paramBundle);
			ButterKnife.bind(this, rootView);
			afterViewCreated();
		}
		return rootView;
	}

    @Override
	public void onActivityCreated(Bundle paramBundle) {
		super.onActivityCreated(paramBundle);
		// loaded keeps lazyLoad to one call per instance, even when the view is destroyed and
		// recreated.
		if (!loaded) {
			lazyLoad();
			loaded = true;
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
		// The cached view is removed from its parent here because a view that still has a parent
		// cannot be added to a new container on the next onCreateView.
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}
}
