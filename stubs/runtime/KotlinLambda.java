package runtime;

/**
 * Stand-in name: kotlin.jvm.internal.Lambda under the name the decompiled files use.
 */
public abstract class KotlinLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public KotlinLambda(int arity) {
        super(arity);
    }
}
