package com.google.android.material.bottomnavigation;

import android.view.View;
import android.view.ViewOverlay;

import app.log2.Log2;

public final class BottomNavigationViewWraps {
    private BottomNavigationViewWraps() {
    }

    public static void cleanMenuView(BottomNavigationView mBottomNavigationView) {
        int childs = mBottomNavigationView.menuView.getChildCount();
        for (int i = 0; i < childs; i++) {
            final View child = mBottomNavigationView.menuView.getChildAt(i);
            final ViewOverlay childOverlay = child.getOverlay();
            childOverlay.clear();
        }
        final ViewOverlay menuViewOverlay = mBottomNavigationView.menuView.getOverlay();
        menuViewOverlay.clear();
        mBottomNavigationView.menuView.removeAllViews();
        mBottomNavigationView.menuView.clearDisappearingChildren();
        Log2.fatal("##### recreate " + mBottomNavigationView.menuView.getChildCount());
    }
}
