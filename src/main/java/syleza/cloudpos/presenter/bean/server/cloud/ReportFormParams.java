/*
 * Carries a stored procedure name and its parameter string to a report query, leaving rList and
 * outstr null for the results.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

import java.util.List;

// 报表查询参数bean
public class ReportFormParams<T> {
	// 存储过程名称
	public String proname = "";
	// 参数串
	public String str = "";
	// 存储结果的list
	public List<T> rList = null;
	// 输出串
	public String outstr = null;
	
	public ReportFormParams(String proname, String str) {
		super();
		this.proname = proname;
		this.str = str;
	}

	/**
	 * Prints outstr inside quotes even when it is null.
	 */
	@Override
	public String toString() {
		return "ReportFormParams{proname='" + proname + "', str='" + str
				+ "', rList=" + rList + ", outstr='" + outstr + "'}";
	}
	
}
