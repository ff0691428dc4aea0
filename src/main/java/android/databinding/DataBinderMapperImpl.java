package android.databinding;

/**
 * The app's binder registry, as the data binding compiler would generate it: the app's mapper and,
 * through its dependencies, the adapters' mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this registration no layout of the app could be bound through this registry.
        addMapper(new com.privotor.pianotilesgameforbp.DataBinderMapperImpl());
    }
}
