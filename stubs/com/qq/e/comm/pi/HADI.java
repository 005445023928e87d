// Stand-in for the GDT plug-in's hybrid (web page) ad.
package com.qq.e.comm.pi;

public interface HADI {
    void loadUrl(String url);
}
