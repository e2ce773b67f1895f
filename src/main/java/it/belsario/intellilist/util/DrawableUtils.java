/*
 * Looks up numbered drawables at runtime, reads color attributes from the current theme, converts
 * dp to pixels and scales bitmaps to fit a box. The drawable helpers share a naming scheme of a
 * prefix followed by a zero-padded four-digit number. getDrawablesWithPrefix and getImageIds scan
 * that sequence through getResourceId.
 */
package it.belsario.intellilist.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;

import it.belsario.intellilist.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DrawableUtils {
    private static final String TAG = "DrawableUtils";

    /**
     * Probes prefix0001, prefix0002 and so on until a lookup returns 0. A gap in the numbering
     * therefore ends the scan, and drawables after it are never listed.
     */
    public static List<Integer> getDrawablesWithPrefix(Context context, String prefix) {
        List<Integer> drawableIds = new ArrayList<>();
        for (int i = 1; ; i++) {
            int resourceId = getResourceId(context, prefix, i);
            if (resourceId == 0) return drawableIds;
            drawableIds.add(resourceId);
        }
    }

    /**
     * Runs the same scan as getDrawablesWithPrefix but collects the numbers instead of resource
     * ids. Drawables x0001 and x0002 yield [1, 2], and getResourceId turns a number back into an
     * id.
     */
    public static List<Integer> getImageIds(Context context, String prefix) {
        List<Integer> arrayList = new ArrayList<>();
        for (int i = 1; ; i++) {
            if (getResourceId(context, prefix, i) == 0) break;
            arrayList.add(i);
        }
        return arrayList;
    }

    public static int getResourceId(Context context, String prefix, int imageId) {
        // getIdentifier returns 0 when no drawable with that name exists in the app package.
        // Locale.ROOT keeps the digits ASCII, so 7 always becomes "0007".
        return context.getResources().getIdentifier(prefix + String.format(Locale.ROOT, "%04d", imageId), "drawable", context.getPackageName());
    }

    /**
     * resolveRefs set to true follows theme references to the final value. data is returned as it
     * is, and holds the packed ARGB int when the attribute resolves to a color.
     */
    public static int getColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    public static int getColorOnPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorOnPrimary, typedValue, true);
        return typedValue.data;
    }

    public static int getColorPrimarySurface(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimarySurface, typedValue, true);
        return typedValue.data;
    }

    public static int getColorPrimaryVariant(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimaryVariant, typedValue, true);
        return typedValue.data;
    }

    public static int getColorSecondary(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorSecondary, typedValue, true);
        return typedValue.data;
    }

    public static int getColorAccent(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
        return typedValue.data;
    }

    public static int getColorControlNormal(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorControlNormal, typedValue, true);
        return typedValue.data;
    }

    /**
     * applyDimension multiplies by the display density, and the cast truncates, so 10 dp at
     * density 2.625 gives 26.25, which becomes 26.
     */
    public static int dpToPixel(Resources resources, int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * Keeps the aspect ratio and makes the image as large as fits in maxWidth by maxHeight, which
     * can also enlarge it. For example, 400x200 into 100x100 gives ratios of 2 and 1, so the
     * height becomes 100/2 = 50 and the result is 100x50. If either bound is zero or negative, the
     * original bitmap is returned.
     */
    public static Bitmap resize(Bitmap image, int maxWidth, int maxHeight) {
        if ((maxHeight > 0) && (maxWidth > 0)) {
            int width = image.getWidth();
            int height = image.getHeight();
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) maxWidth / (float) maxHeight;

            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            // If the box is relatively wider than the image, height is the limiting side, so the
            // width is derived from maxHeight.
            if (ratioMax > ratioBitmap) {
                finalWidth = (int) ((float) maxHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float) maxWidth / ratioBitmap);
            }
            Bitmap bitmap = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);
            Log.d(TAG, "resize: Resized size: " + bitmap.getWidth() + "x" + bitmap.getHeight());
            return bitmap;
        } else {
            return image;
        }
    }
}
