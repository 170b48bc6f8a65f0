package syleza.cloudpos.presenter.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Promotion result: priced lines in sps and gift rules in largesses; either list is null when
 * absent from the input.
 */
public class CashierResultPromoteBean {

    public List<SpsBean> sps;
    public List<LargessesBean> largesses;

    public static class SpsBean {
        public String mc;
        public String barcode; //条码
        public double sl; //数量
        public double je; //交易额
        public String bm; //商品编码
        public String dw;
        public int is_dj_hy; //是否享受会员价 0：不享受， 1：享受
        /**
         * Typed as a number although labelled as description text.
         */
        public double dj_ms_cx; //描述信息
        public double dj_hy; //会员价
        public double dj_pf; //批发价
        public double dj_ls; //零售价
        public double dj_jh; //进货价
        public double dj; //零售价
        public double dj_pt_cx; // object 普通促销活动价格
        public double dj_tj_cx; // object 促销的高价
        public String cx_examine; // string Y  审批状态
        public String cx_zh_group; // string N 促销组号（参加了几个单据的同一组），可空
        public String id_spfl; // string Y 商品分类
        public String id_sp; // string Y 商品Id
        public String id_shopsp; // string Y 店铺商品Id
        public String id_shop; // string N 店铺id，商品所在的店铺，非跨店、连锁、集团，可为空
        public String spfl_path;
        public int isenable; // int N 商品是否沽清， 0 未沽清 ， 1 已沽清 ，可为空
        public String style;
        public String cx_style_name;// 活动名称
        public double sl_dbcx_xl; // 多笔促销限量
        public double sl_dbcx_hyxl; // 多笔会员促销限量
        public String cx_rule_name;//规则名称
        public int xh; // int Y 序号
        public String zh_group;

        public String id_billcx;
        public String id_billcx_zsz;

        public double sl_cx;
        public double je_cx_yh_zsz; // 礼品赠送总金额
        /**
         * Read from and written to the JSON key je_yh, not the field name.
         */
        @SerializedName("je_yh")
        public double je_yh_cx;
        public String bm_djlx; // 支付类型
        public String bm_djlx_zsz;

        public String rulename_cx_zsz;

        public double sl_billxl;

        public double sl_cx_zsz; // 赠送值提交促销数量

        public double sl_hy_xl; // 促销享受会员量

        public double sl_cx_gsjg; // 计算出的促销数量

        public double sl_cx_hyk; // 交易会员卡抵扣金额

        public String preferential;
    }

    public static class LargessesBean {
        /**
         * These id_ fields hold double amounts, not text identifiers.
         */
        public double id_dj_largess;
        public double id_sl_largess;
        public String ls_cx_style_name;
        public String is_largess;
        public String ls_cx_rule_name;
        public int li_rule_xh;

        /**
         * Capitalised to match the input key, since no SerializedName is given.
         */
        public List<LargessDetailsBean> LargessDetails;

        public static class LargessDetailsBean {
            public String id_sp; // 商品id
        }

        /**
         * Links the gift rule back to the line whose id_billcx has the same value.
         */
        public String ls_dh; // 所属单号 对应sps.id_billcx
    }

}
