// Stand-in for the Kuaishou SDK model ThirdPartyUserInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class ThirdPartyUserInfo extends JsonParseable {
    public String thirdUserId;
    public String thirdUserName;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}
