package app.router.navigation

import com.alibaba.android.arouter.launcher.ARouter as Router
import app.router.navigation.ActionItem as PageLoader
import app.strings.codec.base64.Base64Decryptor

// Looks up the download service through the router; null if it is not a PageLoader.
val DownloadServiceLoader = {
    Router.getInstance().build(Base64Decryptor.decrypt(byteArrayOf(), 162))
        .navigation() as? PageLoader
}
