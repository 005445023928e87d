// Stand-in for the Kuaishou SDK model a_2: the fields its JSON converters and callers use.
package com.kwad.sdk.core.report.n;

import com.kwad.sdk.core.response.json.JsonParseable;

public class a_2 extends JsonParseable {
    public int aAe;
    public int aAf;
}
