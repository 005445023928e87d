package app.network.request

/** The request a launch gate's state check receives ([app.permission.flow.StateCheckAction]); no caller reads a member of it. */
class RequestInfo
