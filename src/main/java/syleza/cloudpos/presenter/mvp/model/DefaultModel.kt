/*
 * Model with no members of its own; all behaviour comes from BaseSignModel.
 */
package syleza.cloudpos.presenter.mvp.model

class DefaultModel : BaseSignModel()
