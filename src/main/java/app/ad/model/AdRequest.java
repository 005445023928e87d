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
import app.ad.core.nativead.click.ClickReport;
import app.core.ad.dialog.listener.AdClick;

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
        default void onStart() {
        }

        default void onProgress(int progress) {
        }

        default void onPaused() {
        }

        default void onFinish() {
        }

        default void onFail(int code, String message) {
        }

        default void onInstalled() {
        }

        default void onProgress(int progress, String status) {
        }

        default void onStatusChanged(int status) {
        }

        default void onInstalling() {
        }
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

    // The SDK's own event hook for a loaded ad (app ads report their download events through it); none when the SDK hands none.
    public interface EventHandler {
        boolean isAppAd();

        void sendEvent(String event, String detail);

        void reportClick();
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
    protected Bitmap mImage;
    protected Bitmap mIconBitmap;
    protected EventHandler eventHandler;

    public AdRequest(Context context, AdItem adParam) {
        this.context = context;
        this.mADParam = adParam;
    }

    public EventHandler getEventHandler() {
        return eventHandler;
    }

    public AdItem getAdItem() {
        return mADParam;
    }

    public AdItem getAdParams() {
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

    public String getImageUrl() {
        return mImageList.isEmpty() ? null : mImageList.get(0);
    }

    public Bitmap getBitmap() {
        return mImage;
    }

    public Bitmap getImageBitmap() {
        return mImage;
    }

    public void setImage(Bitmap image) {
        this.mImage = image;
    }

    public Bitmap getIconBitmap() {
        return mIconBitmap;
    }

    public void setDownloadListener(AdViewListener listener) {
        this.mDownloadListener = listener;
    }

    // The view has laid the ad out: the adapter binds its SDK ad to it (clicks, exposure).
    public void bindView(AdViewBinder binder, List<View> clickableViews, FrameLayout.LayoutParams params) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(binder, clickableViews, params);
        }
    }

    public void addViewToGroup(ViewGroup container, List<View> clickableViews, ViewGroup.LayoutParams params) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(container, clickableViews,
                    params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null);
        }
    }

    // A tap on a part of the ad view: the adapter's click hook takes it, else the ad counts the click itself.
    public void onViewClick(AdClick.Area area, View view) {
        if (mRegisterViewClickListener != null) {
            mRegisterViewClickListener.onClick(view);
        } else if (mADParam != null) {
            mADParam.onClicked();
        }
    }

    public void handleClick(AdClick.Area area, View view) {
        onViewClick(area, view);
    }

    // A tap on the ad's call to action counts as a tap on its button.
    public void handleClick(ClickReport.Type type, View view) {
        onViewClick(AdClick.Area.BUTTON, view);
    }

    public void destroy() {
        mRegisterListener = null;
        mRegisterViewListener = null;
        mDownloadListener = null;
        mMediaListener = null;
    }
}
