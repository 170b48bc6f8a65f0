/*
 * Holds a mutable goods line: four Double fields default to 0.0 and five String fields default to
 * empty.
 */
package syleza.cloudpos.presenter.bean.server.cloud

class GoodsBean {

    var dj: Double = 0.0
    var je: Double = 0.0
    var je_pay: Double = 0.0
    var sl: Double = 0.0
    var sp: String = ""
    var bm_sp: String = ""
    var mc_sp: String = ""
    var barcode: String = ""
    var sp_type: String = ""
}
