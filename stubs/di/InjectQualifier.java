package di;

/**
 * Stand-in name: org.koin.core.qualifier.Qualifier under the name the decompiled files use.
 */
public interface InjectQualifier extends org.koin.core.qualifier.Qualifier {
}
