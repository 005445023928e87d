// Stand-in for the news-content SDK's widget factory: each widget is a placeholder news page.
package com.bytedance.sdk.dp;

public final class IDPWidgetFactory {
    IDPWidgetFactory() {}

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new IDPWidget(params, false);
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new IDPWidget(params, true);
    }
}
