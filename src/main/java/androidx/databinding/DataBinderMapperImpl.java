package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil instantiates: it merges every module's mapper (and, through
 * collectDependencies, the mappers each of them depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norlebex.app.DataBinderMapperImpl());
    addMapper(new com.midatix.zappchat.DataBinderMapperImpl());
    addMapper(new com.midatix.zappbase.DataBinderMapperImpl());
    addMapper(new com.midatix.picker.DataBinderMapperImpl());
    addMapper(new com.midatix.lightcompressorlibrary.DataBinderMapperImpl());
  }
}
