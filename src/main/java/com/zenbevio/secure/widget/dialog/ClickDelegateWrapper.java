/*
 * Forwards each click unchanged to the wrapped listener. That listener must be non-null when a
 * click arrives.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

final class ClickDelegateWrapper implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }

    ClickDelegateWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    final View.OnClickListener listener;
}
