/*
 * Binds BuyResultActivity's title, advert image, result text, status icon and description text,
 * and routes taps on the done button to its done method.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class BuyResultActivity$$ViewBinder<T extends com.mirario.activity.BuyResultActivity>
    implements ButterKnife.ViewBinder<T> {

  /**
   * The five field views are found and cast by id. The done button is only looked up, and it gets
   * a listener but no field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");

    target.ad = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ad, "field 'ad'"), R.id.iv_ad, "field 'ad'");

    target.result = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_result, "field 'result'"), R.id.tv_result, "field 'result'");

    target.icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'");

    target.dsp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_result_dsp, "field 'dsp'"), R.id.tv_result_dsp, "field 'dsp'");

    View view;
    // The description names the method rather than a field, so a missing button fails with a
    // message pointing at 'done'.
    view = (View) finder.findRequiredView(source, R.id.btn_done, "method 'done'");
    // The debouncing listener drops rapid repeated taps, so done (and finish) runs once per burst
    // of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.done();
      }
    });
  }

  /**
   * Only the five fields are cleared. The click listener stays attached to the button.
   */
  @Override public void unbind(T target) {
    target.title = null;

    target.ad = null;

    target.result = null;

    target.icon = null;

    target.dsp = null;
  }
}
