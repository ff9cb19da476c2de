// Stands in for androidx data-binding (the class its compiler generates): the app's mapper, with its dependencies.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // By name: the app's mapper joins once it compiles.
        addMapper("mini.tools.mlskin.DataBinderMapperImpl");
    }
}
