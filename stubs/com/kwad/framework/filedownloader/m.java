// Stand-in for the Kuaishou SDK's bundled file-download listener: completion and error.
package com.kwad.framework.filedownloader;

public class m {
    public void c(a_2 task) {
    }

    public void a(a_2 task, Throwable e) {
    }
}
