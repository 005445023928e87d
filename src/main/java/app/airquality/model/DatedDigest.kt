package app.airquality.model

import oooOOoo0.oOO0O0OO.oo0oOOO0.o00o0Oo.oo0oooO

class DatedDigest : AdLoader.Digest() {
    @oo0oooO("date")
    var date: String = ""
}
