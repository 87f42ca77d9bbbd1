package androidx.databinding;

/**
 * The entry that DataBindingUtil's static initialiser creates (the Android Gradle plugin generates it
 * in a Gradle build): hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.rennevo.DataBinderMapperImpl());
    }
}
