package com.belbevo.lfgos.utils.fab;

import android.content.Context;
import android.support.v7.widget.TooltipCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * A floating action button of a FloatingActionMenu, with a label (shown as its tooltip and
 * read out as its description) and the animation it hides with.
 */
public class FloatingActionButton extends android.support.design.widget.FloatingActionButton {

    private String labelText;
    private final Animation hideAnimation;
    private int wantedVisibility = VISIBLE;
    private boolean menuShown = true;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setDuration(200);
        if (getContentDescription() != null) {
            setLabelText(getContentDescription().toString());
        }
    }

    public void setLabelText(String text) {
        this.labelText = text;
        setContentDescription(text);
        TooltipCompat.setTooltipText(this, text);
    }

    public String getLabelText() {
        return labelText;
    }

    public Animation getHideAnimation() {
        return hideAnimation;
    }

    /**
     * The visibility the screen wants; inside a closed menu the button stays hidden until the
     * menu opens.
     */
    @Override
    public void setVisibility(int visibility) {
        wantedVisibility = visibility;
        super.setVisibility(menuShown ? visibility : GONE);
    }

    void setMenuShown(boolean shown) {
        menuShown = shown;
        super.setVisibility(shown ? wantedVisibility : GONE);
    }

    /**
     * Hides the button once its hide animation has ended.
     */
    static class HideOnAnimationEndListener implements Animation.AnimationListener {
        FloatingActionButton fab;

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            fab.setVisibility(View.GONE);
            fab.getHideAnimation().setAnimationListener(null);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
