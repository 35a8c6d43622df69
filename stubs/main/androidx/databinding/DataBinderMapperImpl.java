// What the data-binding compiler generates for the app: the mapper list, here only the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.djkj.awsdgq.DataBinderMapperImpl());
    }
}
