package qualifiers;

/**
 * Stand-in name: org.koin.core.qualifier.Qualifier under the name the decompiled files use.
 */
public interface Qualifier extends org.koin.core.qualifier.Qualifier {
}
