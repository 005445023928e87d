// Stand-in for the app-download library's download model: no member of it is called.
package com.ss.android.download.api.download;

public interface DownloadModel {
}
