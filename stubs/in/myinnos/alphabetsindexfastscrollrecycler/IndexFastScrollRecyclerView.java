/*
 * Stands in for in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView (the
 * AlphabetIndex Fast Scroll RecyclerView library), which no registry here serves. A replacement
 * written for this project, with only the members the app calls: a RecyclerView that draws an
 * index bar at its right edge with the sections of its adapter (a SectionIndexer), and scrolls to
 * a section's first row when the bar is touched at that section.
 */
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {

    // The bar's width and its distance from the view's edges, in dp.
    public float mIndexbarWidth = 20;
    public float mIndexbarMargin = 5;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private int indexBarColor = Color.BLACK;
    private boolean indexBarVisible = true;
    private String[] sections = new String[0];
    private boolean indexing;

    /**
     * The attrs go only to RecyclerView: this stub does not read the index-bar attributes that the
     * library takes from layout XML (such as bar colour, width or text size), so here the bar's
     * look comes only from the field defaults and the setters.
     */
    public IndexFastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * color: "#rrggbb" or "#aarrggbb"; the bar is drawn 60% opaque.
     */
    public void setIndexBarColor(String color) {
        indexBarColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexbarMargin(float indexbarMargin) {
        mIndexbarMargin = indexbarMargin;
        invalidate();
    }

    public void setIndexBarVisibility(boolean shown) {
        indexBarVisible = shown;
        invalidate();
    }

    /**
     * Reads the sections again from the adapter, after its rows changed.
     */
    public void updateSections() {
        Adapter<?> adapter = getAdapter();
        Object[] adapterSections = adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
        sections = new String[adapterSections == null ? 0 : adapterSections.length];
        for (int i = 0; i < sections.length; i++) {
            sections[i] = String.valueOf(adapterSections[i]);
        }
        invalidate();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        updateSections();
    }

    private boolean isBarShown() {
        return indexBarVisible && sections.length > 0;
    }

    private void layoutBar() {
        float density = getResources().getDisplayMetrics().density;
        float margin = mIndexbarMargin * density;
        barRect.set(getWidth() - margin - mIndexbarWidth * density, margin, getWidth() - margin, getHeight() - margin);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!isBarShown()) {
            return;
        }
        layoutBar();
        barPaint.setColor(indexBarColor);
        barPaint.setAlpha((int) (Color.alpha(indexBarColor) * 0.6f));
        float radius = 5 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(barRect, radius, radius, barPaint);
        float sectionHeight = barRect.height() / sections.length;
        float baselineOffset = (sectionHeight - textPaint.descent() - textPaint.ascent()) / 2;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(sections[i], barRect.centerX(), barRect.top + sectionHeight * i + baselineOffset, textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isBarShown() && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            layoutBar();
            if (barRect.contains(event.getX(), event.getY())) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isBarShown()) {
            indexing = false;
            return super.onTouchEvent(event);
        }
        layoutBar();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                indexing = barRect.contains(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (indexing) {
                    indexing = false;
                    return true;
                }
                break;
            default:
                break;
        }
        if (!indexing) {
            return super.onTouchEvent(event);
        }
        scrollToSection(event.getY());
        return true;
    }

    private void scrollToSection(float y) {
        int section = (int) ((y - barRect.top) / barRect.height() * sections.length);
        section = Math.max(0, Math.min(sections.length - 1, section));
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }
}
