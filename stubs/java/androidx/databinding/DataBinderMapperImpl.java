// Stands in for androidx data-binding (the class its compiler generates): the app's mapper, with its dependencies.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new mini.tools.mlskin.DataBinderMapperImpl());
    }
}
