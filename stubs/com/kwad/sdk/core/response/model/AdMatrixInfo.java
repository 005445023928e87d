// Stand-in for the Kuaishou SDK model AdMatrixInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class AdMatrixInfo extends JsonParseable {
    public AdMatrixInfo.Styles styles;
    public AdMatrixInfo.AdDataV2 adDataV2;
    public List<AdMatrixInfo.MatrixTag> tag;

    public static class RewardVideoInteractInfo extends JsonParseable {
        public String templateId;
        public int showTime;
        public int duration;
        public int rewardTime;
        public int intervalShow;
        public int dayMaxLimit;
        public int style;
        public String successfulMsg;
        public String errorMsg;
        public AdMatrixInfo.StyleInfo styleInfo;
    }

    public static class SplashPlayCardTKInfo extends JsonParseable {
        public int tkTimeout;
    }

    public static class MatrixTag extends JsonParseable {
        public int styleId;
        public String type;
        public boolean isHide;
    }

    public static class AdInteractionInfo extends JsonParseable {
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public long switchDefaultTime;
        public AdMatrixInfo.ShakeInfo shakeInfo;
        public AdMatrixInfo.RotateInfo rotateInfo;
        public AdMatrixInfo.SplashSlideInfo slideInfo;
        public AdMatrixInfo.SplashActionBarInfo splashActionBarInfo;
        public long tkDefaultTimeout;
    }

    public static class ActivityMiddlePageInfo extends JsonParseable {
        public boolean showHeaderBar;
    }

    public static class AdDataV2 extends JsonParseable {
        public List<AdMatrixInfo.TemplateData> templateDataList;
        public AdMatrixInfo.BottomBannerInfo bottomBannerInfo;
        public AdMatrixInfo.ActionBarInfoNew actionBarInfo;
        public AdMatrixInfo.AggregationCardInfo aggregationCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate halfCardInfo;
        public AdMatrixInfo.EndCardInfo endCardInfo;
        public AdMatrixInfo.InterstitialCardInfo interstitialCardInfo;
        public AdMatrixInfo.FeedInfo feedInfo;
        public AdMatrixInfo.FeedTKInfo feedTKCardInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveTemplateInfo;
        public AdMatrixInfo.BaseMatrixTemplate complianceCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo;
        public AdMatrixInfo.SplashInfo splashInfo;
        public AdMatrixInfo.NeoVideoInfo neoVideoInfo;
        public AdMatrixInfo.FullScreenInfo fullScreenInfo;
        public AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate topBarTKInfo;
        public AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo;
        public AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo;
        public AdMatrixInfo.TopFloorTKInfo topFloorTKInfo;
        public AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo;
        public AdMatrixInfo.BaseMatrixTemplate confirmTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate playendTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate activityTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate neoTKInfo;
        public AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo;
        public AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo;
        public AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo;
        public AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo;
        public AdMatrixInfo.PushTKInfo pushTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo;
        public AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo;
        public AdMatrixInfo.InstalledActivateInfo installedActivateInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo;
    }

    public static class Styles extends JsonParseable {
        public List<AdMatrixInfo.MatrixTemplate> templateList;
    }

    public static class FeedInfo extends JsonParseable {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class EndCardInfo extends JsonParseable {
        public int cardShowPlayCount;
        public int cardType;
    }

    public static class RotateInfo extends JsonParseable {
        public String title;
        public String subTitle;
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public AdMatrixInfo.RotateDegreeInfo x;
        public AdMatrixInfo.RotateDegreeInfo y;
        public AdMatrixInfo.RotateDegreeInfo z;
    }

    public static class FullScreenInfo extends JsonParseable {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class RotateDegreeInfo extends JsonParseable {
        public int rotateDegree;
        public int direction;
    }

    public static class AggregationCardInfo extends JsonParseable {
        public int changeTime;
        public int maxTimesPerDay;
        public long intervalTime;
    }

    public static class PreLandingPageTKInfo extends JsonParseable {
        public int preLandingPageShowType;
    }

    public static class SplashSlideInfo extends JsonParseable {
        public String title;
        public String subtitle;
        public int style;
        public int convertDistance;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    public static class RewardVideoTaskInfo extends JsonParseable {
        public String templateId;
        public int showTime;
        public int duration;
        public int taskType;
        public int thresholdTime;
    }

    public static class TemplateData extends JsonParseable {
        public long templateShowTime;
        public long templateDelayTime;
        public String data;
    }

    public static class DownloadTexts extends JsonParseable {
        public String adActionDescription;
        public String installAppLabel;
        public String openAppLabel;
    }

    public static class BaseMatrixTemplate extends JsonParseable {
        public String templateId;
        public int renderType;
    }

    public static class CycleAggregateInfo extends JsonParseable {
        public String cutIconUrl;
        public String refreshIconUrl;
        public String convertIconUrl;
    }

    public static class SplashActionBarInfo extends JsonParseable {
        public String title;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    public static class MerchantLiveReservationInfo extends JsonParseable {
        public String title;
        public String userHeadUrl;
        public int bookUserCount;
        public String liveStartTime;
        public boolean displayWeakCard;
        public List<String> bookUserUrlList;
        public boolean displayBookCount;
        public AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;

        public static class LiveReservationPlayEndInfo extends JsonParseable {
            public String detailBtnTitle;
            public String reservationBtnTitle;
        }
    }

    public static class SplashInfo extends JsonParseable {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class NeoVideoInfo extends JsonParseable {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class ActionBarInfoNew extends JsonParseable {
        public long maxTimeOut;
        public int cardType;
    }

    public static class InstalledActivateInfo extends JsonParseable {
        public boolean cardSwitch;
        public long showTime;
    }

    public static class StyleInfo extends JsonParseable {
        public String title;
    }

    public static class SplashEndCardTKInfo extends JsonParseable {
        public int endCardCountDaily;
        public int endCardShowSecond;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;
    }

    public static class InterstitialCardInfo extends JsonParseable {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
        public AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo;
        public boolean closeAfterClick;
    }

    public static class RewardWebTaskCloseInfo extends JsonParseable {
        public String templateId;
        public int webConfirmCardType;
    }

    public static class ShakeInfo extends JsonParseable {
        public String title;
        public String subtitle;
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
    }

    public static class MatrixTemplate extends JsonParseable {
        public String templateUrl;
        public String templateVersion;
        public long templateVersionCode;
        public String templateMd5;
    }

    public static class BottomBannerInfo extends JsonParseable {
        public int bannerSizeType;
        public int bannerAdType;
    }

    public static class FeedTKInfo extends JsonParseable {
    }

    public static class TopFloorTKInfo extends JsonParseable {
    }

    public static class PushTKInfo extends JsonParseable {
    }
}
