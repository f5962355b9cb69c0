/*
 * A horizontal swipe-to-reveal container built on a ViewDragHelper. Once inflation finds at least
 * two children, the first becomes the view that is revealed and the last becomes the only one the
 * helper may drag. The drag is clamped between zero and minus the revealed view's width. On
 * release, the view is settled fully open or fully closed. Intercepted and direct touches both
 * feed the same helper, and computeScroll advances any settle animation one frame at a time. With
 * fewer than two children, both views stay null and touches fall through to FrameLayout's own
 * handling.
 */
package com.belbevo.lfgos.utils.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row whose main (last) child slides left by a drag to reveal the secondary (first) child
 * behind it (the row's actions); close() slides it back.
 */
public class SwipeRevealLayout extends FrameLayout {

    /**
     * Created once in init and shared by the touch handlers, close and computeScroll, so a drag, a
     * settle and a close all act on the same captured state.
     */
    private ViewDragHelper dragHelper;
    /**
     * Stays null until onFinishInflate finds two or more children; every touch path and close
     * check it first.
     */
    private View mainView;
    /**
     * Child 0, which FrameLayout draws beneath the later children, so it shows only where the main
     * view has slid away.
     */
    private View secondaryView;

    public SwipeRevealLayout(Context context) {
        super(context);
        init();
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the main view can be grabbed; a touch that starts on any other child
                // captures nothing.
                return child == mainView;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the offset within [-width, 0], so the view moves only leftward and at most
                // by the revealed view's width. With a width of 200, a left of -250 becomes -200
                // and a left of 30 becomes 0.
                return Math.max(-secondaryView.getWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range tells the helper the captured view can travel horizontally, by
                // up to the revealed view's width.
                return secondaryView.getWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any leftward fling opens the row and any rightward fling closes it. With no
                // velocity, the position decides: for a width of 200, a left of -120 gives 120 >
                // 100 and opens, while -80 closes. The half is integer division, so a width of 201
                // also uses 100.
                boolean open = xvel < 0 || (xvel == 0 && -mainView.getLeft() > secondaryView.getWidth() / 2);
                // Starts an animated settle to the open or closed edge, keeping the top unchanged;
                // the posted invalidation makes computeScroll drive its frames.
                dragHelper.settleCapturedViewAt(open ? -secondaryView.getWidth() : 0, mainView.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With fewer than two children, both fields keep their earlier values, null after a fresh
        // inflation.
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(getChildCount() - 1);
        }
    }

    public void close(boolean animation) {
        if (mainView == null) {
            return;
        }
        if (animation) {
            // The animated close only starts the slide; computeScroll moves the view on each later
            // frame.
            dragHelper.smoothSlideViewTo(mainView, 0, mainView.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Stops any running settle first, so it cannot move the view again after the jump.
            dragHelper.abort();
            // Offsets by the negation of the current left, so the view lands at 0 at once. For
            // example, a left of -200 is shifted by +200.
            mainView.offsetLeftAndRight(-mainView.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a main view nothing is intercepted, so the children keep the gesture.
        return mainView != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mainView == null) {
            return super.onTouchEvent(event);
        }
        // Returns true to claim the rest of the gesture, so the move and up events after a down
        // also reach the helper.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Each call moves the settling view one step; new frames are requested only while the
        // helper reports the settle unfinished.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
