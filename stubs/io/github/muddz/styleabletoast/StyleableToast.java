/*
 * Stands in for io.github.muddz.styleabletoast.StyleableToast (the StyleableToast library), which
 * no registry here serves. A replacement written for this project, with only the members the app
 * calls: a short Toast showing the text in a rounded box, coloured by the style given
 * (android:colorBackground for the box, android:textColor for the text).
 */
package io.github.muddz.styleabletoast;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class StyleableToast {

    // obtainStyledAttributes wants the attributes in ascending id order.
    private static final int[] STYLE_ATTRS = {android.R.attr.colorBackground, android.R.attr.textColor};

    private final Toast toast;

    private StyleableToast(Toast toast) {
        this.toast = toast;
    }

    @NonNull
    public static StyleableToast makeText(@NonNull Context context, String text, @StyleRes int style) {
        TypedArray attributes = context.obtainStyledAttributes(style, STYLE_ATTRS);
        int backgroundColor = attributes.getColor(0, Color.DKGRAY);
        int textColor = attributes.getColor(1, Color.WHITE);
        attributes.recycle();

        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(16 * density);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setBackground(background);
        int padding = (int) (12 * density);
        view.setPadding(2 * padding, padding, 2 * padding, padding);

        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setView(view);
        return new StyleableToast(toast);
    }

    public void show() {
        toast.show();
    }
}
