package com.pelvavex.modify

/**
 * An annotation to indicate that an API is experimental.
 *
 * This means that the API is subject to change or removal in future versions of the library,
 * and it should be used with caution.
 *
 * To use an experimental API, you must explicitly opt-in by annotating the usage with
 * `@OptIn(ExperimentalModifyApi::class)`.
 */
@RequiresOptIn(
    message = "This API is experimental and is likely to change or removed in the future.",
    level = RequiresOptIn.Level.ERROR
)
/**
 * BINARY retention keeps the marker in compiled classes, so the opt-in check still applies to
 * compiled consumers. ERROR level makes any use without opt-in fail to compile.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalModifyApi
