package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for QuadFlask colorpicker's ColorPickerDialogBuilder (JitPack only, not served): a dialog
 * offering a few colours; its positive button hands the chosen one to the ColorPickerClickListener.
 */
public class ColorPickerDialogBuilder {
    private static final String[] NAMES = {"黑色", "红色", "橙色", "黄色", "绿色", "蓝色", "紫色"};
    /**
     * Offers only these seven fixed colours, whereas the library's dialog lets the user pick from
     * a colour wheel.
     */
    private static final Integer[] COLORS = {Color.BLACK, 0xFFFF0000, 0xFFFF7F00, 0xFFFFD700, 0xFF00C000, 0xFF0000FF, 0xFF8B00FF};
    private final AlertDialog.Builder builder;
    private int selected;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> listener.onClick(dialog, COLORS[selected], COLORS));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        CharSequence[] items = new CharSequence[NAMES.length];
        for (int i = 0; i < items.length; i++) {
            SpannableString item = new SpannableString("■ " + NAMES[i]);
            item.setSpan(new ForegroundColorSpan(COLORS[i]), 0, 1, 0);
            items[i] = item;
        }
        builder.setSingleChoiceItems(items, selected, (dialog, which) -> selected = which);
        return builder.create();
    }
}
