package androidx.databinding;

// What the data-binding compiler writes in the app's build (nothing generates it here): the mapper DataBindingUtil
// creates, merging the app's mapper and its dependencies.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new studio.tortator.vieneelbondi.DataBinderMapperImpl());
    }
}
