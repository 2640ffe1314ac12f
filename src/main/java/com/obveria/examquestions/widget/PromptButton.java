/*
 * Holds what one sheet row needs: the id and text given at construction, a listener run on tap,
 * and a text colour that starts black; the colour is read when the sheet is built, so later
 * changes leave a shown sheet as it is.
 */
package com.obveria.examquestions.widget;

import android.graphics.Color;

import com.obveria.examquestions.widget.interfaze.PromptButtonListener;

/**
 * One entry of PromptDialog's action sheet.
 */
public class PromptButton {

    private final int id;
    private final String text;
    private final PromptButtonListener listener;
    private int textColor = Color.BLACK;

    public PromptButton(int id, String text, PromptButtonListener listener) {
        this.id = id;
        this.text = text;
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public PromptButtonListener getListener() {
        return listener;
    }
}
