package app.notch

/** A brand's notch provider (NotchCompat picks it by a hidden brand name); no code says how it differs, so it answers as [NotchProvider]. */
class NotchFlagProbe : NotchProvider()
