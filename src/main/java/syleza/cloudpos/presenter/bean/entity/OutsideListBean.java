package syleza.cloudpos.presenter.bean.entity;

import java.util.List;

/**
 * Pairs a count with a list of items of type T; TotalCount is stored on its own and is neither
 * checked against nor derived from Data.size().
 */
public class OutsideListBean<T> {
    private int TotalCount;
    private List<T> Data;

    public List<T> getData() {
        return Data;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setData(List<T> data) {
        Data = data;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
