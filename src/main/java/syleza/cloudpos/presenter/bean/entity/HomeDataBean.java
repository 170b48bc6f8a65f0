/*
 * Holds home-screen sales data split into today and yesterday, each with a bill count, three
 * amount totals and a list of per-hour entries. The outer bean only stores the two halves, and the
 * nested types carry the numbers. Every value is read and written through plain accessors with no
 * checks.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.util.List;

public class HomeDataBean {


	/**
	 * Either half is null until its setter runs, so callers must check it before reading totals.
	 */
	private TodayBean Today;
	private YesterdayBean Yesterday;

	public TodayBean getToday() {
		return Today;
	}

	public YesterdayBean getYesterday() {
		return Yesterday;
	}

	public void setToday(TodayBean Today) {
		this.Today = Today;
	}

	public void setYesterday(YesterdayBean Yesterday) {
		this.Yesterday = Yesterday;
	}

	/**
	 * Has the same fields as YesterdayBean but is a separate type, so its hourly list cannot be
	 * passed where the other's is expected.
	 */
	public static class TodayBean {
		private List<HourStatisticsBeanX> HourStatistics;
		/**
		 * The bill count is an int, while the three totals are doubles.
		 */
		private int total_bill;
		private double total_je;
		private double total_ml;
		private double total_th;

		public List<HourStatisticsBeanX> getHourStatistics() {
			return HourStatistics;
		}

		public int getTotal_bill() {
			return total_bill;
		}

		public double getTotal_je() {
			return total_je;
		}

		public double getTotal_ml() {
			return total_ml;
		}

		public double getTotal_th() {
			return total_th;
		}

		public void setHourStatistics(List<HourStatisticsBeanX> HourStatistics) {
			this.HourStatistics = HourStatistics;
		}

		public void setTotal_bill(int total_bill) {
			this.total_bill = total_bill;
		}

		public void setTotal_je(double total_je) {
			this.total_je = total_je;
		}

		public void setTotal_ml(double total_ml) {
			this.total_ml = total_ml;
		}

		public void setTotal_th(double total_th) {
			this.total_th = total_th;
		}

		/**
		 * Holds one hour's amount; nothing checks that hour lies within a day or that the entries
		 * add up to total_je.
		 */
		public static class HourStatisticsBeanX {
			private int hour;
			private double je;

			public int getHour() {
				return hour;
			}

			public double getJe() {
				return je;
			}

			public void setHour(int hour) {
				this.hour = hour;
			}

			public void setJe(double je) {
				this.je = je;
			}
		}
	}

	/**
	 * Mirrors TodayBean field for field, with its own nested hourly type.
	 */
	public static class YesterdayBean {

		private List<HourStatisticsBean> HourStatistics;
		private int total_bill;
		private double total_je;
		private double total_ml;
		private double total_th;

		public List<HourStatisticsBean> getHourStatistics() {
			return HourStatistics;
		}

		public int getTotal_bill() {
			return total_bill;
		}

		public double getTotal_je() {
			return total_je;
		}

		public double getTotal_ml() {
			return total_ml;
		}

		public double getTotal_th() {
			return total_th;
		}

		public void setHourStatistics(List<HourStatisticsBean> HourStatistics) {
			this.HourStatistics = HourStatistics;
		}

		public void setTotal_bill(int total_bill) {
			this.total_bill = total_bill;
		}

		public void setTotal_je(double total_je) {
			this.total_je = total_je;
		}

		public void setTotal_ml(double total_ml) {
			this.total_ml = total_ml;
		}

		public void setTotal_th(double total_th) {
			this.total_th = total_th;
		}

		public static class HourStatisticsBean {
			private int hour;
			private double je;

			public int getHour() {
				return hour;
			}

			public double getJe() {
				return je;
			}

			public void setHour(int hour) {
				this.hour = hour;
			}

			public void setJe(double je) {
				this.je = je;
			}
		}
	}
}
