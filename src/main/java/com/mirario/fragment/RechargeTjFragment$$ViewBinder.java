/*
 * Wires the recharge fragment's views and click handlers from a layout source. bind looks up each
 * required view by id and casts it into the matching field of the target. It also attaches
 * debounced click listeners that call the fragment's onClick and next methods. unbind clears the
 * view fields, so the fragment holds no view references after its view is gone.
 */
package com.mirario.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

/**
 * Generic over T, bounded by the fragment type, so the same binder also serves any subclass of the
 * fragment.
 */
public class RechargeTjFragment$$ViewBinder<T extends RechargeTjFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each view between the find step and the cast or listener step.
    View view;
    view = finder.findRequiredView(source, R.id.tv_bankcard_info, "field 'bankcard_info'");
    target.bankcard_info = finder.castView(view, R.id.tv_bankcard_info, "field 'bankcard_info'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'limit'");
    target.limit = finder.castView(view, R.id.tv_limit, "field 'limit'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.tv_balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.et_amount, "field 'amount'");
    // The add-card button is bound to a field and also given a click handler, so this lookup feeds
    // both the cast and the listener below.
    view = finder.findRequiredView(source, R.id.btn_addcard, "field 'btnAddcard' and method 'onClick'");
    target.btnAddcard = finder.castView(view, R.id.btn_addcard, "field 'btnAddcard'");
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a fast double
    // tap does not open the card-add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tip_bandcard, "field 'tipBandcard'");
    target.tipBandcard = finder.castView(view, R.id.tip_bandcard, "field 'tipBandcard'");
    view = finder.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.viewTwo = finder.castView(view, R.id.view_two, "field 'viewTwo'");
    view = finder.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
    target.viewFirst = finder.castView(view, R.id.view_first, "field 'viewFirst'");
    // The next button gets a listener but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the eight fields assigned in bind; the click listeners are left on the views.
    target.bankcard_info = null;
    target.limit = null;
    target.balance = null;
    target.amount = null;
    target.btnAddcard = null;
    target.tipBandcard = null;
    target.viewTwo = null;
    target.viewFirst = null;
  }
}
