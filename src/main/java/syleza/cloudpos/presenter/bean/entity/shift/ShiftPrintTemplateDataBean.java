/*
 * Holds one set of shift handover print data: an id, three list fields, a top-section field, an
 * operator id and a timestamp. It can be built in one call with the all-argument constructor, or
 * built empty and filled through the setters or the public fields. Neither path checks or converts
 * its input.
 */
package syleza.cloudpos.presenter.bean.entity.shift;

/**
 * 打印交接班使用的数据Bean
 */
public class ShiftPrintTemplateDataBean {
	// --------------------------  property ---------------------------
    public   String id; //打印用的订单Id
    /**
     * This and the next three list-like values are typed String, not List, so any structure inside
     * them is packed and unpacked by the code that sets and reads them.
     */
    public   String paymentItemBeanList; //支付方式列表
    public   String rechargeItemBeanList; //会员储值汇总
    public   String timeCardItemBeanList; //会员次卡汇总
    public   String topList; //上部分数据
    public   String userId; //操作员Id
    /**
     * A boxed Long that can be null, for example after the no-arg constructor. Unboxing
     * getTimeStamp() into a long would then throw NullPointerException.
     */
    public   Long timeStamp; //时间戳
	// --------------------------  property ---------------------------
	// --------------------------  method ---------------------------


	/**
	 * 使用全参构造函数进行初始化
	 */
	public ShiftPrintTemplateDataBean(String id, String paymentItemBeanList, String rechargeItemBeanList,
	                                  String timeCardItemBeanList, String topList, String userId, Long timeStamp) {
		// Each argument is stored as given, with no null checks or copying.
		this.id = id;
		this.paymentItemBeanList = paymentItemBeanList;
		this.rechargeItemBeanList = rechargeItemBeanList;
		this.timeCardItemBeanList = timeCardItemBeanList;
		this.topList = topList;
		this.userId = userId;
		this.timeStamp = timeStamp;
	}


	public String getId() {
		return id;
	}

	public String getPaymentItemBeanList() {
		return paymentItemBeanList;
	}

	public String getRechargeItemBeanList() {
		return rechargeItemBeanList;
	}

	public String getTimeCardItemBeanList() {
		return timeCardItemBeanList;
	}

	public Long getTimeStamp() {
		return timeStamp;
	}

	public String getTopList() {
		return topList;
	}

	public String getUserId() {
		return userId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPaymentItemBeanList(String paymentItemBeanList) {
		this.paymentItemBeanList = paymentItemBeanList;
	}

	public void setRechargeItemBeanList(String rechargeItemBeanList) {
		this.rechargeItemBeanList = rechargeItemBeanList;
	}

	public void setTimeCardItemBeanList(String timeCardItemBeanList) {
		this.timeCardItemBeanList = timeCardItemBeanList;
	}

	public void setTimeStamp(Long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTopList(String topList) {
		this.topList = topList;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Leaves every field null. Callers must set them before printing, or the getters return null.
	 */
	public ShiftPrintTemplateDataBean() {
	}

	// --------------------------  method ---------------------------
}
