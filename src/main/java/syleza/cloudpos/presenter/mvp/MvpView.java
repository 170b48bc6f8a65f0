package syleza.cloudpos.presenter.mvp;

/**
 * 一般 Mvp 视图有以下几种行为：
 * <ul>
 * <li>显示 Toast 提示框</li>
 * <li>显示 Toast 提示条</li>
 * <li>显示加载框</li>
 * <li>关闭加载框</li>
 * <li>延迟加载框</li>
 * <li>关闭界面</li>
 * </ul>
 * @see LoadingView
 */
public interface MvpView extends LoadingView {

}
