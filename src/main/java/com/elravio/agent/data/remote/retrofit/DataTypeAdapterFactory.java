package com.elravio.agent.data.remote.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads typed replies whether the server wraps them as {"data": ...} or sends them bare. Writing
 * is left to Gson unchanged. JsonObject replies never reach this factory: Gson's own JsonElement
 * adapter is consulted first.
 */
public class DataTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement jsonElement = elementAdapter.read(in);
                if (jsonElement.isJsonObject() && jsonElement.getAsJsonObject().has("data")) {
                    jsonElement = jsonElement.getAsJsonObject().get("data");
                }
                return delegate.fromJsonTree(jsonElement);
            }
        };
    }
}
