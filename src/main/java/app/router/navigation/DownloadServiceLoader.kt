package app.router.navigation

import app.routing.launcher.Router
import app.strings.codec.base64.Base64Decryptor

// Looks up the download service through the router; null if it is not a PageLoader.
val DownloadServiceLoader = {
    Router.getInstance().build(Base64Decryptor.decrypt(byteArrayOf(), 162))
        .navigation() as? PageLoader
}
