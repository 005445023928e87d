/*
 * Turns a string into TextView children added to a LinearLayout parent. append rewrites one
 * substring, then either adds a single plain TextView or hands off to appendSegments.
 * appendSegments rewrites another substring and splits the text so each piece becomes its own
 * JustifiedTextView. Both kinds of view share the same styling: black 16 sp text, 10 dp extra line
 * spacing, full width and a 4 px top margin. A parent that is not a LinearLayout gets nothing
 * added.
 */
package app.core.base.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velraria.JustifiedTextView;
import com.qds.h.StringDecoder;

import app.log2.Log2;
import app.strings.codec.base64.Base64Decryptor;

public class TextAppender {

    private static JustifiedTextView createLineView(Context context) {
        JustifiedTextView textView = new JustifiedTextView(context);
        textView.setLineSpacing(dpToPx(context, 10), 1);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 4, 0, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    //顶级父控件用线性布局
    public static void append(String content, View parent) {
        // A null parent or null content returns without adding any view.
        if(parent == null || content == null) return;

        if (!TextUtils.isEmpty(content)) {
            if(content.contains(StringDecoder.decode(new byte[]{}, 23))) {
                content = content.replace(StringDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 242));
            }
        }

        // Content without this marker goes into one plain view; content with it is split into
        // several lines by appendSegments.
        if (!content.contains(StringDecoder.decode(new byte[]{}, 188))) {
            addTextView(content, parent);
        } else {
            appendSegments(content, parent);
        }
    }

    public static void appendSegments(String content, View parent) {
        if(parent == null || content == null) return;

        if (!TextUtils.isEmpty(content)) {
            if(content.contains(StringDecoder.decode(new byte[]{}, 27))) {
                String key = Base64Decryptor.decrypt(new byte[]{}, 220);
                String key_00 = Base64Decryptor.decrypt(new byte[]{}, 105);
                content = content.replace(key, key_00);
            }
        }

        // When the split marker is absent, the whole content becomes a single line view.
        if (!content.contains(StringDecoder.decode(new byte[]{-52}, 27))) {
            Log2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 67));
            addLineView(content, parent);
        } else {
            String splitChars = Base64Decryptor.decrypt(new byte[]{}, 205);
            // String.split treats the separator as a regex and drops trailing empty pieces.
            // Content made only of separators gives an empty array, and the else branch then adds
            // the whole content as one line.
            String[] segments = content.split(splitChars);
            if (segments != null && segments.length > 0) {
                for (int i = 0; i < segments.length; i++) {
                    addLineView(segments[i], parent);
                }
            } else {
                Log2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 214), Base64Decryptor.decrypt(new byte[]{}, 213));
                addLineView(content, parent);
            }
        }
    }

    /**
     * Views are added only to a LinearLayout, so the full-width layout params set in
     * createLineView apply.
     */
    private static void addLineView(String content, View parent) {
        if (parent instanceof LinearLayout) {
            LinearLayout linear = (LinearLayout) parent;
            //创建文本框并添加到线性布局中
            TextView textView = createLineView(linear.getContext());
            textView.setText(content);
            linear.addView(textView);
        }
    }

    private static void addTextView(String content, View parent) {
        if (parent instanceof LinearLayout) {
            LinearLayout linear = (LinearLayout) parent;
            //创建文本框并添加到线性布局中
            TextView textView = createTextView(linear.getContext());
            textView.setText(content);
            linear.addView(textView);
        }
    }

       private static TextView createTextView(Context context) {
           TextView textView = new TextView(context);
           textView.setLineSpacing(dpToPx(context, 10), 1);
           textView.setTextColor(Color.BLACK);
           textView.setTextSize(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 4, 0, 0);
           textView.setLayoutParams(layoutParams);
           return textView;
       }

    /**
     * The result is rounded half up. Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which
     * becomes 28 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
