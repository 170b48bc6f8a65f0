/*
 * Works out the current user's industry flag and display name, and keeps both in this object.
 * refreshIndustry uses the Tb_userBean it is given; when none is given and a session user exists,
 * it loads that user's record by id and passes it to syncUser. syncUser replaces the session user
 * when the stored record has a larger nlast. getIndustryFlag runs a refresh the first time it is
 * read, and exceptions are printed but defaults are still stored.
 */
package syleza.cloudpos.presenter.utils

import syleza.cloudpos.presenter.PConstants
import syleza.cloudpos.presenter.bean.db.Tb_userBean
import syleza.cloudpos.presenter.bean.entity.User
import syleza.cloudpos.presenter.dao.UserAccountDao
import syleza.cloudpos.presenter.mvp.model.SessionStore

object IndustryHelper {

    /**
     * A null here means no refresh has run yet, which is what getIndustryFlag checks before
     * reading.
     */
    private var industryFlag:Int? = null
    private lateinit var industryName:String

    @JvmStatic
    fun refreshIndustry(initialFlag: Tb_userBean? = null) {
        var name = ""
        // These defaults are stored when no record is found, e.g. with no session user the flag
        // becomes 10 and the name "".
        var flag = 10 // 기본값으로 사용
        try {
            var tb_userBean = initialFlag
            val user = SessionStore.user

            if (initialFlag == null && user != null) {
                tb_userBean = UserAccountDao().findById(user.id)  // DB에서 조회
                syncUser(tb_userBean, user)
            }
            tb_userBean?.flag_industry?.let { flag = it}
            // This matches on the text form of the flag, so an unlisted value such as 999 still
            // becomes the flag while the name stays empty.
            when (tb_userBean?.flag_industry?.toString()) {
                "10" -> name = "便利店"
                "5" -> name = "云小店"
                "20" -> name = "母婴用品"
                "30" -> name = "办公文具"
                "50" -> name = "烟酒茶"
                "40" -> name = "生鲜水果"
                "65" -> name = "玩具"
                "60" -> name = "体育用品"
                "70" -> name = "烘焙面包"
                "80" -> name = "美妆"
                "90" -> name = "服装"
                "100" -> name = "进口零食"
                "110" -> name = "休闲零食"
                "120" -> name = "五金工具"
                "130" -> name = "汽车用品"
                "140" -> name = "农贸产品"
                "170" -> name = "图书影音"
                "150" -> name = "数码家电"
                "160" -> name = "珠宝"
                "180" -> name = "家具厨具"
                "190" -> name = "餐饮"
                "200" -> name = "专营专卖"
                "193" -> name = "奶茶"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // These run after the catch, so both fields are set even when the lookup threw.
        setIndustryName(name)
        setIndustryFlag(flag)
    }

    private fun syncUser(tb_userBean: Tb_userBean?, user: User) {
        if (tb_userBean == null) return

        // Version 5 sets only simulateMode and version 10 sets only silentMode, leaving the other
        // mode as it was.
        if (user.nlast < tb_userBean.nlast) { // DB 쪽 정보가 더 최신인 경우
            when (tb_userBean.version) {
                5 -> PConstants.simulateMode = true
                10 -> PConstants.silentMode = true
                else -> {
                    PConstants.simulateMode = false
                    PConstants.silentMode = false
                }
            }

            // 세션 스토어 사용자 본인에 대한 최신화
            val newUser = User()
            newUser.userName = tb_userBean.username
            newUser.name = tb_userBean.name
            newUser.password = tb_userBean.password
            newUser.id = tb_userBean.id
            newUser.version = tb_userBean.version
            // The login time comes from the current session user, and every other field comes from
            // the stored record.
            newUser.loginTime = user.loginTime
            newUser.id_shop = tb_userBean.id_shop
            newUser.nlast = tb_userBean.nlast
            SessionStore.user = newUser
        }
    }

    fun getIndustryFlag(): Int {
        if (industryFlag == null)
            refreshIndustry()

        // refreshIndustry always stores a flag, so the field is non-null here.
        return industryFlag!!
    }

    fun setIndustryFlag(industryflag: Int) {
        this.industryFlag = industryflag
    }

    fun setIndustryName(industryName: String) {
        this.industryName = industryName
    }
}
