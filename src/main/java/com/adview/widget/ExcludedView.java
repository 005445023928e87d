package com.adview.widget;

// Marks a view inside an ad layout that is not to be registered as a clickable part of the ad.
public interface ExcludedView {
}
