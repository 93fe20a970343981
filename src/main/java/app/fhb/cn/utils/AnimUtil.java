/*
 * Unfolds a view from zero to its measured natural height, or folds it from its current height to
 * zero, by rewriting its layout height on every animation frame. Both paths run through animate.
 * Each ends by putting the height back to WRAP_CONTENT, so the view sizes itself normally
 * afterwards.
 */
package app.fhb.cn.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unfolds and folds a view by animating its height.
 */
public class AnimUtil {

    private static final long DURATION = 200;

    public static void expand(View view) {
        // Measures at the parent's exact width with no height limit to learn the full height the
        // content wants. The parent must already be laid out, or a width of zero gives a wrong
        // height.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int target = view.getMeasuredHeight();
        // Set to zero before the view becomes visible, so it does not appear at full height for a
        // frame before the animation starts.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        animate(view, 0, target, () -> view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void collapse(View view) {
        animate(view, view.getHeight(), 0, () -> {
            view.setVisibility(View.GONE);
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        });
    }

    private static void animate(View view, int from, int to, Runnable end) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            // Each frame writes the animated height into the layout params; the requestLayout
            // after it makes the change take effect.
            view.getLayoutParams().height = (int) a.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end action runs before the final requestLayout, so the restored WRAP_CONTENT
                // height or the GONE state is what gets laid out.
                end.run();
                view.requestLayout();
            }
        });
        animator.start();
    }
}
