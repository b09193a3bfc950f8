package rest;

import retrofit2.Converter;

/**
 * Stand-in name: Retrofit's package-private OptionalConverterFactory. Retrofit.Builder adds the real one itself;
 * this one holds its place in the list and converts nothing, so Retrofit asks the next factory.
 */
public final class OptionalConverterFactory extends Converter.Factory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();
}
