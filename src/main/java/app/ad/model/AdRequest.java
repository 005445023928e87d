package app.ad.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.mediation.adapter.AdItem;

// A loaded ad handed from an adapter to the views: its item, texts, images and the hooks the view registers.
public class AdRequest {

    public interface AdViewRegistrar {
        void registerAd(ViewGroup container, List<View> clickableViews, FrameLayout.LayoutParams params);
    }

    public interface AdViewRegisterListener {
        void registerAd(AdViewBinder binder, List<View> clickableViews, FrameLayout.LayoutParams params);
    }

    public interface AdViewClickListener {
        void onClick(View view);
    }

    public interface AdViewListener {
        void onStart();

        void onProgress(int progress);

        void onFinish();

        void onFail(int code, String message);

        void onInstalled();
    }

    public interface MediaListener {
        void onVideoLoad();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onProgressUpdate(long current, long duration);

        void onError(int code, String message);
    }

    protected Context context;
    protected AdItem mADParam;
    protected HashMap extInfo;
    protected String renderType;
    protected Object data;
    protected List<String> mImageList = new ArrayList<>();
    protected String mIconUrl;
    protected String mTitle;
    protected String mDesc;
    protected String mPackageName;
    protected Bitmap mLogoBitmap;
    protected String mButtonText;
    protected View mediaView;
    protected AdViewRegistrar mRegisterListener;
    protected AdViewRegisterListener mRegisterViewListener;
    protected AdViewClickListener mRegisterViewClickListener;
    protected AdViewListener mDownloadListener;
    protected MediaListener mMediaListener;

    public AdRequest(Context context, AdItem adParam) {
        this.context = context;
        this.mADParam = adParam;
    }

    public AdItem getAdItem() {
        return mADParam;
    }

    public AdItem getActionItem() {
        return mADParam;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public String getRenderType() {
        return renderType;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public View getMediaView() {
        return mediaView;
    }

    public String getButtonText() {
        return mButtonText;
    }

    // The ad's views are laid out: hand them to whatever the adapter registered.
    public void registerView(AdViewBinder binder, ViewGroup container, List<View> clickableViews, FrameLayout.LayoutParams params) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(binder, clickableViews, params);
        } else if (mRegisterListener != null) {
            mRegisterListener.registerAd(container, clickableViews, params);
        }
    }
}
