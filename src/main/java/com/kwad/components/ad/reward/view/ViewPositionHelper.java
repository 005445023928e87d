/*
 * Finds the screen Y position of a marked TextView inside an activity's content view.
 * getContentViewTop searches the view tree depth-first with findTargetTextView, which matches on
 * content description. It returns the first match's vertical screen coordinate, or -1 when there
 * is no usable activity or no match.
 */
package com.kwad.components.ad.reward.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.strings.codec.base64.Base64Decryptor;

public final class ViewPositionHelper {
    public static int getContentViewTop(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            // 16908290 is android.R.id.content, the root of the activity's own layout.
            View findViewById = activity.getWindow().getDecorView().findViewById(16908290);
            if (findViewById instanceof ViewGroup) {
                TextView findTargetTextView = findTargetTextView((ViewGroup) findViewById);
                if (findTargetTextView != null) {
                    return getScreenY(findTargetTextView);
                }
            }
        }
        return -1;
    }

    private static boolean hasTargetDescription(TextView textView) {
        if (textView == null) {
            return false;
        }
        // String.equals is true only for a String argument, so a null description fails. So does a
        // non-String CharSequence with the same text.
        if (!Base64Decryptor.decodeString(new byte[]{}, 154).equals(textView.getContentDescription())) {
            return false;
        }
        return true;
    }

    @SuppressLint({"InternalInsetResource"})
    private static int getScreenY(TextView textView) {
        if (textView == null) {
            return -1;
        }
        int[] location = new int[2];
        // location[0] receives x and location[1] y, in screen pixels.
        textView.getLocationOnScreen(location);
        return location[1];
    }

    private static TextView findTargetTextView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            // Nested groups are searched before later siblings. Example: for [Group[A], B] with
            // only B matching, A is checked first, then B is returned.
            if (!(childAt instanceof ViewGroup)) {
                boolean isTextView = childAt instanceof TextView;
                if (isTextView && hasTargetDescription((TextView) childAt)) {
                    return (TextView) childAt;
                }
            } else {
                TextView findTargetTextView = findTargetTextView((ViewGroup) childAt);
                if (findTargetTextView != null) {
                    return findTargetTextView;
                }
            }
        }
        return null;
    }
}
