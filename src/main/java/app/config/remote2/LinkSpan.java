/*
 * A clickable text span that draws its text underlined in its own color and, when tapped, opens
 * its URL through SplashConfig.openUrl with the activity held by ActivityHolder. If no activity is
 * held at tap time, it posts a RetryRunnable to the main handler, which makes one more attempt 500
 * ms later.
 */
package app.config.remote2;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.qds.h.StringDecoder;

import app.config4.ActivityHolder;
import app.log2.Log2;
import app.device.util.MainHandler;
import app.strings.codec.base64.Base64Decryptor;

public class LinkSpan extends ClickableSpan {
    /**
     * Read both by onClick and by RetryRunnable, which opens this same URL on the delayed attempt.
     */
    public final String url;
    public final int color;

    public LinkSpan(SplashConfig splashConfig, String url, int color) {
        this.url = url;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        Activity object = ActivityHolder.getInstance().getActivity();

        // The logged message joins the URL and the current activity, which may be null at this
        // point.
        String message = Base64Decryptor.decrypt(new byte[]{}, 164) + url
                + StringDecoder.decode(new byte[]{}, 161) + object;
        Log2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 184), message);

        // The activity is passed to openUrl directly only when it is non-null; otherwise the
        // delayed retry path is taken.
        if (object != null) {
            SplashConfig.openUrl(object, url);
        } else {
            // 当前没有Activity时延迟后重试
            MainHandler.postDelayed2(new RetryRunnable(this), 500L);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call applies the paint's default link color and underline; setting the color
        // afterwards replaces that link color with this span's own.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(true);
    }
}
