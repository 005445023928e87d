// Stand-in for the Kuaishou SDK model RequestInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import org.json.JSONArray;

public class RequestInfo extends JsonParseable {
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;
    public String eighthText;
    public int firstNumber;
    public int secondNumber;
    public String ninthText;
    public String tenthText;
    public int thirdNumber;
    public int fourthNumber;
    public int fifthNumber;
    public int sixthNumber;
    public String eleventhText;
    public String twelfthText;
    public String thirteenthText;
    public int seventhNumber;
    public String fourteenthText;
    public String fifteenthText;
    public String sixteenthText;
    public String seventeenthText;
    public JSONArray entries;
    public String eighteenthText;
    public int eighthNumber;
    public String nineteenthText;
    public String twentiethText;
    public String twentyFirstText;
    public long longNumber;
    public String twentySecondText;
    public String twentyThirdText;
    public String primaryText;
    public String secondaryText;
    public int primaryNumber;
    public int secondaryNumber;
}
