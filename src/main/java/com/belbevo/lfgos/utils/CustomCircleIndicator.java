/*
 * setViewPager builds one 8 dp dot view per adapter page, and every page selection recolours them:
 * dark grey for the current item, light grey for the rest. Dots are only created in setViewPager,
 * so a change in the adapter's page count shows up only after setViewPager is called again.
 */
package com.belbevo.lfgos.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled.
 */
public class CustomCircleIndicator extends LinearLayout {

    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateDots();
        }
    };

    public CustomCircleIndicator(Context context) {
        super(context);
        init();
    }

    public CustomCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detaching from the previous pager stops its page changes from recolouring this row.
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        createDots();
    }

    private void createDots() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter yet, there are no dots.
        int count = adapter == null ? 0 : adapter.getCount();
        // 8 dp, for example 24 px at density 3. A margin of half a dot on each side leaves one dot
        // width between neighbours.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        updateDots();
    }

    private void updateDots() {
        // If the current item is at or beyond the number of dots, no dot is filled.
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            getChildAt(i).setBackground(circle);
        }
    }
}
