/*
 * Groups one Td_ls_1cBean with a list of Td_ls_2cBean and a list of Td_ls_skcBean. None of the
 * three fields is nullable.
 */
package syleza.cloudpos.presenter.bean.entity

import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_skcBean

data class UploadDataBean(
        var tdLs1cBean: Td_ls_1cBean,
        var tdLs2cList: List<Td_ls_2cBean>,
        var tdLsSkcList: List<Td_ls_skcBean>
)
