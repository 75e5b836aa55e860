package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up: hands on to the app's mapper, which lists the library
 * mappers in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.allavel.ayqr.DataBinderMapperImpl());
  }
}
