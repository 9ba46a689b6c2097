package unnamed

/**
 * Kotlin's function types under the names the actions use: lambdas, action classes and objects all
 * fit them.
 */
typealias OneArgCallback<P, R> = (P) -> R

typealias NoArgFunction<R> = () -> R
