/*
 * Registers the app module's binding mapper in the merged mapper, so that module's layouts resolve
 * to their binding classes.
 */
package androidx.databinding;

/**
 * What the data binding compiler would generate for the app: DataBindingUtil instantiates it by
 * name and asks the app's mapper for each layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrotix.savemoney.DataBinderMapperImpl());
    }
}
