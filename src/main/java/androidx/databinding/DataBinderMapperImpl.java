package androidx.databinding;

/**
 * The entry mapper that DataBindingUtil loads: it hands every lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belderia.idcardwallet.DataBinderMapperImpl());
  }
}
