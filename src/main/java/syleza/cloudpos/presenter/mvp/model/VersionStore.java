/*
 * Stores an integer version as a string cache entry under "version_tag" and reads it back as 0
 * when nothing is stored.
 */
package syleza.cloudpos.presenter.mvp.model;

public class VersionStore extends CacheHelper{
	private static final String VERSION_TAG = "version_tag";

	public static int getVersion(){
		String v = getCache(VERSION_TAG,String.class);
		if(v == null) v = "0";
		return Integer.parseInt(v);
	}

	public static void setVersion(int version){
		putCache(VERSION_TAG,version + "");
	}
}
