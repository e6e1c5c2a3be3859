/*
 * Shows one page of the guide, picking its picture from the position argument, and on the last
 * page reveals a button that completes the guide.
 */
package com.mirario.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseFragment;
import com.mirario.util.AppHelper;

/**
 * 引导页Fragment
 */
public class GuideFragment extends BaseFragment {
    @Bind(R.id.iv_img)
    ImageView img;
    @Bind(R.id.btn_done)
    Button btn_done;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_fragment, container , false);
        return view;
    }

    @Override
    public void lazyLoad() {
        // Needs an arguments bundle; a missing position reads as 0, the first picture, and a value
        // outside 0 to 3 leaves the image as the layout set it.
        Bundle bundle = getArguments();
        int position = bundle.getInt("position");
        switch (position){
            case 0:
                img.setImageResource(R.drawable.guide_1);
                break;
            case 1:
                img.setImageResource(R.drawable.guide_2);
                break;
            case 2:
                img.setImageResource(R.drawable.guide_3);
                break;
            // Only position 3 reveals the done button.
            case 3:
                img.setImageResource(R.drawable.guide_4);
                btn_done.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Called through the binder's debounced listener on btn_done.
     */
    @OnClick(R.id.btn_done)
    public void done(View v){
        // getActivity() is passed to AppHelper to finish the guide.
        AppHelper.completeGuide(getActivity());
    }

}
