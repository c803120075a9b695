package androidx.databinding;

/** DataBindingUtil instantiates this class by name; the data-binding build step normally writes it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new field.service.schedule.management.software.DataBinderMapperImpl());
    }
}
