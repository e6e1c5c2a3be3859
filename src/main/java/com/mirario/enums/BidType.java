/*
 * Pairs each of the two bid kinds with a title and the Fragment subclass that displays it.
 */
package com.mirario.enums;

import android.support.v4.app.Fragment;

import com.mirario.fragment.BidFragment;
import com.mirario.fragment.TransferFragment;

public enum BidType {
    ZT("直投", BidFragment.class), ZR("转让", TransferFragment.class);

    private String title;
    /**
     * Stores the class only; the enum creates no fragment itself.
     */
    private Class<? extends Fragment> fragmentClass;

    BidType(String title, Class<? extends Fragment> fragmentClass) {
        this.title = title;
        this.fragmentClass = fragmentClass;
    }

    public String getTitle() {
        return title;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }
}
