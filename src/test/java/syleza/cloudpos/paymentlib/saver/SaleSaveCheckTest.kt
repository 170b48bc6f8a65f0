/*
 * Before each test, a shop, a cashier, an open shift and a goods row are seeded into the shared
 * database. The test then drives PaymentNewSaver in two ways. One calls save and expects tradeNo
 * to stay null and one Td_ls_1cBean row to be stored. The other sets the saver's fields by hand
 * and calls saveBill in its own transaction, expecting 15.00 of cash against a 20.00 sale to be
 * refused.
 */
package syleza.cloudpos.paymentlib.saver

import org.junit.Rule
import com.syleza.selfservice.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import syleza.cloudpos.paymentlib.saver.saver.PaymentNewSaver
import syleza.cloudpos.presenter.ErrorMessages
import syleza.cloudpos.presenter.PresenterApplication
import syleza.cloudpos.presenter.bean.db.Tb_payBean
import syleza.cloudpos.presenter.bean.db.Tb_shopBean
import syleza.cloudpos.presenter.bean.db.Tb_shopspBean
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_skcBean
import syleza.cloudpos.presenter.bean.db.Td_ls_jb_1Bean
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Payment
import syleza.cloudpos.presenter.bean.entity.User
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore
import syleza.cloudpos.presenter.dao.DbHolder
import syleza.cloudpos.presenter.exception.PaymentSavingException
import syleza.cloudpos.presenter.mvp.model.SessionStore

/** A sale saved by PaymentNewSaver and checked by BillValidator, on rows written through the app's DAOs. */
@RunWith(RobolectricTestRunner::class)
// PresenterApplication sets AppContextHolder, which DbHolder opens the database with.
@Config(application = PresenterApplication::class)
class SaleSaveCheckTest {
    @get:Rule val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The line is 2 units at 10.0, so subTotal and je_ys are both 20.0, the receivable the second
     * test pays short of.
     */
    private val goods = Goods().apply {
        id_sp = "G1"; name = "milk"; unit = "box"; price = 10.0; dj_ls = 10.0
        quantity = 2.0; discount = 1.0; subTotal = 20.0; je_ys = 20.0; tb_shopspBean = Tb_shopspBean()
    }

    @Before
    fun shopWithOneItemAndAnOpenShift() {
        // SessionStore is shared state, so each test sets store S1, terminal T1 and user U1 again
        // before the saver reads them.
        SessionStore.cloudStore = CloudStore().apply { id_shop = "S1"; id_terminal = "T1" }
        SessionStore.user = User().apply { id = "U1" }
        val db = DbHolder.getDb() // one database for the whole run
        // saveOrUpdate lets this setup run before every test against the same database without
        // failing on rows already there.
        db.saveOrUpdate(Td_ls_jb_1Bean().apply { id = "J1"; id_shop = "S1"; id_user = "U1"; rq = "2026-01-01 08:00:00" })
        db.saveOrUpdate(Tb_shopBean().apply { id = "S1" })
        // bill tables made outside the tests' transactions (a rolled-back CREATE would stay marked as made)
        listOf(Td_ls_1cBean::class.java, Td_ls_2cBean::class.java, Td_ls_skcBean::class.java).forEach { db.createTableIfNotExist(it) }
        // Ties G1 to shop S1 at the same 10.0 price as the sale line.
        db.saveOrUpdate(Tb_shopspBean().apply { id = "SP1"; id_sp = "G1"; id_shop = "S1"; dj_ls = 10.0 })
    }

    @Test
    fun savedSalePassesTheCheck() {
        val saver = PaymentNewSaver(app)
        saver.save(emptyList(), listOf(goods), null, "B001")
        assertNull(saver.tradeNo)
        // count gives a long, hence 1L.
        assertEquals(1L, DbHolder.getDb().count(Td_ls_1cBean::class.java)) // the local backup bill is committed
    }

    @Test
    fun paymentsShortOfTheReceivableAreRefused() {
        val saver = PaymentNewSaver(app)
        saver.goodsList = listOf(goods)
        saver.turnoverId = "B002"
        // 15.0 against a receivable of 20.0 leaves the bill 5.0 short.
        saver.payments = listOf(Payment("cash", 15.0, Tb_payBean().apply { id = "P1"; flag_type = 1 }))
        // No success is marked before endTransaction in the finally block, so whatever saveBill
        // wrote is not kept for the next test.
        saver.db.beginTransaction()
        try {
            val e = assertThrows(PaymentSavingException::class.java) { saver.saveBill(SessionStore.cloudStore, SessionStore.user) }
            // Matching the string id keeps the check independent of the message text.
            assertEquals(ErrorMessages.collection_table_header_and_body_incorrect, e.errorStringId)
        } finally {
            saver.db.endTransaction()
        }
    }
}
