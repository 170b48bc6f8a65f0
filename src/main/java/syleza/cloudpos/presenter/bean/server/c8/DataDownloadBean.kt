/*
 * Pairs a nullable list of T items with a nullable outstr string.
 */
package syleza.cloudpos.presenter.bean.server.c8

data class DataDownloadBean<T>(var list: List<T>?, var outstr: String?)
