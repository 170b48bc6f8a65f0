package syleza.cloudpos.presenter.utils

import com.blankj.utilcode.util.ThreadUtils
import syleza.cloudpos.presenter.mvp.model.DefaultModel
import syleza.cloudpos.presenter.mvp.model.sysinfo.SysInfoModel

/**
 * **애플리케이션 초기화를 전담하는**
 * [AppInitializer] 객체입니다.
 */
object AppInitializer {

    /**
     * 이 메서드는 백그라운드에서 애플리케이션 초기 데이터 로딩을 시작합니다.
     */
    @JvmStatic
    fun runInBackground() {
        // Returns at once; preloadData runs on a pool thread, so callers must not assume the data
        // is loaded.
        ThreadUtils.getIoPool().execute { preloadData() } // 데이터를 백그라운드에서 미리 불러오기
    }

    /**
     * 이 메서드는 애플리케이션에 필요한 초기 데이터를 로드하는 전담 메서드입니다.
     *
     * - [DefaultModel] 인스턴스를 생성합니다.
     *
     * - **회원 및 쿠폰 정보 동기화:** [SysInfoModel] 사용하여 회원 및 쿠폰 정보를
     *   동기화합니다.
     */
    private fun preloadData() {
        // DefaultModel 인스턴스 생성
        DefaultModel()
        // 회원 및 쿠폰 정보를 백그라운드에서 동기화
        SysInfoModel().run {
            // Member sync runs before coupon sync, in sequence on the same worker thread.
            syncMemberInfo() // 회원 정보 동기화
            syncCouponInfo() // 쿠폰 정보 동기화
        }
    }
}
