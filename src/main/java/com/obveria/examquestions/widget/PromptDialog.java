/*
 * Builds a bottom action sheet in code: each showAlertSheet call fills the one Dialog with a
 * vertical list of text rows, with an optional grey title on top, and shows it full width at the
 * bottom of the screen. A button row dismisses the dialog before running its listener, so the
 * sheet is already closing when the listener runs.
 */
package com.obveria.examquestions.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom action sheet. The first button (the cancel one) is listed last; a tap closes the sheet
 * and calls the button's listener with the button.
 */
public class PromptDialog {

    private final Dialog dialog;

    public PromptDialog(Activity activity) {
        dialog = new Dialog(activity);
    }

    /**
     * At least one button is needed, as buttons[0] is read unconditionally; with buttons A, B, C
     * the rows read B, C, A.
     */
    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        LinearLayout sheet = new LinearLayout(dialog.getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            addRow(sheet, title, Color.GRAY);
        }
        for (int i = 1; i < buttons.length; i++) {
            addButton(sheet, buttons[i]);
        }
        addButton(sheet, buttons[0]);
        // setContentView replaces the previous content, so a second call shows only the new rows.
        dialog.setContentView(sheet);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void addButton(LinearLayout sheet, PromptButton button) {
        addRow(sheet, button.getText(), button.getTextColor()).setOnClickListener(v -> {
            dialog.dismiss();
            button.getListener().onClick(button);
        });
    }

    private TextView addRow(LinearLayout sheet, String text, int color) {
        TextView row = new TextView(sheet.getContext());
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(17);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 40, 0, 40);
        sheet.addView(row);
        return row;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
