package im.crisp.client.internal.network.serial;

import e.i.e.b0;
import e.i.e.c0;
import e.i.e.j_2;
import e.i.e.p_2;

import java.io.IOException;

/**
 * Lets a subclass adjust the JSON tree around the default adapter for exactly the valueClass type.
 * Subclasses are not matched.
 */
public abstract class JsonTreeAdapterFactory<C> implements c0 {

    private final Class<C> valueClass;

    public JsonTreeAdapterFactory(Class<C> valueClass) {
        this.valueClass = valueClass;
    }

    public abstract void writeValue(C value, p_2 tree);

    public abstract void readValue(p_2 tree, C value);

    @Override
    @SuppressWarnings("unchecked")
    public final <T> b0<T> create(j_2 gson, e.i.e.f0.a<T> type) {
        // Returning null tells the library to try the next factory for any other type.
        if (type.getRawType() == valueClass) {
            return (b0<T>) createAdapter(gson, (e.i.e.f0.a<C>) type);
        } else {
            return null;
        }
    }

    private b0<C> createAdapter(j_2 gson, e.i.e.f0.a<C> type) {
        // Passing this factory skips it, so the delegate is the adapter that would apply without
        // it, which avoids infinite recursion.
        final b0<C> delegate = gson.g(this, type);

        final b0<p_2> elementAdapter = gson.f(p_2.class);

        return new b0<C>() {

            @Override
            public void write(e.i.e.g0.c out, C value) throws IOException {
                // writeValue can edit the tree after default serialization and before it is
                // written.
                p_2 tree = delegate.toJsonTree(value);

                writeValue(value, tree);

                elementAdapter.write(out, tree);
            }

            @Override
            public C read(e.i.e.g0.a in) throws IOException {
                p_2 tree = elementAdapter.read(in);

                C value = delegate.fromJsonTree(tree);

                // readValue runs after default deserialization, so it can fill fields from the raw
                // tree.
                readValue(tree, value);

                return value;
            }

        };
    }
}
