package app.sdkmodel

/** Whether the SDK instance runs in debug mode (its app id then ends in "_DEBUG"). */
class DebugState(@JvmField val isDebugEnabled: Boolean)
