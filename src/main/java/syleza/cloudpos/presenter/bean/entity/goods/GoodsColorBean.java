/*
 * Serializable holder for one goods color record, carrying string ids, codes, picture names and
 * creation and edit dates, plus a delete flag and a display flag. Gson maps the color name from a
 * differently named JSON key.
 */
package syleza.cloudpos.presenter.bean.entity.goods;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsColorBean implements Serializable{

	public String bm;
	/**
	 * Gson reads and writes this field under the JSON key "color", so a payload with "colorName"
	 * leaves it null.
	 */
	@SerializedName("color")
	public String colorName;

	public String id;
	public String id_create;
	public String id_edit;
	public String id_masteruser;
	public String pic_min;
	public String pic_min1;

	public String rq_create;
	public String rq_edit;
	public String imageUrl;

	public int flag_delete;
	/**
	 * It is not transient, so Java serialization carries it along with the data fields.
	 */
	public boolean isShowBottom;

	@Override
	public String toString() {
		// Includes every field except pic_min and pic_min1, so those two never appear in log
		// output.
		return "GoodsColorBean{" +
				"isShowBottom=" + isShowBottom +
				", imageUrl='" + imageUrl + '\'' +
				", bm='" + bm + '\'' +
				", colorName='" + colorName + '\'' +
				", flag_delete=" + flag_delete +
				", id='" + id + '\'' +
				", id_create='" + id_create + '\'' +
				", id_edit='" + id_edit + '\'' +
				", id_masteruser='" + id_masteruser + '\'' +
				", rq_create='" + rq_create + '\'' +
				", rq_edit='" + rq_edit + '\'' +
				'}';
	}
}
