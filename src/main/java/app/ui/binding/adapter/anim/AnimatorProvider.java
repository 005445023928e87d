/*
 * Supplies the animators to run on a given item view.
 */
package app.ui.binding.adapter.anim;

import android.animation.Animator;
import android.view.View;

/**
 * 动画
 */
public interface AnimatorProvider {

    Animator[] createAnimators(View view);

}
