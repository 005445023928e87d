/*
 * A mutable model for one native ad, filled field by field through setters and read through
 * getters. Most of the fields it touches are declared in AdRequest, including the ad item passed
 * to the constructor, and some of the getters override AdRequest methods.
 */
package app.ad.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ad.mediation.adapter.AdItem;

public class NativeAdData extends AdRequest {

  /**
   * The only field declared here. setAdViewListener sets it and nothing in this class reads it.
   */
  private app.core.ad.view.listener.AdViewListener adViewListener;

  public NativeAdData(Context context, AdItem adParam) {
    super(context, adParam);
  }

  /**
   * Returns the stored map itself, not a copy, so changes made by a caller show up in this object.
   */
  public HashMap getExtInfo() {
    return extInfo;
  }

  /**
   * 设置扩展字段
   *
   * @param extInfo
   */
  public void setExtInfo(HashMap extInfo) {
    this.extInfo = extInfo;
  }

  /**
   * 设置renderType
   *
   * @param renderType
   */
  public void setRenderType(String renderType) {
    this.renderType = renderType;
  }

  /**
   * 获取第三方分渠道广告对象
   *
   * @return
   */
  public Object getData() {
    return data;
  }

  /**
   * 设置渠道广告对象
   *
   * @param data
   */
  public void setData(Object data) {
    this.data = data;
  }

  /**
   * 添加图片url
   *
   * @param url
   */
  public void addImage(String url) {
    // Appends to the image list without checking for duplicates, so adding the same URL twice
    // keeps both entries.
    mImageList.add(url);
  }

  /**
   * 添加图片url
   *
   * @param urls
   */
  public void addImages(List<String> urls) {
    // Uses addAll, so a null list throws NullPointerException.
    mImageList.addAll(urls);
  }

  /**
   * 设置icon url
   *
   * @param iconUrl
   */
  public void setIconUrl(String iconUrl) {
    this.mIconUrl = iconUrl;
  }

  /**
   * 设置标题
   *
   * @param title
   */
  public void setTitle(String title) {
    this.mTitle = title;
  }

  /**
   * 获取标题
   *
   * @return
   */
  @Override
  public String getTitle() {
    return mTitle;
  }

  /**
   * 描述
   *
   * @param desc
   */
  public void setDesc(String desc) {
    this.mDesc = desc;
  }

  /**
   * 描述
   *
   * @return
   */
  @Override
  public String getDesc() {
    return mDesc;
  }

  /**
   * 包名
   *
   * @param packageName
   */
  public void setPackageName(String packageName) {
    this.mPackageName = packageName;
  }

  /**
   * 包名
   *
   * @return
   */
  public String getPackageName() {
    return mPackageName;
  }

  /**
   * logo bitmap
   *
   * @param logo
   */
  public void setLogoBitmap(Bitmap logo) {
    this.mLogoBitmap = logo;
  }

  /**
   * This is one of three separate registration listener fields, along with mRegisterViewListener
   * and mRegisterViewClickListener, and each setter fills only its own field.
   */
  public void setRegisterListener(AdRequest.AdViewRegistrar listener) {
    this.mRegisterListener = listener;
  }

  /**
   * 设置buttontext
   *
   * @param buttonText
   */
  public void setButtonText(String buttonText) {
    this.mButtonText = buttonText;
  }

  /**
   * 设置video media
   *
   * @param mediaView
   */
  public void setMediaView(View mediaView) {
    this.mediaView = mediaView;
  }

  @Override
  public View getMediaView() {
    return this.mediaView;
  }

  /**
   * 获取下载监听
   *
   * @return
   */
  public AdRequest.AdViewListener getDownloadListener() {
    // This class has no setter for it, so the value is whatever AdRequest holds.
    return mDownloadListener;
  }

  public AdRequest.MediaListener getMediaListener() {
    return mMediaListener;
  }

  /**
   * 获取buttontext
   *
   * @return
   */
  @Override
  public String getButtonText() {
    return mButtonText;
  }

  /**
   * 广告模型
   *
   * @return
   */
  public AdItem getAdParam() {
    return mADParam;
  }


  public void setRegisterViewListener(AdRequest.AdViewRegisterListener listener) {
    this.mRegisterViewListener = listener;
  }

  public void setRegisterViewClickListener(AdRequest.AdViewClickListener registerViewClickListener) {
    this.mRegisterViewClickListener = registerViewClickListener;
  }

  public void setAdViewListener(app.core.ad.view.listener.AdViewListener listener) {
    this.adViewListener = listener;
  }

  /**
   * getAdInfo and getRequest both just call getAdParam and return the same ad item.
   */
  public AdItem getAdInfo() {
    return getAdParam();
  }

  public AdItem getRequest() {
    return getAdParam();
  }
}
