package ad.dialog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.device.util.Logger2;
import app.ad.model.NativeAdData;
import app.ad.model.AdViewBinder;
import app.ad.nativeview.NativeAdView;
import app.strings.codec.base64.Base64Decryptor;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;
import com.search.pscpixktk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdLayout extends NativeAdView {
    private final static String logTag = Base64Decryptor.decodeString(new byte[]{}, 218);

    private FrameLayout mediaContainer;
    private View shadowView;
    private TextView titleView;
    private FrameLayout containerLayout;
    private LinearLayout logoLayout;

    public NativeAdLayout(@NonNull Context context, NativeAdData adData) {
        super(context, adData);
        Logger2.logInfo(Base64Decryptor.decodeString(new byte[]{}, 2), StringDecoder.decodeString(new byte[]{}, 81) + adData);
    }

    @Override
    public String getAdType() {
        return StringDecoder.decodeString(new byte[]{}, 36);
    }

    @Override
    public void initViews() {
        mediaContainer = new FrameLayout(getContext());

        shadowView = new View(getContext());

        titleView = new TextView(getContext());

        containerLayout = new FrameLayout(getContext());

        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);

        containerLayout.addView(mediaContainer);
        containerLayout.addView(shadowView);
        containerLayout.addView(titleView);

        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.addView(containerLayout, containerLayoutParams);

        mediaContainer.setId(R.id.vwa);
        shadowView.setId(R.id.we7);
        titleView.setId(R.id.pb4);
        shadowView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        logoLayout.setId(R.id.yp2);

        adCallback = new AdViewBinder.Builder(containerLayout).setTitleId(R.id.pb4)
                .setPrivacyId(R.id.vwa).setCloseId(R.id.yp2);
    }

    @Override
    public boolean isValid() {
        try {
            String adData = pscpixktk.VtMBATYNZOO(StringDecoder.decodeString(new byte[]{}, 208));
            JSONObject json = new JSONObject(adData);
            Logger2.logInfo(Base64Decryptor.decodeString(new byte[]{}, 3), Base64Decryptor.decodeString(new byte[]{}, 210) + adData);
            JSONObject adObject = json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 87));
            JSONArray adArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 60));
            if (adArray != null) {
                if (adArray.length() > 0 && adObject != null) {
                    JSONObject mediaObj0 = adArray.optJSONObject(0);
                    JSONObject mediaObj1 = null;
                    if (adArray.length() > 1) {
                        mediaObj1 = adArray.optJSONObject(1);

                        if (mediaObj1 != null) {
                            String color = mediaObj1.optString(StringDecoder.decodeString(new byte[]{}, 246));
                            if (!TextUtils.isEmpty(color)) {
                                if (color.contains(Base64Decryptor.decodeString(new byte[]{}, 171))) {
                                    titleView.setBackgroundColor(Color.parseColor(color));
                                }
                            }
                        }
                    }

                    String color = mediaObj0.optString(StringDecoder.decodeString(new byte[]{}, 155));
                    if (!TextUtils.isEmpty(color)) {
                        if (color.contains(StringDecoder.decodeString(new byte[]{}, 153))) {
                            shadowView.setBackgroundColor(Color.parseColor(color));
                        }
                    }

                    int leftMargin = mediaObj0.optInt(StringDecoder.decodeString(new byte[]{}, 130));
                    int topMargin = mediaObj0.optInt(StringDecoder.decodeString(new byte[]{}, 11));
                    int width = mediaObj0.optInt(Base64Decryptor.decodeString(new byte[]{}, 237));
                    int height = mediaObj0.optInt(StringDecoder.decodeString(new byte[]{}, 22));
                    int rightMargin = leftMargin + width;
                    int bottomMargin = topMargin + height;

                    int leftMargin1 = leftMargin;
                    int topMargin1 = topMargin;
                    int width1 = width;
                    int height1 = height;
                    int rightMargin1 = rightMargin;
                    int bottomMargin1 = bottomMargin;
                    if (mediaObj1 != null) {
                        leftMargin1 = mediaObj1.optInt(StringDecoder.decodeString(new byte[]{}, 92));
                        topMargin1 = mediaObj1.optInt(Base64Decryptor.decodeString(new byte[]{}, 9));
                        width1 = mediaObj1.optInt(StringDecoder.decodeString(new byte[]{}, 226));
                        height1 = mediaObj1.optInt(StringDecoder.decodeString(new byte[]{}, 27));
                        rightMargin1 = leftMargin1 + width1;
                        bottomMargin1 = topMargin1 + height1;
                    }

                    int mediaLeftMargin = adObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 65));
                    int mediaTopMargin = adObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 21));
                    int mediaWidth = adObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 133));
                    int mediaHeight = adObject.optInt(StringDecoder.decodeString(new byte[]{}, 164));

                    // This view takes the bounding box of the three child views
                    int leftMargin2 = Math.min(Math.min(leftMargin, leftMargin1), mediaLeftMargin);
                    int topMargin2 = Math.min(Math.min(topMargin, topMargin1), mediaTopMargin);
                    int rightMargin2 = Math.max(Math.max(rightMargin, rightMargin1), mediaLeftMargin + mediaWidth);
                    int bottomMargin2 = Math.max(Math.max(bottomMargin, bottomMargin1), mediaTopMargin + mediaHeight);
                    int width2 = rightMargin2 - leftMargin2;
                    int height2 = bottomMargin2 - topMargin2;

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width2, height2);
                    layoutParams.topMargin = topMargin2;
                    layoutParams.leftMargin = leftMargin2;
                    this.setLayoutParams(layoutParams);

                    FrameLayout.LayoutParams shadowViewParams = new FrameLayout.LayoutParams(width, height);
                    shadowViewParams.topMargin = topMargin - topMargin2;
                    shadowViewParams.leftMargin = leftMargin - leftMargin2;
                    shadowView.setLayoutParams(shadowViewParams);

                    FrameLayout.LayoutParams titleViewParams = new FrameLayout.LayoutParams(width1, height1);
                    titleViewParams.topMargin = topMargin1 - topMargin2;
                    titleViewParams.leftMargin = leftMargin1 - leftMargin2;
                    titleView.setLayoutParams(titleViewParams);

                    FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(mediaWidth, mediaHeight);
                    mediaParams.topMargin = mediaTopMargin - topMargin2;
                    mediaParams.leftMargin = mediaLeftMargin - leftMargin2;
                    mediaContainer.setLayoutParams(mediaParams);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FrameLayout.LayoutParams adLogoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adLogoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(logoLayout, adLogoParams);

        setGGLogo(logoLayout);

        views.add(shadowView);
        views.add(mediaContainer);
        views.add(titleView);

        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setId(R.id.t8e);
        iv.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaContainer.addView(iv, layoutParams);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaContainer.addView(view, layoutParams);
    }
}
