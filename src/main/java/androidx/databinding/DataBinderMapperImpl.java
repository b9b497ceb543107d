package androidx.databinding;

/** DataBindingUtil instantiates this class by name; the compiler normally generates it in the app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new privivia.com.kuranishqip.DataBinderMapperImpl());
    }
}
