/*
 * Tracks open or closed in opened and applies it through showButtons. showButtons tells each child
 * of this package's FloatingActionButton type whether the menu is shown; such a button stays GONE
 * while the menu is closed and takes its wanted visibility when it opens. The menu button is a
 * plain design-library button, so showButtons passes over it and it stays visible. When
 * iconAnimated is set, it turns 45 degrees while the menu is open.
 */
package com.belbevo.lfgos.utils.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column of FloatingActionButtons (the layout's children) above a menu button of its own; the
 * menu button opens (shows) and closes (hides) the others.
 */
public class FloatingActionMenu extends LinearLayout {

    private android.support.design.widget.FloatingActionButton menuButton;
    private boolean opened;
    private boolean iconAnimated = true;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The menu button is created here, after the XML children are in place, so addView puts it
        // last, at the bottom of the column. The menu then starts closed.
        menuButton = new android.support.design.widget.FloatingActionButton(getContext());
        menuButton.setImageResource(android.R.drawable.ic_input_add);
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(true);
            }
        });
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showButtons(false);
    }

    public void setIconAnimated(boolean animated) {
        this.iconAnimated = animated;
    }

    public boolean isOpened() {
        return opened;
    }

    public void toggle(boolean animate) {
        if (opened) {
            close(animate);
        } else {
            open(animate);
        }
    }

    public void open(boolean animate) {
        opened = true;
        showButtons(true);
    }

    public void close(boolean animate) {
        // Closing an already closed menu does nothing; open has no such check and reapplies the
        // shown state.
        if (!opened) {
            return;
        }
        opened = false;
        showButtons(false);
    }

    private void showButtons(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton) {
                ((FloatingActionButton) child).setMenuShown(show);
            }
        }
        // menuButton is null until inflation finishes, so open or close called before then only
        // updates the child buttons.
        if (menuButton != null && iconAnimated) {
            menuButton.animate().rotation(show ? 45f : 0f).setDuration(200).start();
        }
    }
}
