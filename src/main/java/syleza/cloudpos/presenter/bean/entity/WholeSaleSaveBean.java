/*
 * Stores a saved goods entry as a Long id plus goods_info and goods_id strings. It has a full
 * constructor and an empty one, and each field has a plain getter and setter.
 */
package syleza.cloudpos.presenter.bean.entity;

public class WholeSaleSaveBean {

    /**
     * id : 主键
     * goods_info ：save 存放商品的信息
     * goods_id :
     */

    private Long id;
    private String goods_info;
    private String goods_id;

    public WholeSaleSaveBean(Long id, String goods_info, String goods_id) {
        this.id = id;
        this.goods_info = goods_info;
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_info() {
        return goods_info;
    }

    /**
     * id is a boxed Long, so it can be null, for example after the no-argument constructor.
     */
    public Long getId() {
        return id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public WholeSaleSaveBean() {
    }
}
