package androidx.lifecycle

/**
 * Stand-in names: LifecycleOwner and LifecycleCoroutineScope under their shrunk names.
 */
typealias n_2 = LifecycleOwner
typealias i_2 = LifecycleCoroutineScope
