// Stand-in for gson-fire's io.gsonfire.util.reflection.FieldInspector: finds a class's fields that
// carry an annotation (gson-fire's hooks; the app registers none).
package io.gsonfire.util.reflection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldInspector {
    public List<Field> getAnnotatedMembers(Class<?> clazz, Class<? extends Annotation> annotation) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) if (f.isAnnotationPresent(annotation)) fields.add(f);
        return fields;
    }
}
