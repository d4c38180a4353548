/*
 * Plain data holder pairing an int icon value with a String title; both fields are package-visible
 * and can be changed through the setters.
 */
package com.android.vpnapp.models;

public class Tools {

    int Icon;
    String Title;

    public Tools(int icon, String title) {
        Icon = icon;
        Title = title;
    }

    public int getIcon() {
        return Icon;
    }

    public void setIcon(int icon) {
        Icon = icon;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
