/*
 * Static helpers for registration and login. createRegisterClient builds a RegisterClient from
 * store and device ids and saves the data sync address. buildUser copies a Tb_userBean into a User
 * and uses findOrCreateLsJb to find the device record and reuse or create a Td_ls_jb_1Bean record
 * for that user. saveUser puts the result in SessionStore, and saveDevice stores a Ts_lszdBean
 * with its creation time.
 */
package syleza.cloudpos.presenter.mvp.model;

import android.content.Context;

import com.syleza.xutils.exception.DbException;
import com.tencent.wcdb.database.SQLiteDatabaseLockedException;

import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.bean.db.Tb_userBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_jb_1Bean;
import syleza.cloudpos.presenter.bean.db.Ts_lszdBean;
import syleza.cloudpos.presenter.bean.entity.User;
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.dao.HistoryJbDao;
import syleza.cloudpos.presenter.dao.LsZdDao;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.DateUtils;
import syleza.cloudpos.presenter.utils.DeviceInfo;

public class UserHelper {

	/**
	 * Branch, BranchID and AllowKey all take id_shop; ValidCode and From both take id_terminal;
	 * ClientName and the MAC both use the device id.
	 */
	public static RegisterClient createRegisterClient(Context context, CloudStore cloudStore) {
		RegisterClient registerClient = new RegisterClient();
		registerClient.Branch = cloudStore.id_shop;
		registerClient.BranchID = cloudStore.id_shop;
		registerClient.AllowKey = cloudStore.id_shop;
		registerClient.DataBase = cloudStore.id_cyuser;
		registerClient.ValidCode = cloudStore.id_terminal;
		registerClient.ClientName = DeviceInfo.getDeviceId(context);
		registerClient.From = cloudStore.id_terminal;
		registerClient.setMAC(DeviceInfo.getDeviceId(context));
		registerClient.Id = "1";
		registerClient.setPriority("3");
		registerClient.setExtension("zip");
		registerClient.setDataProcess("sqlite");
		//保存数据地址
		String dataAddress = cloudStore.getData_url();
		if (!dataAddress.contains("http://") && !dataAddress.contains("https://")) {
			dataAddress = "http://" + dataAddress;
		}
		// Side effect: the data sync address is stored here as well as the client being returned.
		ServerAddressStore.saveDataSyncAddress(dataAddress);
		return registerClient;
	}

	//保存用户信息
	public static void saveUser(Tb_userBean tbUserBean, final String shopNo) {
		// On success buildUser has already put the user in SessionStore, and this sets it again.
		// On the error-marked path this is the only place it is set.
		SessionStore.setUser(buildUser(tbUserBean, shopNo));
	}

	/**
	 * Saves a device record with the current time as its creation time.
	 */
	public static void saveDevice(Context context, String deviceId) {
		try {
			Ts_lszdBean bean = new Ts_lszdBean(deviceId);
			bean.rq_create = DateUtils.currentDateTimeText();
			LsZdDao deviceDao = new LsZdDao(context);
			AppLogger.logDebug("saveDeviceBean---deviceDao.mDB:" + deviceDao.db.getDaoConfig().getDbName());
			AppLogger.logDebug("saveDeviceBean---bean:" + bean);
			deviceDao.save(bean);
		} catch (DbException | SQLiteDatabaseLockedException e) {
			AppLogger.logError("saveDeviceBean---e:" + e);
			e.printStackTrace();
		}
	}

	/**
	 * Builds the User and, when a device record exists, puts it in SessionStore with loginTime
	 * taken from the matching record.
	 */
	public static User buildUser(Tb_userBean tbUserBean, final String shopNo) {
		User user = new User();
		user.userName = tbUserBean.username;
		user.name = tbUserBean.name;
		user.password = tbUserBean.password;
		user.id = tbUserBean.id;
		user.version = tbUserBean.version;
		// Provisional login time, replaced below by the record's creation time when a record is
		// found.
		user.loginTime = DateUtils.currentDateTimeText();
		user.id_shop = shopNo;
		user.nlast = tbUserBean.nlast;
		try {
			// May write a new record, so calling this changes the database and not just the
			// returned User.
			Td_ls_jb_1Bean td_ls_jb_1Bean = findOrCreateLsJb(user, shopNo);
			if (td_ls_jb_1Bean == null) {
				//没有设备记录时标记为错误
				user.version = User.ERROR;
				return user;
			}
			// Reusing an open record keeps the original creation time as loginTime.
			user.loginTime = td_ls_jb_1Bean.rq_create;
			SessionStore.setUser(user);
		} catch (DbException e) {
			e.printStackTrace();
		}

		return user;
	}

	/**
	 * 获取当前设备记录，没有设备记录时返回null；
	 * 用户已有flag_jb为0的记录时直接返回，否则新建一条并保存
	 *
	 * @param user
	 */
	private static Td_ls_jb_1Bean findOrCreateLsJb(User user, String shopId) throws DbException {
		Ts_lszdBean device = null;
		LsZdDao deviceDao = new LsZdDao();
		// A demo registration uses the most recent device record; otherwise the record is looked
		// up by this device's id.
		if (SessionStore.isDemoRegistered()) {
			device = deviceDao.findLatest();
		} else {
			device = deviceDao.findByMac(DeviceInfo.getDeviceId());
		}

		// No device record means no record can be linked, and buildUser marks the user as ERROR.
		if(null == device){
			return null;
		}

		HistoryJbDao dao = new HistoryJbDao();
		Td_ls_jb_1Bean lsJb = dao.findLatestByUser(user.id);
		AppLogger.logDebug(" Td_ls_jb_1Bean : " + lsJb);
		// Only the latest record is checked, and it is reused only when flag_jb is 0. Otherwise a
		// new record is created.
		if (lsJb != null && lsJb.flag_jb == 0) {
			return lsJb;
		}
		// The new record links shop, device and user, starts with flag_jb 0 and takes the current
		// time.
		lsJb = new Td_ls_jb_1Bean(shopId, device.id, user.id);
		lsJb.flag_jb = 0;
		lsJb.rq_create = DateUtils.currentDateTimeText();
		// Saving here means the next lookup for this user finds this record and reuses it while
		// flag_jb stays 0.
		dao.save(lsJb);
		AppLogger.logDebug(" Td_ls_jb_1Bean : " + lsJb);
		return lsJb;
	}
}
