/*
 * Makes a random UUID as 32 uppercase hex characters with no hyphens.
 */
package syleza.cloudpos.presenter.utils

import java.util.Locale
import java.util.UUID

object UuidGenerator {
    @JvmStatic
    fun generateUuid(): String {
        return UUID.randomUUID().toString().uppercase(Locale.ROOT).replace("-", "")
    }
}
