package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 兑换券核销小票数量和金额
 */

public class VerificationBean {
}
