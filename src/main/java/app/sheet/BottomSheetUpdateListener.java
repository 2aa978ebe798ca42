package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Animator update listener that forwards the animated value to the sheet's shape drawable as its interpolation.
 */
public class BottomSheetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialShapeDrawable drawable;

    public BottomSheetUpdateListener(MaterialShapeDrawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Called when the animation's value is updated. Sets the shape drawable's interpolation.
     *
     * @param animation The animation being updated. The method can use it to get the current
     *                  animated value.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float animator such as ValueAnimator.ofFloat. An int-valued animator
        // would throw ClassCastException here.
        float interpolation = (float) animation.getAnimatedValue();
        // Sets the interpolation of the sheet's shape drawable if it is not null.
        if (drawable != null) {
            drawable.setInterpolation(interpolation);
        }
    }
}
