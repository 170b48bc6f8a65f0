package syleza.cloudpos.presenter.bean.entity;

import android.view.View;

/**
 * @ClassName: Translation
 *
 * @description: 前端入参设置类
 *
 */
public class Translation {
	
	/**
	 * 移动: 0代表不动，正数代表向右移，负数代表向左移
	 * 缩放:填0，根据具体情况而定，如果是缩小的话，值为负数，如果是放大的话,值为整数
	 * 透明度: 0代表完全不透明,1代表完全透明
	 */
	public int fromX = 0;

	/**
	 * 移动: 0代表不动，正数代表向右移，负数代表向左移
	 * 缩放:填0，根据具体情况而定，如果是缩小的话，值为负数，如果是放大的话,值为整数
	 * 透明度: 0代表完全不透明,1代表完全透明
	 */
	public int toX = 0;

	/**
	 *移动: 0代表不动，正数代表向下移，负数代表向上移
	 * 缩放:0代表不动，正数代表向下移，负数代表向上移
	 * 透明度:0代表完全不透明,1代表完全透明
	 */
	public int fromY = 0;

	/**
	 *移动: 0代表不动，正数代表向下移，负数代表向上移
	 * 缩放:0代表不动，正数代表向下移，负数代表向上移
	 * 透明度:0代表完全不透明,1代表完全透明
	 */
	public int toY = 0;

	/**
	 * 可选值，用于延时动画执行
	 */
	public int delay = 200;

	/**
	 * 执行动画的时间
	 */
	public int duration;

	/**
	 * 动画依附的View
	 */
	public View[] views;

	/**
	 * Sets only fromX; delay stays 200, duration 0 and views null until set by the caller.
	 */
	public Translation(int fromX) {
		this.fromX = fromX;
	}

	public Translation() {
	}
}
