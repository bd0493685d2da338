package com.roughike.bottombar;

/** Stand-in for BottomBar's OnTabSelectListener (com.roughike:bottom-bar, not served here). */
public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
