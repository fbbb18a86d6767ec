/*
 * Moves and rotates the view it listens to from raw touch events, without a GestureDetector. Each
 * event compares its first and last pointers with the point and span kept from the previous event,
 * so the listener must see every event of a gesture; it returns true so that it keeps receiving
 * them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener on the name: one finger drags it, two fingers turn it. Touch points are mapped
 * into the parent's frame, which stays still while the view moves and turns.
 */
public class TextDragListener implements View.OnTouchListener {
    private float lastX, lastY;
    private Vector2D lastSpan;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // when the first finger lifts, the other one carries the drag on
        int first = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        int last = event.getPointerCount() - 1;
        float[] points = { event.getX(first), event.getY(first), event.getX(last), event.getY(last) };
        view.getMatrix().mapPoints(points);
        Vector2D span = new Vector2D(points[2] - points[0], points[3] - points[1]);
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            view.setTranslationX(view.getTranslationX() + points[0] - lastX);
            view.setTranslationY(view.getTranslationY() + points[1] - lastY);
        } else if (action == MotionEvent.ACTION_MOVE && lastSpan != null) {
            view.setRotation(view.getRotation() + Vector2D.angleBetween(lastSpan, span));
        }
        // The span is kept only while two or more fingers remain, so after a finger lifts the next
        // two-finger move starts a new turn from a fresh span.
        lastSpan = event.getPointerCount() > 1 && action != MotionEvent.ACTION_POINTER_UP ? span : null;
        // The point is updated on every event, including DOWN and POINTER_UP, so a drag continues
        // from the remaining finger without a jump.
        lastX = points[0];
        lastY = points[1];
        return true;
    }
}
