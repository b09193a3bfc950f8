package j5;

/**
 * Stand-in for kotlinx's private job state Empty: whether the job is active.
 */
public final class l0_2 {
    public final boolean isActive;

    public l0_2(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + "}";
    }
}
