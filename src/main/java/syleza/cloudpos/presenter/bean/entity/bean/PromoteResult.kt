/*
 * Holds one promotion result row as a data class whose 15 mutable properties all have defaults, so
 * PromoteResult() builds an empty row.
 */
package syleza.cloudpos.presenter.bean.entity.bean

/**
 * equals and hashCode cover all 15 properties, so changing one after using the object as a hash
 * key breaks lookup; only ii_xh is nullable, though it defaults to 0.
 */
data class PromoteResult(var ii_xh:Int ?=0
                        ,var is_group:String?=null
                        ,var is_bm:String?=null
                        ,var is_mc:String?=null
                        /*数量*/
                        ,var id_sl:Double = 0.0
                        ,var id_dj:Double = 0.0
                        ,var id_je:Double = 0.0
                        /*促销金额*/
                        ,var id_je_yh:Double = 0.0
                        ,var id_je_add:Double = 0.0
                        /*买赠换购数量*/
                        ,var id_sl_cx:Double = 0.0
                        /*赠送条件*/
                        ,var is_condition:String?=null
                        ,var is_result:String?=null
                        /* 是否赠送标志 */
                        ,var is_largess:String?=null
                        /* 赠送数量 */
                        ,var id_sl_largess:Double=0.0
                        /* 赠送次数 */
                        ,var ii_count:Int=0)
