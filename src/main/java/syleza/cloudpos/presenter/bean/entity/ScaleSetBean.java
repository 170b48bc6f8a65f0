/*
 * Serializable settings for a scale connection: an open flag, a name, a serial port path, a baud
 * rate string and a display-price flag. A new instance is open, shows the price, uses /dev/ttyS2
 * at 9600, and has a null name.
 */
package syleza.cloudpos.presenter.bean.entity;

import java.io.Serializable;

/**
 * @ClassName: ScaleSetBean
 */
public class ScaleSetBean implements Serializable{
	 //是否被打开
	public boolean isOpen =true;
	//名称
	public String  name ;
	//端口号
	public String  port = "/dev/ttyS2";
	//波特率
	public String bandRate ="9600";
	//是否显示价格
	public boolean isDisPlay =true;

	public String getBandRate() {
		return bandRate;
	}

	public String getName() {
		return name;
	}

	public String getPort() {
		return port;
	}

	/**
	 * Under JavaBeans naming, isDisPlay() with setDisPlay makes the property disPlay, and isOpen()
	 * with setOpen makes it open, so tools that map by property name see those names.
	 */
	public boolean isDisPlay() {
		return isDisPlay;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setBandRate(String bandRate) {
		this.bandRate = bandRate;
	}

	public void setDisPlay(boolean disPlay) {
		isDisPlay = disPlay;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpen(boolean open) {
		isOpen = open;
	}

	public void setPort(String port) {
		this.port = port;
	}

	@Override
	public String toString() {
		return "ScaleSetBean{" +
				"isOpen=" + isOpen +
				", name='" + name + '\'' +
				", port='" + port + '\'' +
				", bandRate='" + bandRate + '\'' +
				", isDisPlay=" + isDisPlay +
				'}';
	}
}
