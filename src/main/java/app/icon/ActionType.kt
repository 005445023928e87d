package app.icon

/** The callback adapter the app component provides. */
interface ActionType
