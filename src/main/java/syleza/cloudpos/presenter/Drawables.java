package syleza.cloudpos.presenter;

/**
 * Constants that mirror this package's R.drawable ids.
 */
public final class Drawables {
    /**
     * Lets other packages refer to this drawable id without importing this package's R.
     */
    public static final int app_logo = R.drawable.app_logo;
}
