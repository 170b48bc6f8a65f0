/*
 * Looks up shop goods in the local database for a search box. Input that is not purely Chinese is
 * first tried as a barcode and, if that finds nothing, is rerun as a paged keyword search from
 * page 0; purely Chinese input goes straight to the keyword search. Each lookup is wrapped in an
 * Observable, so the database is queried only when a caller subscribes, and startNewSearch resets
 * the paging fields at that point.
 */
package syleza.cloudpos.presenter.mvp.model.loader;

import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_shopspBean;
import syleza.cloudpos.presenter.dao.CurrentUserDao;
import syleza.cloudpos.presenter.dao.ShopSpDao;
import syleza.cloudpos.presenter.mvp.model.BaseCloudModel;
import syleza.cloudpos.presenter.utils.AppContextHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public class ShopSearchModel extends BaseCloudModel  {

	private int pageIndex;
	private int lastPage = -1;
	private String keyword = null;
	private String lastKeyword = null;
	private boolean offlineMode = false;
	private final ShopSpDao shopDao = new ShopSpDao();
	private final CurrentUserDao shopCacheDao = new CurrentUserDao();

	public ShopSearchModel() {
		super(AppContextHolder.getAppContext());
	}

	private Observable<List<Tb_shopspBean>> queryShopPage(String keyword, int page) {
		if(keyword == null)
			keyword = "";
		return Observable.just(keyword).map((key) -> queryShopsFromDb(page, key))
						.filter((l) -> {
							return l != null;
						});
	}

	private boolean isNotChinese(String key) {
		// True unless the whole key is made of characters in the range the regex names: "牛奶" gives
		// false, while "6901234", "牛奶1" and the empty string give true.
		return !key.matches("[\\u4e00-\\u9fa5]+");
	}

	private ObservableSource loadShops(String barcode,String msg) throws Exception {
		List<Tb_shopspBean> shopList = shopDao.findAllByBarcode(barcode,offlineMode);
		if(com.blankj.utilcode.util.CollectionUtils.isNotEmpty(shopList)){
			return Observable.just(shopList);
		}else{
			// Runs inside flatMap at subscription time, so an empty or null barcode result resets
			// the paging state and searches the same text as a keyword.
			return startNewSearch(barcode);
		}
	}
	private ObservableSource loadLocalShops(String barcode,String msg) throws Exception {
		List<Tb_shopspBean> shopList = shopDao.findAllByBarcode(barcode,offlineMode);
		// Unlike loadShops there is no keyword fallback; an empty list is emitted as it is.
		return Observable.just(shopList);
	}

	private List<Tb_shopspBean> queryShopsFromDb(int page,String keyword) throws Exception {
		return shopDao.searchPage(keyword, page);
	}

	public Observable<List<Tb_shopspBean>> searchShops(String barcode) {
		return Observable.just(barcode).flatMap((msg) -> loadShops(barcode, msg));
	}

	public Tb_shopspBean findShopSp(String bm) throws DbException {
		return shopDao.findByBm(bm);
	}

	public Observable<List<Tb_shopspBean>> startNewSearch(String keyword) {
		pageIndex = 0;
		this.keyword = keyword;
		lastKeyword = null;
		return queryShopPage(keyword, pageIndex);
	}

	public Observable<List<Tb_shopspBean>> searchByKeyNow(String keyword){
		if (isNotChinese(keyword)){
			return searchShops(keyword);
		}else {
			return startNewSearch(keyword);
		}
	}

	public Observable<List<Tb_shopspBean>> searchBySXBarcode(String barcode) {
		return Observable.just(barcode).flatMap((msg) -> loadLocalShops(barcode, msg));
	}
}
