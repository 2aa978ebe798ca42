package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Animator update listener that forwards the animated value to the behavior's sheet slide listener.
 */
public class BottomSheetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetUpdateListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Called when the animation's value is updated. Calls onSlide on the sheet slide listener.
     *
     * @param animation The animation being updated. The method can use it to get the current
     *                  animated value.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float animator such as ValueAnimator.ofFloat. An int-valued animator
        // would throw ClassCastException here.
        float position = (float) animation.getAnimatedValue();
        // Calls onSlide on the sheet slide listener if it is not null.
        if (behavior.h != null) {
            behavior.h.onSlide(position);
        }
    }
}
