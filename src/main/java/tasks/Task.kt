package tasks

/**
 * A job for the task handler: a tag, whether it is unique by tag (a second job with the same tag
 * is dropped while one is queued or running), and the work.
 */
open class Task(
    @JvmField val tag: String,
    @JvmField val isUiThread: Boolean,
    @JvmField val callback: Runnable
)
