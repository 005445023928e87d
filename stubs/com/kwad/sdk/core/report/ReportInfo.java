// Stand-in for the Kuaishou SDK model ReportInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.json.JsonParseable;

public class ReportInfo extends JsonParseable {
    public String reportKey;
    public long llsid;
    public long creativeId;
    public int score;
    public int extraScore;
    public String source;
}
