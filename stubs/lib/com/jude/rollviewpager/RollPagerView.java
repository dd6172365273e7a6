// Replacement for RollViewPager (com.jude.rollviewpager): a ViewPager that loops its pages and turns them on its own.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.lang.reflect.Field;

public class RollPagerView extends ViewPager {

    private int mPlayDelay;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                if (next < adapter.getCount()) setCurrentItem(next, true);
                else setCurrentItem(adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).startPosition() : 0, false);
            }
            resume();
        }
    };

    public RollPagerView(Context context) {
        super(context);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts a looping adapter in the middle of its range, so it can be turned both ways. */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) setCurrentItem(((LoopPagerAdapter) adapter).startPosition(), false);
    }

    /** Turns to the next page every delay ms; 0 stops. */
    public void setPlayDelay(int delay) {
        mPlayDelay = delay;
        resume();
    }

    /** Length of a page turn in ms. */
    public void setAnimationDurtion(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // the pager keeps its own duration
        }
    }

    public void pause() {
        removeCallbacks(mTurn);
    }

    public void resume() {
        removeCallbacks(mTurn);
        if (mPlayDelay > 0) postDelayed(mTurn, mPlayDelay);
    }
}
