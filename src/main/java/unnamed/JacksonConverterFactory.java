/*
 * Connects a Jackson ObjectMapper to Retrofit. For each request or response type, it resolves a
 * Jackson JavaType, which keeps any generic parameters, and passes a writer or reader bound to
 * that type into the matching converter. Both methods return a converter for every type, so this
 * factory handles any body Retrofit asks it about.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JacksonConverterFactory extends Converter.Factory {

    public final ObjectMapper mapper;

    public JacksonConverterFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        return new JacksonRequestConverter<>(mapper.writerFor(javaType));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        return new JacksonResponseConverter<>(mapper.readerFor(javaType));
    }
}
