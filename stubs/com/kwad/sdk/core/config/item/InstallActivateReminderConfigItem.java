// Stand-in for the Kuaishou SDK's InstallActivateReminderConfigItem: the install/activate reminder settings.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.json.JsonParseable;

public class InstallActivateReminderConfigItem extends ConfigItem<InstallActivateReminderConfigItem.InstallActivateReminderConfig> {
    public InstallActivateReminderConfigItem() {
        super(null, new InstallActivateReminderConfig());
    }

    public static class InstallActivateReminderConfig extends JsonParseable {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
