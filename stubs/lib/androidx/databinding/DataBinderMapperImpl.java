// Stand-in for the mapper the data-binding compiler generates in the app: the app module's mapper and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    // The generated class names the module mapper directly; the stand-in looks it up by name so
    // that it compiles whether or not the app's files are in the build.
    private static final String APP_MAPPER = "com.syleza.selfservice.lib.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("data-binding mapper " + APP_MAPPER + " is missing", e);
        }
    }
}
