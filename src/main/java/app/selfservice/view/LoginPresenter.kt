/*
 * Contract that only extends AlertView and adds no members.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.mvp.contract.AlertView

interface LoginPresenter : AlertView
