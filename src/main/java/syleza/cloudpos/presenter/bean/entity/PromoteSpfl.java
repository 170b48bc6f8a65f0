/*
 * Carries just the path column of a category row, read into one public field.
 */
package syleza.cloudpos.presenter.bean.entity;

/**
 * 商品分类的路径（tb_spfl.path），用于按上级分类匹配促销。
 */
public class PromoteSpfl {
    public String path;
}
