/*
 * Holds the layout resource ID, the root view and the view IDs of an ad's parts, such as close,
 * media, title, icon, logo, privacy and text. All of them are fixed once built. A Builder either
 * inflates a layout ID into a new view or wraps a view the caller supplies, then build() copies
 * its values into the binder through the builder's static accessors. Any ID that is never set
 * stays 0.
 */
package app.ad.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

public class AdViewBinder {


  public final int layoutId;
  public final int closeId;
  public final int mediaId;
  public final int titleId;
  public final int iconId;
  public final int adLogoId;
  public final int privacyId;

  public final int textId;
  /**
   * There is no setter, so this keeps the view the builder held when build() ran.
   */
  private View rootView;

  /**
   * Reads each value through the Builder's static accessors. The ints are copied, but the view is
   * shared by reference with the builder.
   */
  private AdViewBinder(@NonNull Builder builder) {
    this.layoutId = Builder.getLayoutId(builder);
    this.iconId = Builder.getIconId(builder);
    this.mediaId = Builder.getMediaId(builder);
    this.titleId = Builder.getTitleId(builder);
    this.privacyId = Builder.getPrivacyId(builder);
    this.adLogoId = Builder.getAdLogoId(builder);
    this.closeId = Builder.getCloseId(builder);
    this.textId = Builder.getTextId(builder);
    this.rootView = Builder.getView(builder);
  }

  public int getMediaId() {
    return mediaId;
  }

  public int getTextId() {
    return textId;
  }

  public int getAdLogoId() {
    return adLogoId;
  }

  public int getIconId() {
    return iconId;
  }

  public int getTitleId() {
    return titleId;
  }

  public View getRootView() {
    return rootView;
  }

  public int getLayoutId() {
    return layoutId;
  }

  public int getCloseId() {
    return closeId;
  }

  public int getPrivacyId() {
    return privacyId;
  }

  public static final class Builder {

    private final int layoutId;
    private int closeId;
    private int mediaId;
    private int titleId;
    private int iconId;
    private int adLogoId;
    private int privacyId;

    private int textId;
    private View view;

    /**
     * Inflates with a null parent and attachToRoot false, so the returned view has no parent yet
     * and can be added to a container later.
     */
    public Builder(Context context, int layoutId) {
      Collections.emptyMap();
      this.layoutId = layoutId;
      this.view = LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    /**
     * Wraps a view that already exists, so getLayoutId on the built binder returns 0.
     */
    public Builder(View view) {
      Collections.emptyMap();
      this.layoutId = 0;
      this.view = view;
    }

    /**
     * Sets the ID of the close view.
     */
    @NonNull
    public final Builder setCloseId(int closeId) {
      // Each setter overwrites any earlier value and returns the same builder, so calls can be
      // chained in any order before build().
      this.closeId = closeId;
      return this;
    }

    /**
     * Sets the ID of the media content layout.
     */
    @NonNull
    public final Builder setMediaId(int mediaId) {
      this.mediaId = mediaId;
      return this;
    }

    /**
     * Sets the ID of the title view.
     */
    @NonNull
    public final Builder setTitleId(int titleId) {
      this.titleId = titleId;
      return this;
    }

    /**
     * Sets the ID of the icon view.
     */
    @NonNull
    public final Builder setIconId(int iconId) {
      this.iconId = iconId;
      return this;
    }

    /**
     * Sets the ID of the ad logo view.
     */
    @NonNull
    public final Builder setAdLogoId(int adLogoId) {
      this.adLogoId = adLogoId;
      return this;
    }

    /**
     * Sets the ID of the privacy view.
     */
    @NonNull
    public final Builder setPrivacyId(int privacyId) {
      this.privacyId = privacyId;
      return this;
    }

    /**
     * Sets the ID of the text view.
     */
    @NonNull
    public final Builder setTextId(int textId) {
      this.textId = textId;
      return this;
    }

    /**
     * Constructs a {@link AdViewBinder} from the values set on this {@link Builder}.
     */
    @NonNull
    public final AdViewBinder build() {
      // Each call creates a new binder holding the current values, so setting more IDs afterwards
      // does not change binders already built.
      return new AdViewBinder(this);
    }

    /**
     * These static accessors exist so the private AdViewBinder constructor can read the builder's
     * private fields.
     */
    public static int getTextId(Builder builder) {
      return builder.textId;
    }


    public static int getLayoutId(Builder builder) {
      return builder.layoutId;
    }

    public static int getTitleId(Builder builder) {
      return builder.titleId;
    }

    public static View getView(Builder builder) {
      return builder.view;
    }

    public static int getPrivacyId(Builder builder) {
      return builder.privacyId;
    }

    public static int getIconId(Builder builder) {
      return builder.iconId;
    }

    public static int getCloseId(Builder builder) {
      return builder.closeId;
    }

    public static int getAdLogoId(Builder builder) {
      return builder.adLogoId;
    }

    public static int getMediaId(Builder builder) {
      return builder.mediaId;
    }
  }
}
