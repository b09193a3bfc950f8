package q6;

/**
 * Stand-in name: org.koin.core.qualifier.Qualifier under the name the decompiled files use.
 */
public interface a_2 extends org.koin.core.qualifier.Qualifier {
}
