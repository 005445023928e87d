package com.adsdk;

// The log tag of the ad SDK glue.
public class AdConstants {
    public static final String TAG = "adsdk";
}
