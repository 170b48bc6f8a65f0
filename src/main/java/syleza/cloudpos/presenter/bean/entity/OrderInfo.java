/*
 * Holds one order's identifier, member, amount text, time text, quantity and selected goods list.
 * Its fields start as empty strings, 0 and null, so an instance from the no-argument constructor
 * has non-null strings but a null member and a null goods list.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {
    private String id = "";                 // 订单交易号(随机生成)
    private Member mMember = null;          // 会员
    private String amount = "";             // 产生积分金额
    private String time = "";               // 时间
    private double count = 0;               // 数量
    private List<Goods> mGoodsList = null;  // 已选商品

    public OrderInfo() {
    }

    /**
     * Stores the given list reference itself rather than a copy, so later changes to that list
     * show through getGoodsList.
     */
    public OrderInfo(String id, Member mMember, String amount, String time, double count, List<Goods> mGoodsList) {
        this.id = id;
        this.mMember = mMember;
        this.amount = amount;
        this.time = time;
        this.count = count;
        this.mGoodsList = mGoodsList;
    }

    public String getAmount() {
        return amount;
    }

    public double getCount() {
        return count;
    }

    /**
     * Returns null if no list was ever set.
     */
    public List<Goods> getGoodsList() {
        return mGoodsList;
    }

    public String getId() {
        return id;
    }

    public Member getMember() {
        return mMember;
    }

    public String getTime() {
        return time;
    }

    /**
     * amount is a String, so callers must format and parse numbers themselves.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public void setGoodsList(List<Goods> mGoodsList) {
        this.mGoodsList = mGoodsList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMember(Member mMember) {
        this.mMember = mMember;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Prints mMember and mGoodsList through their own toString, so the list prints each Goods
        // element in turn; a null member or list prints as "null".
        return "OrderInfo{" +
                "id='" + id + '\'' +
                ", mMember=" + mMember +
                ", amount='" + amount + '\'' +
                ", time='" + time + '\'' +
                ", count=" + count +
                ", mGoodsList=" + mGoodsList +
                '}';
    }
}
