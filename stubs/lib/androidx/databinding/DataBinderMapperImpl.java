// Stand-in for the mapper the data-binding compiler generates in the app: the app module's mapper and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.syleza.selfservice.lib.DataBinderMapperImpl());
    }
}
