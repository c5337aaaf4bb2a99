package app.core.call

import app.call.group.CallView

/**
 * The call controller as the call screens, presenters and the call service hold it. Its members are
 * app.call.group.CallView's (which other presenters hold under the name `callController`), so one
 * implementation serves both.
 */
interface CallController : CallView
