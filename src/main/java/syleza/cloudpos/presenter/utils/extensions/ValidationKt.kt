/*
 * Negated null-or-empty checks, so null counts as empty for both text and collections.
 */
package syleza.cloudpos.presenter.utils.extensions

fun CharSequence?.isNotEmptyText(): Boolean {
  return !isNullOrEmpty()
}

fun <T> Collection<T>?.isNotEmptyCollection(): Boolean {
  return !isNullOrEmpty()
}
