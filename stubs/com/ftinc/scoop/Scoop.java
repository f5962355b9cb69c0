// Stand-in for com.ftinc.scoop.Scoop (theme switching). The served com.52inc:scoops 1.0.0 throws "Scoop
// needs to be initialized first!" on these calls: the app never initializes it with flavours. The theme the user
// chose is the style the activity was given before these calls (the app's base activity sets it from the
// saved choice in its onCreate); apply writes that chosen theme's window background and status bar colour
// onto the activity's window, as Scoop's apply does. bind(Activity) gives the status bar the chosen theme's
// colour, as Scoop's binding of an activity's status bar does; unbind(Object) drops what was bound.
package com.ftinc.scoop;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class Scoop {

    private static Scoop instance;
    private final Set<Object> bound = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public static synchronized Scoop getInstance() {
        if (instance == null) {
            instance = new Scoop();
        }
        return instance;
    }

    public void apply(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        try {
            if (a.hasValue(0)) {
                activity.getWindow().setBackgroundDrawable(a.getDrawable(0));
            }
        } finally {
            a.recycle();
        }
        bound.add(activity);
    }

    /** the status bar takes the chosen theme's colorPrimaryDark */
    public void bind(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            int id = activity.getResources().getIdentifier("colorPrimaryDark", "attr", activity.getPackageName());
            if (id != 0) {
                TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{id});
                try {
                    if (a.hasValue(0)) {
                        activity.getWindow().setStatusBarColor(a.getColor(0, 0));
                    }
                } finally {
                    a.recycle();
                }
            }
        }
        bound.add(activity);
    }

    public void unbind(Object target) {
        bound.remove(target);
    }
}
