/*
 * Base for order savers that run as a Runnable and share state through public fields: the
 * constructor opens the database and DAOs, and the setters and setOrderData fill in the discount,
 * the order lines, the gifts and the member. run() calls createOrder until setOrderData has stored
 * the order data, and saveOrder after that. Subclasses use the helpers here to sign-aware round
 * amounts, total the payments, look up the user's latest HistoryJbDao record, and report errors as
 * ErrorMessage events on the event bus.
 */
package syleza.cloudpos.paymentlib.saver.saver;

import android.content.Context;

import com.syleza.xutils.exception.DbException;

import app.billcheck.BillValidator;
import common.orm.base.Database;
import syleza.cloudpos.presenter.ErrorMessages;
import syleza.cloudpos.presenter.bean.db.Tb_userBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_jb_1Bean;
import syleza.cloudpos.presenter.bean.entity.Gift;
import syleza.cloudpos.presenter.bean.entity.Goods;
import syleza.cloudpos.presenter.bean.entity.Member;
import syleza.cloudpos.presenter.bean.entity.Payment;
import syleza.cloudpos.presenter.dao.DbHolder;
import syleza.cloudpos.presenter.dao.HistoryDetail1Dao;
import syleza.cloudpos.presenter.dao.HistoryJbDao;
import syleza.cloudpos.presenter.exception.BaseThrowable;
import syleza.cloudpos.presenter.exception.PaymentSavingException;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.DecimalUtils;
import syleza.cloudpos.presenter.utils.DoubleUtil;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.presenter.utils.PayTypeCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseNewSaver implements Runnable {
    public String headerId = "";
    public HistoryDetail1Dao detailDao, headerDao;
    public List<Gift> gifts;
    public List<Payment> payments;
    public List<Goods> goodsList;
    public Database db;
    public Context context;
    public Member member;
    public Td_ls_1cBean headerBean, backupHeaderBean;
    public BillValidator checker;
    protected Tb_userBean userBean;
    //是否已添加下单数据了
    private boolean dataLoaded = false;
    /**
     * Defaults mean an order that nobody configured gets a multiplier of 1 and a reduction of 0;
     * setOrderDiscount and setOrderPreferential overwrite them.
     */
    public double orderDiscount = 1D;
    public double orderPreferential = 0D;
    protected List<Td_ls_2cBean> detailBeans;
    public String tradeNo;
    public boolean discountApplied = false;
    public Map<String, String> extras = new HashMap<>();
    public String turnoverId;
    protected String operatorId;

    /**
     * The context must be non-null, since the DAOs and showError use it. Both DAOs are separate
     * HistoryDetail1Dao instances built from the same context, and db is the shared instance from
     * DbHolder rather than a new connection.
     */
    public BaseNewSaver(Context context) {
        this.context = context;
        checker = new BillValidator();
        db = DbHolder.getDb();
        headerDao = new HistoryDetail1Dao(this.context);
        detailDao = new HistoryDetail1Dao(this.context);
    }

    //数字补齐 。。。
    Double roundAmount(double d) {
        // Negative values are rounded on their magnitude and then negated, so -2.345 is handled as
        // -(round(2.345)) and rounding mirrors around zero. An input of exactly 0 takes the else
        // branch.
        if (d > 0) {
            return DecimalUtils.roundDefaultDouble(d);
        } else {
            return DecimalUtils.roundDefaultDouble(d * -1) * -1;
        }
    }

    /**
     * Unlike roundAmount there is no sign split; the value goes straight to scaleHalfDownDouble.
     */
    Double truncateAmount(double d) {
        return DecimalUtils.scaleHalfDownDouble(d);
    }

    public String loadCurrentShiftId() throws DbException, PaymentSavingException {
        // Uses the id of the user in SessionStore, so a session user must be set before this is
        // called.
        Td_ls_jb_1Bean tdLsJb1Bean = new HistoryJbDao(context).findLatestByUser(SessionStore.getUser().id);
        if (tdLsJb1Bean == null) {
            // With no record for the user, the save is aborted with a PaymentSavingException
            // instead of returning a null id.
            throw new PaymentSavingException(ErrorMessages.data_exception_please_confirm_again);
        }
        return tdLsJb1Bean.id;
    }

    /**
     * payments is not set by setOrderData, so it must be assigned before this is called; a null
     * list makes the loop throw a NullPointerException.
     */
    public double sumPaymentAmount() {
        double result = 0D;
        for (Payment payment : payments) {
            // Payments that PayTypeCache marks as flag type 0 add nothing to the total.
            if (PayTypeCache.isFlagType0(payment)) {
                continue;
            }
            // Each amount is rounded before it is added and the sum is rounded again. For payments
            // of 1.004 and 2.004, the result is round(round(1.004) + round(2.004)), not the
            // rounded raw sum.
            result = DoubleUtil.add(result, roundAmount(payment.amount));
        }
        return roundAmount(result);
    }

    void showError(BaseThrowable e) {
        String message;
        // A nonzero errorStringId takes priority and is resolved through the context. Only when it
        // is 0 is the raw error text posted, and that text may be null.
        if (e.errorStringId != 0) {
            message = context.getString(e.errorStringId);
        } else {
            message = e.error;
        }
        postMessage(message);
    }

    /**
     * Wraps the text in ErrorMessage and hands it to EventBusUtils.post.
     */
    void postMessage(String message) {
        EventBusUtils.post(new ErrorMessage(message));
    }

    /**
     * Per-order整单折扣，1为不打折
     */
    public void setOrderDiscount(double orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    /**
     * 单据总优惠 ，默认0为不优惠
     */
    public void setOrderPreferential(double orderPreferential) {
        this.orderPreferential = orderPreferential;
    }

    /**
     * 设置好单据的数据
     */
    public void setOrderData(List<Gift> Gifts, List<Goods> goodsList, Member member, String turnoverId) {
        this.gifts = Gifts;
        this.turnoverId = turnoverId;
        this.goodsList = goodsList;
        this.member = member;
        dataLoaded = true;
        // run() executes on the caller's thread, so saveOrder has finished by the time
        // setOrderData returns.
        run();
    }

    @Override
    public void run() {
        // dataLoaded starts false and only setOrderData sets it to true. Nothing in this class
        // sets it back, so every later run() call takes the saveOrder branch.
        if (!dataLoaded) {
            createOrder();
        } else {
            saveOrder();
        }
    }

    protected abstract void saveOrder();

    protected abstract void createOrder();

    @Override
    public String toString() {
        return "BaseSaver{" +
                ", mHeaderDao=" + headerDao +
                ", mGoodsList=" + goodsList +
                ", mPayments=" + payments +
                ", mTurnoverId='" + turnoverId + '\'' +
                ", mHeaderId='" + headerId + '\'' +
                ", mGifts=" + gifts +
                ", mContext=" + context +
                ", mMember=" + member +
                ", mDB=" + db +
                ", mChecker=" + checker +
                ", mHeaderBean=" + headerBean +
                ", orderDiscount=" + orderDiscount +
                ", orderPreferential=" + orderPreferential +
                '}';
    }

    /**
     * The event that postMessage puts on the bus; subscribers read the text from message.
     */
    public static class ErrorMessage {
        public String message;

        public ErrorMessage(String message) {
            this.message = message;
        }
    }

    public static class EmptyMarker {}
}
