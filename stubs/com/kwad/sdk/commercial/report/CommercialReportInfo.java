// Stand-in for the Kuaishou SDK model CommercialReportInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.json.JsonParseable;

public class CommercialReportInfo extends JsonParseable {
    public int status;
    public int opType;
    public String url;
    public String extraParam;
    public String extraInfo;
}
