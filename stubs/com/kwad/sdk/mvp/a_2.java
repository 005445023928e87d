// Stand-in for the Kuaishou SDK's presenter context: the ad a page shows.
package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

public class a_2 {
    public AdTemplate mAdTemplate;
}
