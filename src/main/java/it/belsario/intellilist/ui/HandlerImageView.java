/*
 * Image view that works as a drag handle: pressing it passes the stored RecyclerView holder to a
 * DragAndDropListener to begin a drag, and lifting the finger performs a normal click.
 */
package it.belsario.intellilist.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import it.belsario.intellilist.ui.helper.DragAndDropListener;

public class HandlerImageView extends AppCompatImageView {

    public void setDragAndDropListener(DragAndDropListener dragAndDropListener) {
        this.dragAndDropListener = dragAndDropListener;
    }

    private DragAndDropListener dragAndDropListener;

    public void setHolder(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    private RecyclerView.ViewHolder holder;

    public HandlerImageView(Context context) {
        super(context);
    }

    public HandlerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both setters must be called before the first touch; a null listener throws a
        // NullPointerException on the first press.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragAndDropListener.onStartDrag(holder);
        } else if (event.getAction() ==  MotionEvent.ACTION_UP){
            performClick();
        }
        // Returning true consumes every event, including moves, so the view keeps receiving the
        // gesture and ACTION_UP arrives here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
