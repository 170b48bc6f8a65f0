/*
 * Prepares and sends the data-exchange payloads for the POS client. loadTableClasses turns the
 * names stored in the local tablelist table into bean classes through a fixed name map and fills
 * tableClasses. extractDatabase copies the bundled yunposcs.db raw resource into an emptied
 * directory. extractAndRead then zips that file and returns it as base64 text. The SOAP header and
 * footer helpers wrap a message, and every HTTP helper builds a fresh ExchangeHttpClient per call;
 * handleNetworkError logs, posts a NetworkErrorEvent and clears the launcher's running flag.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import common.orm.base.Database;

import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.bean.db.Selfstore_configBean;
import syleza.cloudpos.presenter.bean.db.Selfstore_rfidBean;
import syleza.cloudpos.presenter.bean.db.TablelistBean;
import syleza.cloudpos.presenter.bean.db.Tb_hyBean;
import syleza.cloudpos.presenter.bean.db.Tb_hy_jfruleBean;
import syleza.cloudpos.presenter.bean.db.Tb_hyflBean;
import syleza.cloudpos.presenter.bean.db.Tb_kh_spBean;
import syleza.cloudpos.presenter.bean.db.Tb_payBean;
import syleza.cloudpos.presenter.bean.db.Tb_pay_configBean;
import syleza.cloudpos.presenter.bean.db.Tb_promoteBean;
import syleza.cloudpos.presenter.bean.db.Tb_promote_largessBean;
import syleza.cloudpos.presenter.bean.db.Tb_promote_shopBean;
import syleza.cloudpos.presenter.bean.db.Tb_promote_sortBean;
import syleza.cloudpos.presenter.bean.db.Tb_shopBean;
import syleza.cloudpos.presenter.bean.db.Tb_shopspBean;
import syleza.cloudpos.presenter.bean.db.Tb_sp_barcodeBean;
import syleza.cloudpos.presenter.bean.db.Tb_sp_bh_parmBean;
import syleza.cloudpos.presenter.bean.db.Tb_sp_ph_parmBean;
import syleza.cloudpos.presenter.bean.db.Tb_sp_picBean;
import syleza.cloudpos.presenter.bean.db.Tb_sp_tjBean;
import syleza.cloudpos.presenter.bean.db.Tb_spflBean;
import syleza.cloudpos.presenter.bean.db.Tb_userBean;
import syleza.cloudpos.presenter.bean.db.Ts_execsqlBean;
import syleza.cloudpos.presenter.bean.db.Ts_lszdBean;
import syleza.cloudpos.presenter.bean.db.Ts_parmBean;
import syleza.cloudpos.presenter.bean.db.Ts_parm_posBean;
import syleza.cloudpos.presenter.bean.db.Ts_parm_shopBean;
import syleza.cloudpos.presenter.bean.db.Ts_parm_terraceBean;
import syleza.cloudpos.presenter.bean.db.Tz_hy_czflowBean;
import syleza.cloudpos.presenter.dao.DBManager;
import syleza.cloudpos.presenter.event.NetworkErrorEvent;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.presenter.utils.FileUtils;
import syleza.cloudpos.presenter.utils.FileUtils2;
import syleza.cloudpos.presenter.utils.LogUtils;
import syleza.cloudpos.presenter.utils.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *<dl><dt><b>标题：</b></dt><dd>数据交换基类。</dd></dl>
 */
abstract class BaseExchange {

	protected final String version = "V4.10";
	final String dbZipPath = "/db_zip.zip";

	/**
	 * Filled only by loadTableClasses, in the order the tablelist rows come back, with one entry
	 * per row whose name is in tableClassMap.
	 */
	List<Class> tableClasses = new ArrayList<>();

	String 	doneMessage = "Done";
	String 	failMessage = "Fail";

	/**
	 * Lookup is by exact, case-sensitive table name, so both spellings of the barcode table are
	 * keys and map to the same bean class; any other name has no class.
	 */
	private final Map<String,Class> tableClassMap = new HashMap<String, Class>(){
		private static final long serialVersionUID = 5535114642492262882L;

		{
			put("tb_promote_largess", 	Tb_promote_largessBean.class);
			put("tb_promote_shop", 		Tb_promote_shopBean.class);
			put("tb_promote_sort", 		Tb_promote_sortBean.class);
			put("tb_promote", 			Tb_promoteBean.class);

			put("tb_shop", 				Tb_shopBean.class);
			put("tb_shopsp", 			Tb_shopspBean.class);
			put("tb_sp_tj", 			Tb_sp_tjBean.class);
			put("Tb_sp_barcode", 		Tb_sp_barcodeBean.class);
			put("tb_sp_barcode", 		Tb_sp_barcodeBean.class);
			put("tb_sp_pic", 			Tb_sp_picBean.class);
			put("tb_spfl",    			Tb_spflBean.class);

			put("ts_lszd",          	Ts_lszdBean.class);
			put("tz_hy_czflow",			Tz_hy_czflowBean.class);
			put("tablelist",			TablelistBean.class);
			put("ts_parm_terrace",		Ts_parm_terraceBean.class);
			put("ts_parm_shop",			Ts_parm_shopBean.class);
			put("selfstore_rfid",		Selfstore_rfidBean.class);
			put("selfstore_config",		Selfstore_configBean.class);
			put("ts_execsql",			Ts_execsqlBean.class);

			put("tb_sp_bh_parm",	    Tb_sp_bh_parmBean.class);
			put("tb_sp_ph_parm",	    Tb_sp_ph_parmBean.class);
			put("tb_kh_sp",			    Tb_kh_spBean.class);
			put("tb_user",				Tb_userBean.class);

			put("tb_hy",				Tb_hyBean.class);
			put("tb_hyfl",				Tb_hyflBean.class);

			put("tb_pay",				Tb_payBean.class);

			put("tb_pay_config",		Tb_pay_configBean.class);
			put("ts_parm",				Ts_parmBean.class);
			put("ts_parm_pos",			Ts_parm_posBean.class);

			put("tb_hy_jfrule",			Tb_hy_jfruleBean.class);
		}
	};

