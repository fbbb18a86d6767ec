/*
 * Makes a view appear in one of two ways: a circular reveal that grows from near the view's right
 * edge, or a fade from transparent to opaque. Both report progress through AnimationCallback. In
 * fadeIn, a callback that returns false also turns the drawing cache on at the start of the fade
 * and off at its end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;

public class RevealAnimations {

	public static int shortDuration = 150;
	public static int mediumDuration = 400;
	public static int longDuration = 800;

	public interface AnimationCallback {
		boolean onStart(View view);
		boolean onEnd(View view);
		boolean onCancel(View view);
	}
	
	
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void circularReveal(final View view, final AnimationCallback callback) {
		int width = view.getWidth();
		// This is 24 dp in pixels. At density 3 that is 72, so a 1080 by 200 view reveals from x
		// 1008, y 100 out to a radius of 1080. Before layout the width and height are 0, so the
		// end radius is 0.
		int r = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, view.getResources().getDisplayMetrics());
		
		int cx = width - r;
		int cy = view.getHeight() / 2;
		float initialRadius = 0;
		float maxSize = Math.max(view.getWidth(), view.getHeight());
		Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, maxSize);
		view.setVisibility(View.VISIBLE);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				callback.onStart(view);
			}
			@Override
			public void onAnimationEnd(Animator animation) {
				callback.onEnd(view);
			}
			@Override
			public void onAnimationCancel(Animator animation) {
				callback.onCancel(view);
			}
			@Override
			public void onAnimationRepeat(Animator animation) {}
		});
		animator.start();
	}
	
	
	public static void fadeIn(View view, int duration, final AnimationCallback callback) {
		view.setVisibility(View.VISIBLE);
		view.setAlpha(0.0f);
		// With a null callback no listener is attached, and the fade runs without notifications.
		ViewPropertyAnimatorListener listener = callback == null ? null : new ViewPropertyAnimatorListener(){
			@Override
			public void onAnimationStart(View view) {
				if (!callback.onStart(view)) {
					view.setDrawingCacheEnabled(true);
				}
			}
			@Override
			public void onAnimationEnd(View view) {
				if (!callback.onEnd(view)) {
					view.setDrawingCacheEnabled(false);
				}
			}
			@Override
			public void onAnimationCancel(View arg0) {
				
			}
		};
		ViewCompat.animate(view).alpha(1.0f).setDuration(duration).setListener(listener);
		
	}
}
