package android.databinding;

/**
 * Stands in for the merged mapper the data binding compiler generates: DataBindingUtil looks it up
 * by this exact name and it adds the app's own mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's own mapper so layout ids from com.selberel resolve to their
        // bindings.
        addMapper(new com.selberel.DataBinderMapperImpl());
    }
}
