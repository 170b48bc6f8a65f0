/*
 * Empty package-private base class for the Pull parsers; it declares no fields or methods.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

class PullXml {
}
