/*
 * Holds the two theme palettes and the mapping from a theme id to a style resource.
 * getDefaultThemes and getCuddleThemes each build a fresh list on every call. Every Theme id they
 * use is one of the cases in getThemeStyle, so a stored id can be turned back into a style. The
 * default palette uses a subset of ids 0 to 18; the cuddle palette uses 19 to 24.
 */
package com.belbevo.lfgos.theme.util;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.theme.model.Theme;

import java.util.ArrayList;

public class ThemeUtil {
    /**
     * Maps a theme id to its style resource through the switch; any value outside 0 to 24, such as
     * a negative number, leaves the initial 0 and returns it. For example, 5 gives AppTheme_RED
     * and 23 gives AppTheme_Deluge.
     */
    public static int getThemeStyle(int themeIndex) {
        int theme = 0;
        switch (themeIndex) {
            case 0:
                theme = R.style.AppTheme_BLUE;
                break;
            case 1:
                theme = R.style.AppTheme_PINK;
                break;
            case 2:
                theme = R.style.AppTheme_PURPLE;
                break;
            case 3:
                theme = R.style.AppTheme_DEEPPURPLE;
                break;
            case 4:
                theme = R.style.AppTheme_INDIGO;
                break;
            case 5:
                theme = R.style.AppTheme_RED;
                break;
            case 6:
                theme = R.style.AppTheme_LIGHTBLUE;
                break;
            case 7:
                theme = R.style.AppTheme_CYAN;
                break;
            case 8:
                theme = R.style.AppTheme_TEAL;
                break;
            case 9:
                theme = R.style.AppTheme_GREEN;
                break;
            case 10:
                theme = R.style.AppTheme_LIGHTGREEN;
                break;
            case 11:
                theme = R.style.AppTheme_LIME;
                break;
            case 12:
                theme = R.style.AppTheme_YELLOW;
                break;
            case 13:
                theme = R.style.AppTheme_AMBER;
                break;
            case 14:
                theme = R.style.AppTheme_ORANGE;
                break;
            case 15:
                theme = R.style.AppTheme_DEEPORANGE;
                break;
            case 16:
                theme = R.style.AppTheme_BROWN;
                break;
            case 17:
                theme = R.style.AppTheme_GRAY;
                break;
            case 18:
                theme = R.style.AppTheme_BLUEGRAY;
                break;
            case 19:
                // Case 19 is the cuddle palette's "Default", distinct from case 0, which the
                // default palette also names "Default".
                theme = R.style.AppTheme_DEFAULT;
                break;
            case 20:
                theme = R.style.AppTheme_Geraldine;
                break;
            case 21:
                theme = R.style.AppTheme_Saffron;
                break;
            case 22:
                theme = R.style.AppTheme_Sushi;
                break;
            case 23:
                theme = R.style.AppTheme_Deluge;
                break;
            case 24:
                theme = R.style.AppTheme_RoseBud;
                break;
        }

        return theme;
    }

    /**
     * Ids are not contiguous: the list's positions 0 to 6 hold ids 0, 1, 2, 5, 9, 16 and 17, so
     * callers must read getId rather than use the position. Each entry passes the same colour
     * resource three times.
     */
    public static ArrayList<Theme> getDefaultThemes() {
        ArrayList<Theme> themes = new ArrayList<>();
        // Id 0 maps to AppTheme_BLUE in getThemeStyle and is the row ThemeAdapter checks when no
        // theme is stored.
        themes.add(new Theme(0, "Default", R.color.primaryColorBlue, R.color.primaryColorBlue, R.color.primaryColorBlue));
        themes.add(new Theme(1, "Pink", R.color.primaryColorPink, R.color.primaryColorPink, R.color.primaryColorPink));
        themes.add(new Theme(2, "Purple", R.color.primaryColorPurple, R.color.primaryColorPurple, R.color.primaryColorPurple));
        themes.add(new Theme(5, "Red", R.color.primaryColorRed, R.color.primaryColorRed, R.color.primaryColorRed));
        themes.add(new Theme(9, "Green", R.color.primaryColorGreen, R.color.primaryColorGreen, R.color.primaryColorGreen));
        themes.add(new Theme(16, "Brown", R.color.primaryColorBrown, R.color.primaryColorBrown, R.color.primaryColorBrown));
        themes.add(new Theme(17, "Gray", R.color.primaryColorGray, R.color.primaryColorGray, R.color.primaryColorGray));

        return themes;
    }

    /**
     * Ids 19 to 24 run in order at positions 0 to 5, so each id is its position plus 19; as in the
     * default list, one colour resource fills all three colour slots.
     */
    public static ArrayList<Theme> getCuddleThemes() {
        ArrayList<Theme> themes = new ArrayList<>();
        themes.add(new Theme(19, "Default", R.color.DefaultColorCuddle, R.color.DefaultColorCuddle, R.color.DefaultColorCuddle));
        themes.add(new Theme(20, "Geraldine", R.color.GeraldineColorCuddle, R.color.GeraldineColorCuddle, R.color.GeraldineColorCuddle));
        themes.add(new Theme(21, "Saffron", R.color.SaffronColorCuddle, R.color.SaffronColorCuddle, R.color.SaffronColorCuddle));
        themes.add(new Theme(22, "Sushi", R.color.SushiColorCuddle, R.color.SushiColorCuddle, R.color.SushiColorCuddle));
        themes.add(new Theme(23, "Deluge", R.color.DelugeColorCuddle, R.color.DelugeColorCuddle, R.color.DelugeColorCuddle));
        themes.add(new Theme(24, "RoseBud", R.color.RoseBudColorCuddle, R.color.RoseBudColorCuddle, R.color.RoseBudColorCuddle));

        return themes;
    }
}
