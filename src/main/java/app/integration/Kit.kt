package app.integration

/** The partner SDK the app integrates through, if any. */
enum class Kit {
    NONE,
    M_PARTICLE,
    SEGMENT
}
