/*
 * Predicate usable as a no-argument or one-argument function that always returns true.
 */
package app.rx.thread

object AlwaysTrue : () -> kotlin.Boolean, (Any) -> kotlin.Boolean {
    override fun invoke(): kotlin.Boolean = true

    override fun invoke(ignored: Any): kotlin.Boolean = true
}
