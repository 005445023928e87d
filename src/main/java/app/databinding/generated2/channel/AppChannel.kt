package app.databinding.generated2.channel

/** The channels the app is published in, by the channel id the build carries. */
enum class AppChannel(val channel: Int) {
    CHANNEL_1(1), CHANNEL_2(2), CHANNEL_3(3), CHANNEL_4(4), CHANNEL_5(5),
    CHANNEL_6(6), CHANNEL_7(7), CHANNEL_8(8), CHANNEL_9(9), CHANNEL_10(10)
}
