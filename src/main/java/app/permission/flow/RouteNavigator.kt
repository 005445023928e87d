/*
 * Wraps ARouter navigation. Each short helper builds a postcard for a fixed, decoded path,
 * attaches one string extra under a decoded key, and navigates with the given Context. The
 * callback variants let the caller adjust the Postcard before navigation starts.
 */
package app.permission.flow

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.strings.codec.base64.Base64Decryptor
import com.alibaba.android.arouter.facade.Postcard
import com.qds.h.StringDecoder

/**
 * The caller's route argument goes into the param slot, so it becomes the string extra's value,
 * while the decoded constant is the destination path. The five helpers below follow the same
 * argument order.
 */
fun openRoute(ctx: Context, route: String) =
    openRouteWithParam(ctx, Base64Decryptor.decodeString(byteArrayOf(), 86), route)

fun openScreen(ctx: Context, route: String) =
    openRouteWithParam(ctx, Base64Decryptor.decodeString(byteArrayOf(), 110), route)

fun openPage(ctx: Context, route: String) =
    openRouteWithParam(ctx, StringDecoder.decodeString(byteArrayOf(), 213), route)

fun openScreenWithCallback(ctx: Context, route: String, cb: (Postcard) -> Unit) =
    openRouteWithParamAndCallback(ctx, StringDecoder.decodeString(byteArrayOf(), 91), route, cb)

fun openRouteWithCallback(ctx: Context, route: String, cb: (Postcard) -> Unit) =
    openRouteWithParamAndCallback(ctx, StringDecoder.decodeString(byteArrayOf(), 50), route, cb)

fun openPageWithCallback(ctx: Context, route: String, cb: (Postcard) -> Unit) =
    openRouteWithParamAndCallback(ctx, Base64Decryptor.decodeString(byteArrayOf(), 126), route, cb)

fun openRouteWithParam(ctx: Context, route: String, param: String) {
    Router.getInstance()
        .build(route)
        .withString(StringDecoder.decodeString(byteArrayOf(), 22), param)
        .navigation(ctx)
}

/**
 * cb runs through also on the built Postcard after the string extra is set and before
 * navigation(ctx), so any extras or flags it adds are part of the launch.
 */
fun openRouteWithParamAndCallback(
    ctx: Context, route: String, param: String, cb: (Postcard) -> Unit,
) {
    Router.getInstance()
        .build(route)
        .withString(StringDecoder.decodeString(byteArrayOf(), 237), param)
        .also(cb)
        .navigation(ctx)
}
