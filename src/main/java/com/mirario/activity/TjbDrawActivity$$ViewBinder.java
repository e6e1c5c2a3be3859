/*
 * Binds the withdrawal screen's two amount labels and its input field onto the activity. It also
 * wires two views, found by literal numeric id rather than R constants, to the activity's
 * showResult and help methods through debouncing listeners. Unbind clears only the three fields;
 * the click listeners stay attached to their views.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class TjbDrawActivity$$ViewBinder<T extends com.mirario.activity.TjbDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_draw_amount, "field 'draw_amount'");
    target.draw_amount = finder.castView(view, R.id.tv_draw_amount, "field 'draw_amount'");
    view = finder.findRequiredView(source, R.id.tv_persion_draw_amount, "field 'persion_draw_amount'");
    target.persion_draw_amount = finder.castView(view, R.id.tv_persion_draw_amount, "field 'persion_draw_amount'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.et_amount, "field 'amount'");
    // This view is found only for its click, so nothing stores it; the id must still exist in the
    // layout or bind fails.
    view = finder.findRequiredView(source, 2131493686, "method 'showResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showResult();
      }
    });
    view = finder.findRequiredView(source, 2131493224, "method 'help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.help();
      }
    });
  }

  @Override public void unbind(T target) {
    target.draw_amount = null;
    target.persion_draw_amount = null;
    target.amount = null;
  }
}
