// Replacement for FlycoTabLayout's listener.OnTabSelectListener: hears taps on the tabs.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
