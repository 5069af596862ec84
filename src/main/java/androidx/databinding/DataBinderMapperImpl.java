package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates by this name; the build generates it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.mirror.DataBinderMapperImpl());
  }
}
