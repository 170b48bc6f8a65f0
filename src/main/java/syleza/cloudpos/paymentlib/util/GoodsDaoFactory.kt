/*
 * Supplies a lambda that creates a new ShopSpDao each time it runs.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.dao.ShopSpDao

internal val goodsDaoFactory: () -> ShopSpDao = { ShopSpDao() }
