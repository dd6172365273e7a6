// Replacement for RollViewPager's adapter.LoopPagerAdapter: repeats the real pages endlessly.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {

    private static final int LOOPS = 1000;

    /** The pager is named as in the original API; {@link RollPagerView#setAdapter} does the positioning. */
    public LoopPagerAdapter(RollPagerView viewPager) {
    }

    /** A new page for the given real position (0 until getRealCount()). */
    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    /** One page stays single; more are repeated LOOPS times (the pager wraps back to the middle at the end). */
    @Override
    public int getCount() {
        int count = getRealCount();
        return count > 1 ? count * LOOPS : Math.max(count, 0);
    }

    /** The position in the middle of the range that shows real page 0. */
    public int startPosition() {
        int count = getRealCount();
        return count > 1 ? count * (LOOPS / 2) : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
