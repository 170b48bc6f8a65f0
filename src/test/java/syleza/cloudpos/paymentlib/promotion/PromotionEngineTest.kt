/*
 * Builds PromoteTheme objects by hand and runs each through promote(). promote() picks an examine
 * rule by the theme's examine code, a calculator by its preferential code, and a strategy by its
 * strategy code. The strategy selects results, and the calculator distributes them. Outcomes are
 * read from the PromoteSps lines, whose id_je_yh and id_sl_cx the chain sets in place, and from
 * the gift list that distribute fills. The last test instead has ObjectGroupPromotion build a
 * theme from promotion rows and a cart.
 */
package syleza.cloudpos.paymentlib.promotion

import org.junit.Rule
import com.syleza.selfservice.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import syleza.cloudpos.paymentlib.promotion.rules.ObjectGroupPromotion
import syleza.cloudpos.paymentlib.util.DiscountRuleFactory
import syleza.cloudpos.paymentlib.util.DiscountRuleFactory2
import syleza.cloudpos.paymentlib.util.PromotionRuleFactory
import syleza.cloudpos.presenter.PresenterApplication
import syleza.cloudpos.presenter.bean.db.Tb_promoteBean
import syleza.cloudpos.presenter.bean.entity.bean.CashierPromoteBean
import syleza.cloudpos.presenter.bean.entity.bean.PromoteRule
import syleza.cloudpos.presenter.bean.entity.bean.PromoteSps
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme

/** One small cart per examine kind of the promotion engine (threshold, capped, group). */
@RunWith(RobolectricTestRunner::class)
// Amounts are rounded to the shop's decimal places, read from the app's parameter store.
@Config(application = PresenterApplication::class)
class PromotionEngineTest {
    @get:Rule val host = AppHost()


    /**
     * strategy defaults to "man"; only the capped test passes "mei".
     */
    private fun theme(examine: String, preferential: String, sps: List<PromoteSps>, vararg rules: PromoteRule, strategy: String = "man") = PromoteTheme().apply {
        this.examine = examine; this.strategy = strategy; this.preferential = preferential
        in_promote_sps = sps; in_rules = rules.toList()
    }

    private fun rule(condition: String, result: String, largess: String = "") = PromoteRule().apply {
        // Every rule carries a gift quantity of 1.0, which the group test reads back from the gift
        // list.
        is_condition = condition; is_result = result; is_largess = largess; id_sl_largess = 1.0
    }

    // Steps 9-12 of PromotionHandler for one theme
    private fun promote(theme: PromoteTheme): List<CashierPromoteBean.LargessesBean> {
        // If any factory returns null for a code, !! fails the test here with a
        // NullPointerException instead of skipping the theme.
        val examine = PromotionRuleFactory.createRule(theme.examine)!!
        examine.initAmount(theme)
        val calculator = DiscountRuleFactory.createDiscount(theme.preferential)!!
        val results = DiscountRuleFactory2.createDiscountRule(theme.strategy)!!.select(examine, calculator, theme)!!
        return mutableListOf<CashierPromoteBean.LargessesBean>().also { calculator.distribute(theme, results, it) }
    }

    @Test
    fun amountThresholdTakesTheHighestMetRuleOffTheWholeCart() {
        val a = PromoteSps(ii_xh = 0, id_sl = 2.0, id_dj = 10.0, id_je = 20.0)
        val b = PromoteSps(ii_xh = 1, id_sl = 1.0, id_dj = 10.0, id_je = 10.0)
        // The cart is 20 + 10 = 30, which meets the 30 rule but not the 50 rule, so 0.9 applies: a
        // saves 20 × 0.1 = 2.0 and b saves 10 × 0.1 = 1.0.
        promote(theme("je", "zk", listOf(a, b), rule("30", "0.9"), rule("50", "0.8")))
        assertEquals(2.0, a.id_je_yh, 1e-9)
        assertEquals(1.0, b.id_je_yh, 1e-9)
    }

    @Test
    fun cappedDiscountsNoMoreThanTheCap() {
        val a = PromoteSps(ii_xh = 0, is_group = "A", id_sl = 3.0, id_dj = 10.0, id_je = 30.0)
        // "every 1 at half price", counted up to the cap of 2
        promote(theme("sl", "zk", listOf(a), rule("1", "0.5"), strategy = "mei").apply { sl_billxl = 2.0 })
        // Only 2 of the 3 units count under the cap, and each is half of 10, so 2 × 5 = 10.0 comes
        // off.
        assertEquals(2.0, a.id_sl_cx, 1e-9)
        assertEquals(10.0, a.id_je_yh, 1e-9)
    }

    @Test
    fun groupRuleTakesItsGroupAndGivesTheGift() {
        val a = PromoteSps(ii_xh = 0, is_group = "A", id_sl = 3.0, id_dj = 10.0, id_je = 30.0)
        val b = PromoteSps(ii_xh = 1, is_group = "B", id_sl = 1.0, id_dj = 5.0, id_je = 5.0)
        // Condition 2A takes 2 units of group A from line a; line b is in group B and takes no
        // part; one gift row is produced for largess zs1.
        val gifts = promote(theme("zhsp", "jj", listOf(a, b), rule("2A", "1", largess = "zs1")))
        assertEquals(2.0, a.id_sl_cx, 1e-9)
        assertEquals(0.0, b.id_sl_cx, 1e-9)
        assertEquals(1, gifts.size)
        assertEquals(1.0, gifts[0].id_sl_largess, 1e-9)
    }

    @Test
    fun groupThemeTakesOnlyTheItemsItNames() {
        val promote = Tb_promoteBean().apply { id_bill = "P1"; id_object = "G10"; zh_group = "A" }
        // The cart has two lines, and the promotion row names only G10, with zh_group A.
        val cart = listOf("G10", "G1").map { id -> CashierPromoteBean.SpsBean().apply { id_sp = id } }
        val theme = ObjectGroupPromotion().createTheme(0, "G10", "", cart, listOf(promote))!!
        assertEquals(listOf("A"), theme.in_promote_sps!!.map { it.is_group }) // G1 is not G10's group
    }
}
