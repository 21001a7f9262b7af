package model

/** The outcome of a repository call: [ResultSuccess] with its data or [ResultFailure]. */
sealed class RepositoryResult

/** A call that succeeded; [data] is what it produced. */
class ResultSuccess(@JvmField val data: Any?) : RepositoryResult()

/** A call that failed; [data] is what is known about the failure, if anything. */
class ResultFailure(@JvmField val data: Any?) : RepositoryResult()
