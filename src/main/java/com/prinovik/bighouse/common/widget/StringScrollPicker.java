/*
 * Draws a vertical list of text entries with the selected one centred in the view, each entry one
 * view height apart. offset is the fractional scroll, in entries, away from selectedPosition.
 * autoScrollToPosition animates offset to the target's distance and then folds it back into
 * selectedPosition, so onDraw only has to shift the rows by offset.
 */
package com.prinovik.bighouse.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of text entries: the selected entry fills the view's height, its neighbours
 * wait just above and below it, and a scroll to another entry slides them into place.
 */
public class StringScrollPicker extends View {

    public interface OnSelectedListener {
        void onSelected(StringScrollPicker view, int index);
    }

    private final List<CharSequence> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedPosition;
    /**
     * How many entries past selectedPosition the drawing is shifted; it is nonzero only while a
     * scroll runs.
     */
    private float offset;
    private boolean disallowTouch;
    private OnSelectedListener listener;
    private ValueAnimator animator;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF616161);
        // 14 scaled pixels, so the size follows the user's font scale.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<? extends CharSequence> list) {
        data.clear();
        // The list is copied in. selectedPosition is kept and is not checked against the new size.
        data.addAll(list);
        invalidate();
    }

    public void setDisallowTouch(boolean disallowTouch) {
        this.disallowTouch = disallowTouch;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Scrolls from the selected entry to position over duration ms, then reports the entry it
     * stops on.
     */
    public void autoScrollToPosition(int position, long duration, Interpolator interpolator) {
        if (data.isEmpty()) return;
        // Clamped to the list: with six entries, 10 becomes 5 and -3 becomes 0.
        final int target = Math.max(0, Math.min(position, data.size() - 1));
        // Cancelling a running animator also runs its end listener, which sets selectedPosition to
        // the old target and reports it, so the range below starts from there.
        if (animator != null) animator.cancel();
        // Counts the entries to travel: going from 2 to 5, offset runs from 0 to 3 and the rows
        // slide up.
        animator = ValueAnimator.ofFloat(0f, target - selectedPosition);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // offset and selectedPosition change together, so the target stays in the centre
                // with no jump.
                offset = 0f;
                selectedPosition = target;
                invalidate();
                if (listener != null) listener.onSelected(StringScrollPicker.this, target);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight();
        // ascent is negative, so this baseline puts the text's vertical middle at the view's
        // middle.
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        // Six rows, starting two before offset: offset 1.5 gives rows -1 to 4, and row 2 is drawn
        // half a height below centre.
        int first = (int) Math.floor(offset) - 2;
        for (int i = first; i <= first + 5; i++) {
            int index = selectedPosition + i;
            // Rows beyond either end of the list are skipped, so an out-of-range selectedPosition
            // draws only the entries that exist.
            if (index < 0 || index >= data.size()) continue;
            CharSequence text = data.get(index);
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, centerY + (i - offset) * itemHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disallowed, every event is refused; otherwise View's default handling runs.
        return !disallowTouch && super.onTouchEvent(event);
    }
}
