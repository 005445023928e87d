package app.fragment.navigation

/** The app's log facade ([app.core2.Logger2]) under the name these files use. */
typealias AppLog = app.core2.Logger2
