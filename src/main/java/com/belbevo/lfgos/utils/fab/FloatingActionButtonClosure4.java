package com.belbevo.lfgos.utils.fab;

import android.view.View;
import android.view.animation.Animation;

/*
Hides the button once its hide animation has ended.
        */
class FloatingActionButtonClosure4 implements Animation.AnimationListener {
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