	Context context;
	/**
	 * The stored context is always the application context from AppContextHolder; extractDatabase
	 * uses it to open the raw resource.
	 */
	BaseExchange(Context context) {
		this.context = AppContextHolder.getAppContext();
	}

	/**
	 * Example: rows named tb_shop, foo and Tb_sp_barcode add Tb_shopBean and Tb_sp_barcodeBean;
	 * foo is skipped because the map returns null for it.
	 */
	void loadTableClasses(Database db) throws DbException {
		List<TablelistBean> beans = queryTableList(db);
		if (beans == null) return; // 防止空指针
		String name;
		Class cls;
		for (TablelistBean tablelistBean : beans) {
			name =tablelistBean.getName();
			cls = tableClassMap.get(name);
			if (cls != null) {
				tableClasses.add(cls);
			}
		}
	}

	/**
	 * Delegates to postRequest with a null interceptor, the same asynchronous path as sendPost.
	 */
	void sendGet(String url, ExchangeHttpClient.ExchangeCallback callback) {
		ExchangeHttpClient httpClient = new ExchangeHttpClient();
		httpClient.postRequest(url, null, callback);
	}

	/**
	 * The interceptor is passed straight to the new client instance for this one request.
	 */
	void sendPost(String url, okhttp3.Interceptor body, ExchangeHttpClient.ExchangeCallback callback) {
		ExchangeHttpClient httpClient = new ExchangeHttpClient();
		httpClient.postRequest(url, body, callback);
	}

	/**
	 * 复制资源到物理地址中并返回文件
	 * 如果目录中存在任何文件，都删除
	 * @param zipFileDir 复制目标目录
	 * @return 复制成功返回文件对象，否则返回null
	 */
	File extractDatabase(String zipFileDir) {
		// Only the entries returned by listFiles are deleted; a missing directory is left as is.
		File dir = new File(zipFileDir);
		if (dir.exists()) {
			File[] files = dir.listFiles();
			if (files != null && files.length > 0) {
				for (File file : files) {
					FileUtils.delete(file);
				}
			}
		}
		int id = DBManager.yunposcsResId;
		// The name is appended by plain concatenation, so zipFileDir must end with a separator,
		// e.g. "/data/x/" gives "/data/x/yunposcs.db".
		String zipFileFullPath = zipFileDir + "yunposcs.db";
		boolean isSuc = FileUtils.copyStreamToFile(context.getResources().openRawResource(id), zipFileFullPath, true);
		// A failed copy yields null, so callers must check before passing the file to
		// extractAndRead.
		if (isSuc) {
			return new File(zipFileFullPath);
		} else {
			return null;
		}
	}

	/**
	 * Must be paired with buildSoapFooter using the same actName, with the message text placed
	 * between them inside the msg element; actName goes into the tag without escaping.
	 */
	String buildSoapHeader(String actName) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
				"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
				"<soap:Body>" +
				"<" + actName + " xmlns=\"http://tempuri.org/\">" +
				"<msg>";
	}

	String buildSoapFooter(String actName) {
		return "</msg>" +
				"</" + actName + ">" +
				"</soap:Body>" +
				"</soap:Envelope>";
	}

	String getClientName(RegisterClient client) {
		return client.getClientName();
	}

	/**
	 * May return null, which loadTableClasses treats as no tables.
	 */
	List<TablelistBean> queryTableList(Database db) throws DbException {
		return db.findAll(TablelistBean.class);
	}

	/**
	 * 处理网络错误
	 * @param info 错误信息
	 */
	void handleNetworkError(String info) {
		String err = "网络错误：" + info;
		LogUtils.logWarning(err);
		LogUtils.logMessage(err);
		// The true flag and the raw info, without the prefix, go to subscribers of the event.
		EventBusUtils.post(new NetworkErrorEvent(true, info));
		// Clearing the flag here ends the current run for ExchangeLauncher after any network
		// failure.
		ExchangeLauncher.setRunning(false);
	}

	/**
	 * 发送同步请求
	 * @param url 请求地址
	 * @param callback 回调函数
	 */
	void sendDelete(String url, ExchangeHttpClient.ExchangeCallback callback) {
		ExchangeHttpClient httpClient = new ExchangeHttpClient();
		// Unlike sendGet and sendPost, this goes through postRequestSync with no interceptor.
		httpClient.postRequestSync(url, null, callback);
	}

	/**
	 * 压缩文件并读取压缩结果，此操作依赖于{@link ZipUtils#zipFiles(Collection, File, String)}，
	 * 目标压缩文件已存在时先删除。
	 * @param zipFile 待压缩的文件
	 * @param databaseDir 压缩文件全路径
	 * @return 压缩文件base64内容，失败时返回空字符串
	 */
	String extractAndRead(File zipFile, String databaseDir) {
		Collection<File> sources = new ArrayList<>();
		sources.add(zipFile);
		File database = new File(databaseDir);
		// Removing a stale archive first keeps the zip from reusing old content at the same path.
		if (database.exists()) {
			FileUtils.delete(database);
		}

		String zipBase64Content = "";

		try {
			// The source file is stored under the entry name yunposcs.db, whatever its own name.
			ZipUtils.zipFiles(sources, database, "yunposcs.db");
			zipBase64Content = FileUtils2.readFileAsBase64(databaseDir);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return zipBase64Content;
	}
}
