/*
 * Help page about paying through the SDK, opened by the "?" icon of the pay dialogs and by the
 * close button of the title bar.
 */
package com.zenbevio.secure.activityproxy;

import android.os.Bundle;

import com.zenbevio.secure.ui.AppResources.ResourceStrings;

public class PayIntro extends ActivityProxy {

    public PayIntro() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        addText(setContentView(ResourceStrings.payIntroTitle), ResourceStrings.payIntroText);
    }
}
