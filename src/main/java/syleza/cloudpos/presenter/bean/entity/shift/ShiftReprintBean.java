/*
 * Holds one shift handover history record: on-duty and shift-end time strings, three money
 * figures, sales and return counts, operator and shop ids, and a timestamp. It is filled either by
 * the all-argument constructor or empty through the setters. Every field is also public, so direct
 * writes skip the accessors with the same effect.
 */
package syleza.cloudpos.presenter.bean.entity.shift;

/**
 * 交接班history
 */
public class ShiftReprintBean {
	// --------------------------  property ---------------------------
	public    String id;// 	GUID 唯一识别吗
	public    String onDutyTime; //上班时间
	public    String shiftTime;//下班时间
	/**
	 * The money figures here and below are Strings. Any sum or comparison needs parsing first, and
	 * totalMoney is stored as given, never computed from salesMoney and returnMoney.
	 */
	public    String totalMoney;//营业额
	public    String salesMoney;//销售额
	public    String returnMoney;//退货额
	/**
	 * An int, so an unset count reads as 0, not null. A zero count cannot be told apart from a
	 * count that was never filled in.
	 */
	public    int salesCount;//销售笔数
	public    int returnCount;//退货笔数
	public    String userId;//当前操作员ID
	public    String idShop;  //门店id
	/**
	 * A boxed Long, null unless set. Unboxing it to long throws NullPointerException when it is
	 * null.
	 */
	public     Long timeStamp; //时间戳
	// --------------------------  property ---------------------------
	// --------------------------  method ---------------------------
	/**
	 * 全参数 构造函数
	 * @param id
	 * @param onDutyTime
	 * @param shiftTime
	 * @param totalMoney
	 * @param salesMoney
	 * @param returnMoney
	 * @param salesCount
	 * @param returnCount
	 * @param userId
	 * @param idShop
	 * @param timeStamp
	 */
	public ShiftReprintBean(String id, String onDutyTime, String shiftTime, String totalMoney,
	                        String salesMoney, String returnMoney, int salesCount, int returnCount,
	                        String userId, String idShop, Long timeStamp) {
		// Copies each argument straight into its field in order, with no checks. Swapping two
		// adjacent String arguments, such as salesMoney and returnMoney, compiles silently.
		this.id = id;
		this.onDutyTime = onDutyTime;
		this.shiftTime = shiftTime;
		this.totalMoney = totalMoney;
		this.salesMoney = salesMoney;
		this.returnMoney = returnMoney;
		this.salesCount = salesCount;
		this.returnCount = returnCount;
		this.userId = userId;
		this.idShop = idShop;
		this.timeStamp = timeStamp;
	}


	public String getId() {
		return id;
	}

	public String getIdShop() {
		return idShop;
	}

	public String getOnDutyTime() {
		return onDutyTime;
	}

	/**
	 * Returns the stored int directly, which is 0 for a record built with the no-arg constructor.
	 */
	public int getReturnCount() {
		return returnCount;
	}

	public String getReturnMoney() {
		return returnMoney;
	}

	public int getSalesCount() {
		return salesCount;
	}

	public String getSalesMoney() {
		return salesMoney;
	}

	public String getShiftTime() {
		return shiftTime;
	}

	public Long getTimeStamp() {
		return timeStamp;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public String getUserId() {
		return userId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdShop(String idShop) {
		this.idShop = idShop;
	}

	public void setOnDutyTime(String onDutyTime) {
		this.onDutyTime = onDutyTime;
	}

	public void setReturnCount(int returnCount) {
		this.returnCount = returnCount;
	}

	public void setReturnMoney(String returnMoney) {
		this.returnMoney = returnMoney;
	}

	public void setSalesCount(int salesCount) {
		this.salesCount = salesCount;
	}

	public void setSalesMoney(String salesMoney) {
		this.salesMoney = salesMoney;
	}

	public void setShiftTime(String shiftTime) {
		this.shiftTime = shiftTime;
	}

	public void setTimeStamp(Long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Creates a record whose String fields and timeStamp are null and whose two counts are 0.
	 */
	public ShiftReprintBean() {
	}

	// --------------------------  method ---------------------------

}
