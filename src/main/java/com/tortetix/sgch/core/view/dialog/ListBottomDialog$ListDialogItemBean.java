/*
 * Serializable row holder with a display text, an int text colour and a state flag that starts
 * false; it has only plain getters and setters and no other logic.
 */
package com.tortetix.sgch.core.view.dialog;

import java.io.Serializable;

public class ListBottomDialog$ListDialogItemBean implements Serializable {
    private String text;
    private int textColor;
    private boolean state = false;

    public ListBottomDialog$ListDialogItemBean() {
    }

    public String getText() {
        return this.text;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public boolean isState() {
        return this.state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
