// Stand-in for the Kuaishou SDK model PhotoInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class PhotoInfo extends JsonParseable {
    public String mOriginJString;
    public PhotoInfo.BaseInfo baseInfo;
    public PhotoInfo.VideoInfo videoInfo;

    public static class BaseInfo extends JsonParseable {
        public long photoId;
        public String sdkExtraData;
        public String title;
        public int photoDescribeSize;
        public int photoTitleSize;
        public String shareUrl;
        public int waterMarkPosition;
        public long waterMarkShowDuration;
        public String recoExt;
        public long likeCount;
        public long commentCount;
        public long viewCount;
        public long createTime;
        public String videoDesc;
        public long playTimes;
        public long videoUrlCacheTime;
        public int contentSourceType;
        public boolean toolbarDisable;
    }

    public static class VideoInfo extends JsonParseable {
        public String videoUrl;
        public String manifest;
        public String firstFrame;
        public long duration;
        public int size;
        public int width;
        public int height;
        public double leftRatio;
        public double topRatio;
        public double widthRatio;
        public double heightRatio;
    }
}
