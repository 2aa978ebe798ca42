// Stand-in for the EasyFlipView library (not served): a FrameLayout holding two children, the first the back side
// and the second the front side (shown first). A click, or flipTheView(), turns it to the other side when flipping
// is enabled: at once, without animation, and then calls the flip listener.
// (The library's XML attributes are not declared here: layouts set no app:flip... attributes.)
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    public enum FlipState { FRONT_SIDE, BACK_SIDE }

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private FlipState state = FlipState.FRONT_SIDE;
    private boolean flipEnabled = true;
    private OnFlipAnimationListener listener;

    public EasyFlipView(Context context) {
        this(context, null);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                flipTheView();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public void flipTheView() {
        if (!flipEnabled || getChildCount() < 2) {
            return;
        }
        state = state == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        showSide();
        if (listener != null) {
            listener.onViewFlipCompleted(this, state);
        }
    }

    private void showSide() {
        if (getChildCount() == 2) {
            getChildAt(0).setVisibility(state == FlipState.BACK_SIDE ? VISIBLE : INVISIBLE);
            getChildAt(1).setVisibility(state == FlipState.FRONT_SIDE ? VISIBLE : INVISIBLE);
        }
    }

    public void setFlipEnabled(boolean flipEnabled) {
        this.flipEnabled = flipEnabled;
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        this.listener = listener;
    }
}
