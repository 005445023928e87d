// Stand-in for the app-download library's download controller: no member of it is called.
package com.ss.android.download.api.download;

public interface DownloadController {
}
