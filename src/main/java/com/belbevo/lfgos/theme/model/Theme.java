/*
 * Holds a named color theme: an id and three color ints for primary, primary dark and accent. All
 * of them are set in a constructor and can only be read afterwards.
 */
package com.belbevo.lfgos.theme.model;

public class Theme {

    private int id;
    private String name;
    private int primaryColor;
    private int primaryDarkColor;
    private int accentColor;

    public Theme(int id, String name, int primaryColor, int primaryDarkColor, int accentColor) {
        this.id = id;
        this.name = name;
        this.primaryColor = primaryColor;
        this.primaryDarkColor = primaryDarkColor;
        this.accentColor = accentColor;
    }

    /**
     * Leaves id at 0, so themes made this way cannot be told apart by id.
     */
    public Theme(String name, int primaryColor, int primaryDarkColor, int accentColor) {
        this.name = name;
        this.primaryColor = primaryColor;
        this.primaryDarkColor = primaryDarkColor;
        this.accentColor = accentColor;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getPrimaryDarkColor() {
        return primaryDarkColor;
    }

    public int getAccentColor() {
        return accentColor;
    }
}
