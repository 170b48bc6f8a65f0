package syleza.cloudpos.presenter.bean.entity.supplier;

import java.util.List;

/**
 * Field names are capitalised to match the response keys, so renaming them would break the
 * mapping.
 */
public class QuerySupplierBean {

	/**
	 * Data : [{"children":[],"fatherId":"#","text":"旧堆","id":"cacf6703-29a9-e711-bc16-e8039a225cd6","bm":"7","path":"cacf6703-29a9-e711-bc16-e8039a225cd6"}]
	 * State : 1
	 * Message : 0
	 * Number : 0
	 * Level : 2
	 * ErrorColumn :
	 */

	public String State;
	public String Message;
	public String Number;
	public int Level;
	public String ErrorColumn;
	/**
	 * Data is null when the key is absent, so check it before iterating.
	 */
	public List<DataBean> Data;

	public static class DataBean {
		/**
		 * children : []
		 * fatherId : #
		 * text : 旧堆
		 * id : cacf6703-29a9-e711-bc16-e8039a225cd6
		 * bm : 7
		 * path : cacf6703-29a9-e711-bc16-e8039a225cd6
		 */

		public String  fatherId;
		public String text;
		public String id;
		public String bm;
		public String  path;
		/**
		 * children has an untyped element type, so nested nodes are not parsed into DataBean.
		 */
		public List<?> children;
	}
}
