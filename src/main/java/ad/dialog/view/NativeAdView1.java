package ad.dialog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldedex.weather.R;

import app.ad.model.AdViewBinder;
import app.ad.model.NativeAdData;
import app.ad.nativeview.NativeAdView;

// A native ad as its image, title, text and button; a tap on the button or the image is the ad's click.
public class NativeAdView1 extends NativeAdView {
    protected ViewGroup mediaView;
    protected TextView titleView;
    protected TextView descView;
    protected TextView buttonView;

    public NativeAdView1(Context context, NativeAdData adData) {
        super(context, adData);
    }

    @Override
    public String getAdType() {
        return "native";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void initViews() {
        View root = inflate(getContext(), R.layout.adsa_native, this);
        mediaView = root.findViewById(R.id.adsa_media);
        titleView = root.findViewById(R.id.adsa_title);
        descView = root.findViewById(R.id.adsa_desc);
        buttonView = root.findViewById(R.id.adsa_button);
        titleView.setText(adSession.getTitle());
        descView.setText(adSession.getDesc());
        if (adSession.getButtonText() != null) {
            buttonView.setText(adSession.getButtonText());
        }
        adCallback = new AdViewBinder.Builder(getChildAt(0)).setMediaId(R.id.adsa_media).setTitleId(R.id.adsa_title)
                .setTextId(R.id.adsa_desc);
        views.add(titleView);
        views.add(descView);
        views.add(buttonView);
        setClickListeners();
    }

    protected void setClickListeners() {
        buttonView.setOnClickListener(new DownloadClickListener(this));
        mediaView.setOnClickListener(new ImageClickListener(this));
    }

    @Override
    public void setMediaViewParams(View view) {
        mediaView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        mediaView.addView(createImageView(getContext(), bitmap), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
