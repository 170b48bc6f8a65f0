/*
 * Submits member payments to the member service: point-for-cash redemption through submitIntegral,
 * and member-card or consignment payments through submitMemberCardPay. Both build a TreeMap of
 * common fields with buildPayParams. addShopSignAndAppKey then adds the shop ids and signs the map
 * with the member APPKEY from SysInfoCache, and the signed map is sent with the caller's
 * subscriber attached. No scheduler is applied here.
 */
package syleza.cloudpos.presenter.mvp.model;

import com.blankj.utilcode.util.CollectionUtils;

import syleza.cloudpos.presenter.api.MemberIntegralApi;
import syleza.cloudpos.presenter.bean.db.Tb_shopBean;
import syleza.cloudpos.presenter.bean.server.cloud.IntegralArrivedBean;
import syleza.cloudpos.presenter.bean.server.cloud.JeConsumeAndJfDxBean;
import syleza.cloudpos.presenter.bean.server.cloud.MemberCardPayBean;
import syleza.cloudpos.presenter.bean.server.cloud.MemberSysInfoBean;
import syleza.cloudpos.presenter.dao.ShopDao;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.DateUtils;
import syleza.cloudpos.presenter.utils.JsonUtils;
import syleza.cloudpos.presenter.utils.SysInfoCache;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MemberPayModel extends BaseCloudModel {

    public MemberPayModel() {
        super(AppContextHolder.getAppContext());
    }

    //填充会员支付提交的公共参数
    private void buildPayParams(MemberSysInfoBean info,Map<String,String> maps,String bm_djlx,String dh,String id_bill
            ,String id_hy,String je_dx,String password,String je_ys,String bz) {
        // APPID is put again by addAppInfo, and both depend on the same member info; without it,
        // APPID is left out.
        if(info != null){
            maps.put("APPID", info.getAPPID());
        }
        maps.put("rq", DateUtils.currentDateTime());
        // A failed shop lookup, including a missing current shop, is printed and skipped, which
        // leaves flag_type and name_shop out of the map. A null mc becomes the string "null"
        // through + "".
        try {
            ShopDao shopDao = new ShopDao();
            Tb_shopBean shop = shopDao.findCurrentShop();
            maps.put("flag_type",shop.flag_type+"");
            maps.put("name_shop",shop.mc+"");

        }catch (Exception e){
            e.printStackTrace();
        }
        // Besides APPID, this sets push_url and stores the member APPKEY in the appKey field.
        addAppInfo(maps);
        maps.put("bm_djlx", bm_djlx);
        maps.put("dh", dh);
        maps.put("id_bill", id_bill);
        maps.put("id_hy", id_hy);
        maps.put("je_dx", je_dx);
        maps.put("password",password);
        maps.put("je_ys", je_ys);
        // Null arguments are stored as null values, and buildSignString leaves them out of the
        // signature.
        maps.put("bz", bz);
    }

    //积分抵现提交
    public void submitIntegral(final String id_hy,
                               final String je_dx,
                               final String id_bill,
                               final String bm_djlx,
                               final String password,
                               String bz,
                               String dh,
                               String je_ys,
                               CloudSubscriber<IntegralArrivedBean> callback){
        // The TreeMap keeps the keys sorted, which fixes the order of the signed pairs.
        TreeMap<String,String> maps = new TreeMap<String,String>();
        MemberSysInfoBean memberSysInfo = SysInfoCache.instance.getMemberSysInfo();
        buildPayParams(memberSysInfo,maps, bm_djlx , dh ,id_bill,id_hy,je_dx,password,je_ys,bz);

        ApiWrapper.getInstance()
                .createMemberService(MemberIntegralApi.class)
                .queryIntegralArrived(addShopSignAndAppKey(maps,memberSysInfo==null?null:memberSysInfo.getAPPKEY()))
                .subscribe(callback);
    }

    //寄售,会员卡提交
    public void submitMemberCardPay(final String id_hy,
                               final String je_dx,
                               final String id_bill,
                               final String bm_djlx,
                               final String password,
                               String bz,
                               String dh,
                               String je_ys,
                                    List<MemberCardPayBean> payList,
                               CloudSubscriber<JeConsumeAndJfDxBean> callback){
        Map<String,String> maps = new TreeMap<String,String>();
        MemberSysInfoBean memberSysInfo = SysInfoCache.instance.getMemberSysInfo();
        buildPayParams(memberSysInfo,maps, bm_djlx , dh ,id_bill,id_hy,je_dx,password,je_ys,bz);
        // addAppInfo already set push_url when member info exists; this line also sets it when
        // member info is missing.
        maps.put("push_url",NetworkConfig.appServiceAddress);

        // The JSON data entry is added only for a non-empty list; a null or empty list leaves the
        // key out.
        if(CollectionUtils.isNotEmpty(payList)) maps.put("data", JsonUtils.toJson(payList));//list.json

        ApiWrapper.getInstance()
                .createMemberService(MemberIntegralApi.class)
                .queryJeConsumeAndJfdx(addShopSignAndAppKey(maps,memberSysInfo!=null?memberSysInfo.getAPPKEY():null))
                .subscribe(callback);
    }

}
