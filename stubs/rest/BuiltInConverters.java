package rest;

import retrofit2.Converter;

/**
 * Stand-in name: Retrofit's package-private BuiltInConverters. Retrofit.Builder adds the real one itself;
 * this one holds its place in the list and converts nothing, so Retrofit asks the next factory.
 */
public final class BuiltInConverters extends Converter.Factory {
}
